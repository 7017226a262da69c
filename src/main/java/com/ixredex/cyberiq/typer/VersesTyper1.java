/*
 * Types out two hint messages, chosen by Settings.globalRank, one after the other. A touch-up
 * while a message is still typing plays a click and rushes it with finishMessage. A touch-up after
 * it has finished loads the second message, or after the second opens VersesProfile with 1. On
 * pause, typerReached is raised from 1 to 2 and the settings are saved.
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

public class VersesTyper1 extends Screen {

	Graphics g;
	Keyboard board;
	TypeState state;
	Typer message;
	String line0 = "";
	String line1 = "";
	float totalTime;
	boolean flickerOn;

	public enum TypeState{Message0, Message1,Finish}

	public VersesTyper1(Game game) {
		super(game);
		g = game.getGraphics();
		board = new Keyboard(g);
		state = TypeState.Message0;

		if (Settings.globalRank == 0){
			// Spaces pad each piece to Typer's 28-character lines; "Don't forget to check your" is
			// 26 characters plus 2 spaces, so "Global" starts line two.
			line0 = "Don't forget to check your  Global Rank in the 'Records' section, to see how you    stack up against the world.";
			line1 = "You have potential.         Now all you need is practice and you might win the next round.";
		}
		else{
			line0 = "You have to decide whether  or not to guess for some IQ questions before time runs  out.";
			line1 = "Decision making is key for  winning.";
		}
		message = new Typer(g, line0);
	
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		// Toggles about every half second: totalTime 0.3 gives round(0.6) = 1, so off; 0.8 gives
		// round(1.6) = 2, so on.
		flickerOn = Math.round(totalTime * 2) % 2 == 0;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();

		int len = events.size();
		for (int i=0; i< len; i++) {
			Input.TouchEvent event = events.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP){ // SIMPLY CLICK EACH TIME TO ADVANCE SCENES
				if (state == TypeState.Message0){
					if (message.finishedTyping){
						message = new Typer(g, line1);
						state = TypeState.Message1;
					}
					else{
						Assets.button0.play(0.4f);
						message.finishMessage();
					}
					// Returning after the first touch-up handles only one tap per frame, so a tap
					// that rushes the typing cannot also advance the scene.
					return;
				}
				else if (state == TypeState.Message1){ // MESSAGE FINISHED GO TO THE PROFILE SCREEN
					if (message.finishedTyping) {
						Assets.button2.play(0.4f);
						game.setScreen(new VersesProfile(game, 1, true));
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

		if (message.finishedTyping && flickerOn){
			g.drawText("Click to", 258, 448, 1, 1, 21, Color.RED);
			g.drawText("Continue", 258, 470, 1, 1, 21, Color.RED);
		}
	}

	@Override
	public void pause() {
		if (Settings.typerReached == 1) {
			Settings.typerReached = 2;
		}
		Settings.save(game.getFileIO());
	}
	@Override
	public void resume() { }
	@Override
	public void dispose() { }
}
