/*
 * Plays a short typed dialogue on a black screen: a warning message, then a question answered with
 * yes and no buttons. update reads touch releases and moves the TypeState from Message0 to
 * Message1, putting a new Typer in place for the second message. present draws the current Typer.
 * Once that text has finished typing, it adds the blinking prompt in Message0 or the buttons in
 * Message1. totalTime collects frame time so update can set flickerOn for present, and pause
 * records progress in Settings.
 */
package com.ixredex.cyberiq.typer;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.cyberiq.Button;
import com.ixredex.cyberiq.MainMenu;
import com.ixredex.cyberiq.Settings;
import com.ixredex.cyberiq.VersesProfile;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input.TouchEvent;
import com.ixredex.framework.Screen;

import java.util.List;

public class VersesTyper4 extends Screen {
	enum TypeState {
		Message0, Message1, Message2;
	}

	Graphics graphics;
	Keyboard board;
	TypeState state;
	float totalTime;
	boolean flickerOn;
	Typer message;
	Button yes, no;

	public VersesTyper4(Game game) {
		super(game);
		graphics = game.getGraphics();

		board = new Keyboard(graphics);

		state = TypeState.Message0;

		yes = new Button(graphics, 107, 340, 1);
		no = new Button(graphics, 165, 340, 2);

		message = new Typer(
				graphics,
				"So you made it this far.    Don't get so content, those were the easy bots.         The real challenge is about to come.");
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		// The prompt blinks in half-second phases: totalTime 0.2 gives round(0.4)=0, so it is on;
		// 0.5 gives round(1.0)=1, so it is off; 0.8 gives round(1.6)=2, so it is on again.
		if (Math.round(totalTime * 2) % 2 == 0)
			flickerOn = true;
		else
			flickerOn = false;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Only releases act, and every branch that acts returns, so at most one release per
			// frame changes anything.
			if (event.type == TouchEvent.TOUCH_UP) {
				if (state == TypeState.Message0) {
					if (message.finishedTyping) {
						message = new Typer(graphics,
								"  Are you sure you want to    continue?");
						state = TypeState.Message1;
						return;
					} else {
						// A tap while the text is still typing only completes it; a second tap is
						// needed to advance.
						Assets.button0.play(.4f);
						message.finishMessage();
						return;
					}

				} else if (state == TypeState.Message1) {
					if (message.finishedTyping) {

						// A release that hits neither button does not return, so later events in
						// the same batch are still checked.
						if (yes.click(event.x, event.y)) {
							game.setScreen(new VersesProfile(game,4, true)); // yes to continue
							return;
						} else if (no.click(event.x, event.y)) {
							game.setScreen(new MainMenu(game)); // no
							return;
						}
					} else {
						Assets.button0.play(.4f);
						message.finishMessage();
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

		if (state == TypeState.Message0 && message.finishedTyping && flickerOn) {
			graphics.drawText("Click to", 129 * 2, 224 * 2, 1, 1, 21, Color.RED);
			graphics.drawText("Continue", 129 * 2, 235 * 2, 1, 1, 21, Color.RED);
		}

		if (state == TypeState.Message1 && message.finishedTyping) {
			yes.draw();
			no.draw();
		}

	}

	@Override
	public void pause() {
		// Progress moves forward only when it is exactly at this step, so a higher stored value is
		// never lowered; the save runs on every pause.
		if (Settings.typerReached == 4)
			Settings.typerReached = 5;
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
