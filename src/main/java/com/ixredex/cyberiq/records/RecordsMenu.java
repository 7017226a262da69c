/*
 * Serves as the hub of the records section. It draws a picture and a menu button, and maps a touch
 * release to one of four regions in the upper 400 pixels. Each region opens a GlobalRank,
 * HighScores, CyberScore or IQRating screen and plays a button sound. A release on the menu button
 * opens MainMenu.
 */
package com.ixredex.cyberiq.records;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.cyberiq.Button;
import com.ixredex.cyberiq.MainMenu;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class RecordsMenu extends Screen {
	Graphics graphics;
	Button menu;

	public RecordsMenu(Game game) {
		super(game);
		graphics = game.getGraphics();
		
		menu = new Button(graphics, 100, 427, 120, 50, 5, "Back to", 1, 18, 160, 449, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {				
				// The regions split at x 160 and at y 200 and 400, all with strict comparisons. A
				// touch exactly on x 160 or y 200 matches no region and is tested against the menu
				// button instead. For example, (100, 150) opens GlobalRank and (200, 300) opens
				// IQRating.
				if (event.x < 160 && event.y < 200) {
					game.setScreen(new GlobalRank(game));
					graphics.drawText("Records", 160, 470, 1, 1, 20, Color.WHITE);
					Assets.button3.play(1);
					return;
				} else if (event.x > 160 && event.y < 200) {
					game.setScreen(new HighScores(game));
					Assets.button3.play(1);
					return;
				} else if (event.x < 160 && event.y > 200 && event.y < 400) {
					game.setScreen(new CyberScore(game));
					Assets.button3.play(1);
					return;
				} else if (event.x > 160 && event.y > 200 && event.y < 400) {
					game.setScreen(new IQRating(game));
					Assets.button3.play(1);
					return;
				} else if (menu.click(event.x, event.y)) {
					game.setScreen(new MainMenu(game));
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		
		graphics.drawPixmap(Assets.verses, 0, 0, 0, 150, 320, 400);
		menu.draw();
		graphics.drawText("Menu", 160, 470, 1, 1, 20, Color.WHITE);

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
