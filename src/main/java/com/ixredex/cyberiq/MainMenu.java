/*
 * Draws the title and four stacked buttons. A touch released inside a button plays button0 and
 * switches to that mode's screen: VersesMenu, FreePlayMenu, RecordsMenu or SettingsMenu.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.cyberiq.records.RecordsMenu;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

/**
 * The hub every mode returns to: Versus, Free Play, Records and Settings.
 */
public class MainMenu extends Screen {
	Graphics graphics;
	Button verses, freePlay, records, settings;

	public MainMenu(Game game) {
		super(game);
		graphics = game.getGraphics();

		// Each button is 240 by 60 and centred at x 160, with the buttons 75 pixels apart from y
		// 150. Each label sits 40 pixels below its button's top.
		verses = new Button(graphics, 40, 150, 240, 60, 5, "VERSUS", 1, 28, 160, 190, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		freePlay = new Button(graphics, 40, 225, 240, 60, 5, "FREE PLAY", 1, 28, 160, 265, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		records = new Button(graphics, 40, 300, 240, 60, 5, "RECORDS", 1, 28, 160, 340, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		settings = new Button(graphics, 40, 375, 240, 60, 5, "SETTINGS", 1, 28, 160, 415, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and ignored, since this menu reacts to touches alone.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only TOUCH_UP counts, so a button acts when the finger lifts inside it; Button.click
			// excludes the edges themselves.
			if (event.type != Input.TouchEvent.TOUCH_UP) continue;

			if (verses.click(event.x, event.y)) {
				Assets.button0.play(1);
				game.setScreen(new VersesMenu(game));
				// Returning at once stops the loop from handling further events for a screen that
				// has already been replaced.
				return;
			}
			if (freePlay.click(event.x, event.y)) {
				Assets.button0.play(1);
				game.setScreen(new FreePlayMenu(game));
				return;
			}
			if (records.click(event.x, event.y)) {
				Assets.button0.play(1);
				game.setScreen(new RecordsMenu(game));
				return;
			}
			if (settings.click(event.x, event.y)) {
				Assets.button0.play(1);
				game.setScreen(new SettingsMenu(game));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		graphics.drawText("CYBER IQ", 160, 100, 1, 2, 56, Color.BLUE);
		// A red bar under the title, 210 wide from x 55, so it is centred like the buttons.
		graphics.fillRect(55, 115, 210, 6, Color.RED);
		verses.draw();
		freePlay.draw();
		records.draw();
		settings.draw();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
