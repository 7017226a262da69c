/*
 * Closing dialogue: types two messages and then switches to VersesCompletion. A touch release
 * while text is typing completes the text with a sound. A release after it has finished moves from
 * Message0 to the second message, or from Message1 off the screen. present draws the current Typer
 * and, once it has finished, the blinking prompt timed by flickerOn. pause does nothing, so no
 * progress is written to Settings from here.
 */
package com.ixredex.cyberiq.typer;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.cyberiq.VersesCompletion;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input.TouchEvent;
import com.ixredex.framework.Screen;

import java.util.List;

public class VersesTyperFinal extends Screen {
	enum TypeState {
		Message0, Message1;
	}

	Graphics graphics;
	Keyboard board;
	TypeState state;
	float totalTime;
	boolean flickerOn;
	Typer message;

	public VersesTyperFinal(Game game) {
		super(game);
		graphics = game.getGraphics();

		board = new Keyboard(graphics);

		state = TypeState.Message0;

		message = new Typer(graphics, 
				"I am not sure how you won...     That level was designedso that no one could win...");
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		// When totalTime is 1.1, round(2.2)=2 is even, so the prompt is shown during that frame.
		if (Math.round(totalTime * 2) % 2 == 0)
			flickerOn = true;
		else
			flickerOn = false;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {

				// The release that completes typing returns at once, so it cannot also advance the
				// state.
				if (!message.finishedTyping) {
					Assets.button0.play(.4f);
					message.finishMessage();
					return;
				} else if (message.finishedTyping) {
					if (state == TypeState.Message1) {
						// Unlike the other exits, no button sound plays before the screen changes.
						game.setScreen(new VersesCompletion(game));
						return;
					} 
					else if (state == TypeState.Message0) {
						message = new Typer(
								graphics,
								"Robots may advance over time     but they will never be like Humans.");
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

		// The prompt appears after both messages, including the last, where a release leads to
		// VersesCompletion.
		if (message.finishedTyping && flickerOn) {
			graphics.drawText("Click to", 129 * 2, 224 * 2, 1, 1, 21, Color.RED);
			graphics.drawText("Continue", 129 * 2, 235 * 2, 1, 1, 21, Color.RED);
		}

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
