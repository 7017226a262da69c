/*
 * Plays three fixed messages about nutrition and IQ through Typer, in the order Message0,
 * Message1, Message2. A touch-up while a message is still typing plays a click and rushes it with
 * finishMessage. A touch-up after it has finished loads the next message, and after the last one
 * it opens VersesProfile with 3. Each branch returns, so one tap per frame is handled. On pause,
 * typerReached is raised from 3 to 4 only, then saved.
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

public class VersesTyper3 extends Screen {

	Graphics g;
	Keyboard board;
	TypeState state;
	Typer message;
	float totalTime;
	boolean flickerOn;

	public enum TypeState{Message0, Message1,Message2}

	public VersesTyper3(Game game) {
		super(game);
		g = game.getGraphics();
		board = new Keyboard(g);
		state = TypeState.Message0;
		// "Tests show that nutrition" is 25 characters plus 3 spaces, which lands each later word
		// group on Typer's 28-character line breaks.
		message = new Typer(g, "Tests show that nutrition   and certain environmental   chemicals do indeed affect  the functioning of the humanbrain."); // 28 Characters per Line
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		flickerOn = Math.round(totalTime * 2) % 2 == 0;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();

		int len = events.size();
		for (int i=0; i< len; i++) {
			Input.TouchEvent event = events.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP){
				// The six checks pair each state with finished or unfinished typing; exactly one
				// matches a given touch-up and then returns, so the order of the blocks does not
				// change the outcome.
				if (message.finishedTyping && state == TypeState.Message0){
					message = new Typer(g, "Take out preservatives, dyes, colorings and artificial  flavors from your diet, and your IQ may just increase.");
					state = TypeState.Message1;
					return;
				}
				if (!message.finishedTyping && state == TypeState.Message0){
					Assets.button0.play(0.4f);
					message.finishMessage();
					return;
				}
				if (message.finishedTyping && state == TypeState.Message1){
					message = new Typer(g, "Replace junk food with brainfood and prosper.");
					state = TypeState.Message2;
					return;
				}
				if (!message.finishedTyping && state == TypeState.Message1){
					Assets.button0.play(0.4f);
					message.finishMessage();
					return;
				}
				if (message.finishedTyping && state == TypeState.Message2) {
					Assets.button2.play(0.4f);
					game.setScreen(new VersesProfile(game, 3, true));
					return ;
				} 
				if (!message.finishedTyping && state == TypeState.Message2){
					Assets.button0.play(0.4f);
					message.finishMessage();
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		g.drawBackground(true, Color.BLACK);
		message.display(deltaTime);

		if (message.finishedTyping && flickerOn){
			g.drawText("Click to", 258, 448, 1, 1, 21, Color.RED);
			g.drawText("Continue", 258, 470, 1, 1, 21, Color.RED);
		}
	}

	@Override
	public void pause() {
		// The value is raised only from 3, so pausing here after progress has moved past 3 leaves
		// it unchanged.
		if (Settings.typerReached == 3) {
			Settings.typerReached = 4;
		}
		Settings.save(game.getFileIO());
	}
	@Override
	public void resume() { }
	@Override
	public void dispose() { }
}
