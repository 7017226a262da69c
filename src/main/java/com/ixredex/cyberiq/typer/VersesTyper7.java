/*
 * Types out four messages in sequence and then opens VersesProfile with 7 and true. Each touch
 * release completes a message that is still typing; once the message has finished, the release
 * moves the TypeState one step from Message0 toward Message3 and puts that state's text in place
 * in a new Typer. present draws the current text and, after it finishes, the blinking continue
 * prompt timed by flickerOn. pause advances Settings.typerReached from 7 to 8 and saves.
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

public class VersesTyper7 extends Screen {
	enum TypeState {
		Message0, Message1, Message2, Message3;
	}

	Graphics graphics;
	Keyboard board;
	TypeState state;
	float totalTime;
	boolean flickerOn;
	Typer message;

	public VersesTyper7(Game game) {
		super(game);
		graphics = game.getGraphics();

		board = new Keyboard(graphics);

		state = TypeState.Message0;

		message = new Typer(
				graphics, 
				"We are now living in an age where technology is evolvingfaster than the human race  can keep up with.");
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		// Math.round makes the prompt alternate every half second after a quarter-second start:
		// 0.3 seconds gives round(0.6)=1, so it is hidden.
		if (Math.round(totalTime * 2) % 2 == 0)
			flickerOn = true;
		else
			flickerOn = false;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {

				// Skipping is tied to finishedTyping, so each message has to be fully visible
				// before a release can advance past it.
				if (!message.finishedTyping) {
					Assets.button0.play(.4f);
					message.finishMessage();
					return;
				} else if (message.finishedTyping) {
					// Only the last state plays button2 and leaves the screen; earlier states just
					// swap the text.
					if (state == TypeState.Message3) {
						Assets.button2.play(.4f);
						game.setScreen(new VersesProfile(game, 7, true));
						return;
					} 
					else if (state == TypeState.Message2) {
						message = new Typer(graphics,
								"  Are humans slowly turning into machines?");
						state = TypeState.Message3;
						return;
					}
					else if (state == TypeState.Message1) {
						message = new Typer(graphics, 
								"And each new technological  innovation helps intensify  this state of imbalance...");
						state = TypeState.Message2;
						return;
					}
					else if (state == TypeState.Message0) {
						message = new Typer(
								graphics, 
								"Society struggles to adapt  to new forms of technology  but falls short and enters  a state of disequilibrium.");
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
		// The equality check means stored progress is raised only from 7, never lowered.
		if (Settings.typerReached == 7)
			Settings.typerReached = 8;
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
