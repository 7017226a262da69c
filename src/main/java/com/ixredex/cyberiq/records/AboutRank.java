/*
 * Shows a fixed page of text explaining the global rank, plus a single back button. Each frame,
 * update scans the touch batch, and a release on that button switches to a new GlobalRank screen;
 * present redraws the text and the button.
 */
package com.ixredex.cyberiq.records;

import android.graphics.Color;

import com.ixredex.cyberiq.Button;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class AboutRank extends Screen {
	/**
	 * Field initializers run after super(game) returns, which is why they can read game here.
	 */
	Graphics graphics = game.getGraphics();
	Button back = new Button(graphics, 2);

	public AboutRank(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The key event list is fetched and its contents ignored, since this screen has no key
		// handling.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only a finger lift is acted on; every other type is ignored.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (back.click(event.x, event.y)) {
					game.setScreen(new GlobalRank(game));
					// Returning stops the loop so later touches in the same batch are not handled
					// after the screen has been replaced.
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		
		graphics.drawText("Global Rank", 160, 50, 1, 1, 26 , Color.BLUE);
		graphics.drawLine(30, 62, 290, 62, 4, Color.DKGRAY);
		graphics.drawText("Your rank is determined by comparing", 160, 95, 1, 1, 18, Color.WHITE);
		graphics.drawText("your CyberScore with the rest of the", 160, 125, 1, 1, 18, Color.WHITE);
		graphics.drawText("world.  The lower the rank, the better.", 160, 155, 1, 1, 18, Color.WHITE);
		graphics.drawText("You can also add friends by selecting", 160, 185, 1, 1, 18, Color.WHITE);
		graphics.drawText("players from the leader board.", 160, 215, 1, 1, 18, Color.WHITE);
		back.draw();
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
