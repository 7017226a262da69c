/*
 * Sums the saved best rating against each bot once, when the screen is built. It then shows that
 * total under a VERSUS COMPLETE title until a touch is released on MENU, which returns to
 * MainMenu.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input.TouchEvent;
import com.ixredex.framework.Screen;

import java.util.List;

/**
 * Closing screen of Versus mode, reached after the last bot and the final story: shows the total
 * Versus rating, the sum of the best rating against each bot.
 */
public class VersesCompletion extends Screen {

	Graphics graphics;
	int totalRating;
	Button menu;

	public VersesCompletion(Game game) {
		super(game);
		this.graphics = game.getGraphics();
		// The loop uses versesScores.length, so every bot's entry is counted; for example, best
		// ratings of 10, 20 and 30 with the rest 0 give 60.
		for (int i = 0; i < Settings.versesScores.length; i++)
			totalRating += Settings.versesScores[i];
		menu = new Button(graphics, 112, 410, 96, 60, 5, "MENU", 1, 24, 160, 450, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Only a released touch inside MENU acts; any other tap is ignored and no sound plays.
			if (event.type == TouchEvent.TOUCH_UP && menu.click(event.x, event.y)) {
				game.setScreen(new MainMenu(game));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		// The title is drawn twice, first a dark grey copy 2 pixels up and left, then the blue
		// text over it, giving a shadow.
		graphics.drawText("VERSUS", 158, 88, 1, 2, 60, Color.DKGRAY);
		graphics.drawText("VERSUS", 160, 90, 1, 2, 60, Color.BLUE);
		graphics.drawText("COMPLETE", 160, 150, 1, 2, 48, Color.BLUE);
		// The grey rectangle is 3 pixels wider than the red underline on each side and 2 pixels
		// taller above and below, framing it.
		graphics.fillRect(52, 166, 216, 10, Color.DKGRAY);
		graphics.fillRect(55, 168, 210, 6, Color.RED);
		graphics.drawText("Versus Rating:", 160, 240, 1, 2, 30, Color.RED);
		graphics.drawText("" + totalRating, 160, 340, 1, 2, 90, Color.GREEN);
		menu.draw();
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
