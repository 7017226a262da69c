/*
 * Shows the winning bot's name, looked up in BotData, and waits for a released tap. QUIT goes to
 * MainMenu, and RETRY builds a fresh VersesScreen for the same botNumber. No Settings field is
 * read or written, so a loss leaves every saved rating unchanged.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input.TouchEvent;
import com.ixredex.framework.Screen;

import java.util.List;

/**
 * Result shown after a bot wins the match. Unlike VersesWinResult it saves nothing and unlocks
 * nothing; the player can only quit or play the same bot again.
 */
public class VersesFailResult extends Screen {

	Graphics graphics;
	/**
	 * BotData is used here only to look up the winner's name, so botNumber must be a valid index
	 * into names.
	 */
	BotData data = new BotData();
	int botNumber;
	Button quit;
	Button retry;

	public VersesFailResult(Game game, int botNumber) {
		super(game);
		this.graphics = game.getGraphics();
		this.botNumber = botNumber;
		// The two buttons take the outer places of VersesWinResult's three.
		quit = new Button(graphics, 6, 410, 96, 60, 5, "QUIT", 1, 24, 54, 450, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		// Both buttons are 96 wide at y 410, with each label at its button's centre (6 + 48 = 54,
		// 218 + 48 = 266). At x 218 the button leaves a 6-pixel right margin on the 320-wide
		// layout.
		retry = new Button(graphics, 218, 410, 96, 60, 5, "RETRY", 1, 24, 266, 450, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				// The buttons do not overlap, so at most one of them acts per event, and the
				// return skips any remaining events.
				if (quit.click(event.x, event.y)) {
					game.setScreen(new MainMenu(game));
					return;
				}
				if (retry.click(event.x, event.y)) {
					game.setScreen(new VersesScreen(game, botNumber));
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		// A shadowed title as in VersesCompletion: grey text offset 2 pixels up and left, with the
		// red text on top.
		graphics.drawText("DEFEAT", 158, 88, 1, 2, 68, Color.DKGRAY);
		graphics.drawText("DEFEAT", 160, 90, 1, 2, 68, Color.RED);
		graphics.fillRect(52, 106, 216, 10, Color.DKGRAY);
		graphics.fillRect(55, 108, 210, 6, Color.BLUE);
		graphics.drawText(data.names[botNumber], 160, 230, 1, 2, 40, Color.YELLOW);
		graphics.drawText("won the match", 160, 275, 1, 2, 28, Color.WHITE);
		quit.draw();
		retry.draw();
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
