/*
 * Types out two messages in turn on a black screen and then opens VersesProfile. Each touch
 * release either completes the message that is still typing or, once the message is done, moves
 * on. From Message0 it puts the second message in place, and from Message1 it leaves the screen.
 * present shows the blinking continue prompt whenever the current message has finished. pause
 * advances Settings.typerReached from 5 to 6 and saves.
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

public class VersesTyper5 extends Screen {
	enum TypeState {
		Message0, Message1, Message2;
	}

	Graphics graphics;
	Keyboard board;
	TypeState state;
	float totalTime;
	boolean flickerOn;
	Typer message;

	public VersesTyper5(Game game) {
		super(game);
		graphics = game.getGraphics();

		board = new Keyboard(graphics);

		state = TypeState.Message0;

		message = new Typer(
				graphics,
				"Great strides in technology are still required to boost the possibility of finding  extraterrestrial life.");
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		// flickerOn is true while totalTime*2 rounds to an even number, so at 0.9 seconds
		// round(1.8)=2 and the prompt shows.
		if (Math.round(totalTime * 2) % 2 == 0)
			flickerOn = true;
		else
			flickerOn = false;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {

				// A release during typing only fills in the rest of the text, so a fast double tap
				// cannot skip a message unseen.
				if (!message.finishedTyping) {
					Assets.button0.play(.4f);
					message.finishMessage();
					return;
				} else if (message.finishedTyping) {
					if (state == TypeState.Message1) {
						Assets.button2.play(.4f);
						// Reached only on a release after the second message has fully shown.
						game.setScreen(new VersesProfile(game, 5, true));
						return;
					} else if (state == TypeState.Message0) {
						message = new Typer(graphics, 
								"But what if other life formshave already made contact   with Earth in the past?");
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
		if (Settings.typerReached == 5)
			Settings.typerReached = 6;
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
