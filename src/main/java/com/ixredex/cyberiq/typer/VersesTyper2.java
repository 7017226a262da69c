/*
 * Plays three fixed messages through Typer, in the order Message0, Message1, Message2. A touch-up
 * while a message is still typing plays a click and rushes it with finishMessage. A touch-up after
 * it has finished loads the next message, and after the last one it opens VersesProfile with 2.
 * Every branch returns, so only the first touch-up in a frame is handled. On pause, typerReached
 * is raised from 2 to 3 only, then saved.
 */
package com.ixredex.cyberiq.typer;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.cyberiq.Settings;
import com.ixredex.cyberiq.VersesProfile;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class VersesTyper2 extends Screen {

	Graphics g;
	Keyboard board;
	TypeState state;
	Typer message;
	float totalTime;
	boolean flickerOn;

	public enum TypeState{Message0, Message1,Message2}

	public VersesTyper2(Game game) {
		super(game);
		g = game.getGraphics();
		board = new Keyboard(g);
		state = TypeState.Message0;
		// "Modern Computers can perform" fills exactly 28 characters, so "millions" opens the
		// second line with no space before it.
		message = new Typer(g, "Modern Computers can performmillions of calculations    per second, far surpassing  the human brain."); // 28 Characters per Line
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		flickerOn = Math.round(totalTime * 2) % 2 == 0;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();

		int len = events.size();
		for (int i=0; i< len; i++) {
			Input.TouchEvent event = events.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP){ // SIMPLY CLICK EACH TIME TO ADVANCE SCENES
				if (state == TypeState.Message0){
					if (message.finishedTyping){
						message = new Typer(g, "Tasks that were originally  performed by humans are now completed by computers.     Consequently more jobs are  being lost to new forms of  technology.");
						state = TypeState.Message1;
					}
					else{
						Assets.button0.play(0.4f);
						message.finishMessage();
					}
					return;
				}
				else if (state == TypeState.Message1){
					if (message.finishedTyping){
						// The long run of spaces pushes "Looks like" further along the wrapped
						// lines and adds a silent pause, since each space still takes one
						// typeSpeed tick but Typer plays no sound for it.
						message = new Typer(g, "When machines take over...               Looks like the beginning of a cyber age.");
						state = TypeState.Message2;
					}
					else {
						Assets.button0.play(0.4f);
						message.finishMessage();
					}
					return;
				}
				else if (state == TypeState.Message2){
					if (message.finishedTyping) {
						Assets.button2.play(0.4f);
						game.setScreen(new VersesProfile(game, 2, true));
					} 
					else {
						Assets.button0.play(0.4f);
						message.finishMessage();
					}
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		g.drawBackground(true, Color.BLACK);
		message.display(deltaTime);
		
		// The prompt blinks only once typing is done, which matches when a tap advances instead of
		// rushing.
		if (message.finishedTyping && flickerOn){
			g.drawText("Click to", 258, 448, 1, 1, 21, Color.RED);
			g.drawText("Continue", 258, 470, 1, 1, 21, Color.RED);
		}
	}

	@Override
	public void pause() {
		if (Settings.typerReached == 2) {
			Settings.typerReached = 3;
		}
		Settings.save(game.getFileIO());
	}
	@Override
	public void resume() { }
	@Override
	public void dispose() { }
}
