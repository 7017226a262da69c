/*
 * Types out three messages, one after another, and then hands off to VersesProfile with 6 and
 * true. update walks the TypeState from Message0 through Message2, putting a new Typer in place
 * for each next message. present draws it and, once it has finished, the blinking prompt.
 * totalTime and flickerOn carry the blink timing from update to present. pause advances stored
 * progress from 6 to 7 and saves it.
 */
package com.ixredex.cyberiq.typer;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.cyberiq.Settings;
import com.ixredex.cyberiq.VersesProfile;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input.TouchEvent;
import com.ixredex.framework.Screen;

import java.util.List;

public class VersesTyper6 extends Screen {
	enum TypeState {
		Message0, Message1, Message2;
	}

	Graphics graphics;
	Keyboard board;
	TypeState state;
	float totalTime;
	boolean flickerOn;
	Typer message;

	public VersesTyper6(Game game) {
		super(game);
		graphics = game.getGraphics();

		board = new Keyboard(graphics);

		state = TypeState.Message0;

		message = new Typer(
				graphics, 
				"While technology is used to improve the lives of some;  similar technology is used  to take life from others.");
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		if (Math.round(totalTime * 2) % 2 == 0)
			flickerOn = true;
		else
			flickerOn = false;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {

				// The first release on an unfinished message completes it and plays a sound; the
				// following release advances.
				if (!message.finishedTyping) {
					Assets.button0.play(.4f);
					message.finishMessage();
					return;
				} else if (message.finishedTyping) {
					// The states are tested last to first, but each branch returns, so one release
					// moves only a single step, for example from Message0 to Message1.
					if (state == TypeState.Message2) {
						Assets.button2.play(.4f);
						game.setScreen(new VersesProfile(game, 6, true));
						return;
					} 
					else if (state == TypeState.Message1) {
						message = new Typer(graphics,
								"and machines do not possess morals.");
						state = TypeState.Message2;
						return;
					}
					else if (state == TypeState.Message0) {
						message = new Typer(graphics, 
								"When in combat, Humans will use whatever help they can  get from machines to give   themselves the upper hand.");
						state = TypeState.Message1;
						return;
					}
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);

		message.display(deltaTime);

		if (message.finishedTyping && flickerOn) {
			graphics.drawText("Click to", 129 * 2, 224 * 2, 1, 1, 21, Color.RED);
			graphics.drawText("Continue", 129 * 2, 235 * 2, 1, 1, 21, Color.RED);
		}

	}

	@Override
	public void pause() {
		// This runs only when progress is exactly 6, so reaching this screen again after further
		// progress leaves the higher value alone.
		if (Settings.typerReached == 6)
			Settings.typerReached = 7;
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
