package com.ixredex.cyberiq.typer;

import android.graphics.Color;

import com.ixredex.cyberiq.Button;
import com.ixredex.cyberiq.Settings;
import com.ixredex.cyberiq.SettingsMenu;
import com.ixredex.cyberiq.VersesProfile;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

/**
 * Intro flow that asks for the name, then the age, and stores both in Settings. Greet states play
 * a message, and Name and Age take keyboard input.
 */
public class VersesTyper0 extends Screen {

	Graphics g;
	Keyboard board;
	TypeState state;
	Typer message;
	Button finish;
	Button next;
	boolean begginer; // INDICATES THE DIFFICULTY OF USERS
	float totalTime;
	enum TypeState{Greet0, Name, Greet1, Age, Greet2, Finish} // LISTS THE DIFFERENT GAME STATES OF THE SCREEN
	boolean flicker;
	String name;
	int age;
	float bufferTime;
	
	public VersesTyper0(Game game, boolean begginer) {
		super(game);
		g = game.getGraphics();
		board = new Keyboard(g);
		this.begginer = begginer;

		// Both branches start in Greet0 and differ only in wording.
		if (begginer) {		
			state = TypeState.Greet0;
			message = new Typer(g, "Greetings human, what is    your name?"); // 28 Characters per Line
		}
		else {
			state = TypeState.Greet0;
			message = new Typer(g, "Please enter your name");  // 28 Characters per Line
		}
		finish = new Button(g, 100, 435, 0); // INITIATE THE FINISH BUTTON
		next = new Button(g, 217, 405, 98,70,5, "OKAY", 2, 24, 266,453, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	}

	@Override
	public void update(float deltaTime) {
		totalTime += deltaTime;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();

		// States are checked one after another without else, so a state set in one handler can run
		// its own handler in the same frame.
		if (state == TypeState.Greet0){ // GREETS WITH ENTIRE TEXT
			updateGreet0(events);
		}
		if (state == TypeState.Name){ // GETS USER NAME
			updateName(events);
		}
		if (state == TypeState.Greet1){ // ANOTHER FAST GREETING
			updateGreet1();
		}
		if (state == TypeState.Age){ // GETS USER AGE
			updateAge(events);
		}
		if (state == TypeState.Greet2){ // A FINAL GREETING
			updateGreet2(events, deltaTime);
		}
		if (state == TypeState.Finish){ // CLICKING BUTTON TAKES YOU TO THE NEXT SCREEN
			updateFinish(events);
		}
	}

	private void updateGreet0(List<Input.TouchEvent> events) {
		int len = events.size();
		for (int i=0; i< len; i++) {
			Input.TouchEvent event = events.get(i);
			// A finger lift skips the typing. The return stops a skip tap from also being handled
			// after the state changes.
			if (event.type == Input.TouchEvent.TOUCH_UP && !message.finishedTyping){ // TOUCH UP
				message.finishMessage();
				return;
			}
		}

		if (message.finishedTyping){
			state = TypeState.Name;
		}
	}

	private void updateName(List<Input.TouchEvent> events) {
		flicker = Math.round(totalTime *2) % 2 == 0; // FLICKER EFFECT
		int len = events.size();
		for (int i=0; i< len; i++) {
			Input.TouchEvent event = events.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) { // EVERY TIME THE SCREEN IS TOUCHED...
				if (finish.click(event.x, event.y)){ // FINISH WAS CLICKED START TYPING NEW MESSAGE
					name = board.output;
					// Error messages loop back through Greet0, which returns to Name, so keyboard
					// contents are kept for another try.
					if (name.length() == 0){
						message = new Typer(g, "type your name first");
						state = TypeState.Greet0;
					}
					else if (name.length() == 1){
						message = new Typer(g, "I meant your full name");
						state = TypeState.Greet0;
					}
					else{ // STORE THE NAME IF THE ONLY PROPER OPTION
						Settings.name = name; // STORE THE NAME TO THE SETTINGS
						if (begginer){ // GREETINGS SECTION
							message = new Typer(g, "and exactly how old are you, " + name + "?"); 
						}
						else{
							message = new Typer(g, "enter your age"); 
						}
						// The clear flag empties the name before switching to numbers, so the age
						// starts empty and holds at most 4 digits.
						board.setMode(4,false,true, true); // GET NUMBERS ONLY AND MAX 4 SIZE INPUT
						finish.setPosition(100,300); // CHANGE FINISH BUTTON POSITION
						state = TypeState.Greet1;
					}
				}
				else{
					board.click(event.x, event.y); // ADD TO THE INPUT IF A KEYBOARD BUTTON IS CLICKED
				}
			}
		}
	}

	private void updateGreet1(){
		if (message.finishedTyping){
			state = TypeState.Age;
		}
	}

	private void updateAge(List<Input.TouchEvent> events){
		flicker = Math.round(totalTime *2) % 2 == 0; // FLICKER EFFECT
		int len = events.size();
		for (int i=0; i< len; i++) {
			Input.TouchEvent event = events.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) { // EVERY TIME THE SCREEN IS TOUCHED...
				if (finish.click(event.x, event.y)){ // FINISH WAS CLICKED START TYPING NEW MESSAGE
					// The number-only keyboard means output is digits only, and length 4 keeps
					// parseInt within int range.
					if (board.output.length() < 1){
						message = new Typer(g, "Don't be so hasty. please   type your age:");
						state = TypeState.Greet1;
						return;
					}
					age = Integer.parseInt(board.output);
					// Only ages 3 to 98 are accepted. Any other value sends the flow back through
					// Greet1 to Age with the input kept.
					if (age >= 3 && age <= 98){
						Settings.age = Integer.parseInt(board.output); // STORE THE AGE SETTING

						if(begginer){
							message = new Typer(g, "You may not find this game  so easy. Just try the best  you can and see how far you can get.");
						}
						else{
							message = new Typer(g, "Data saved.");
						}
						state = TypeState.Greet2;
						return;
					}
					else{
						message = new Typer(g, "There is a high probability that you are lying.  Please type your real age");
						state = TypeState.Greet1;
						return;
					}
				}
				else{
					board.click(event.x, event.y); // ADD TO THE INPUT IF A KEYBOARD BUTTON IS CLICKED
				}
			}
		}
	}

	private void updateGreet2(List<Input.TouchEvent> events, float deltaTime){
		// A tap must wait 0.15 s before it can skip Greet2, so the tap that pressed finish does
		// not skip the new message.
		bufferTime += deltaTime; // ADDS TIME TO OVERCOME ANY BUMPS

		if (bufferTime > 0.15){
			int len = events.size();
			for (int i=0; i< len; i++) {
				Input.TouchEvent event = events.get(i);
				if (event.type == Input.TouchEvent.TOUCH_UP && !message.finishedTyping){ 
					message.finishMessage();
					return;
				}
			}
		}

		if (message.finishedTyping){
			state = TypeState.Finish;
		}

	}

	private void updateFinish(List<Input.TouchEvent> events){
		int len = events.size();
		for (int i=0; i< len; i++) {
			Input.TouchEvent event = events.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP && next.click(event.x, event.y)) { // NEXT IS CLICKED
				if (begginer){
					game.setScreen(new VersesProfile(game,0,true)); // ON THE PROFILE SCREEN FOR VERSES MODE
				}
				else{
					game.setScreen(new SettingsMenu(game));
				}
				// break stops a second tap in the same batch from setting another screen.
				break;
			}
		}
	}

	@Override
	public void present(float deltaTime) {

		g.drawBackground(true, Color.BLACK);
		message.display(deltaTime);


		// Input, keyboard and finish button are only shown while a value is being entered.
		if (state == TypeState.Name || state == TypeState.Age){
			if (flicker){
				g.drawText(">",8,120,0, 2,20,Color.GREEN);
			}
			g.drawText("" + board.output,18,120,0, 2,20,Color.GREEN);
			board.display();
			finish.draw();
		}

		if (state == TypeState.Finish){
			next.draw();
		}
	}

	/**
	 * Only raises typerReached from 0 to 1, so pausing here never lowers a later progress value.
	 */
	@Override
	public void pause() { // MAKES SURE THE VERSES MODE IS MARKED AS SEEN THROUGH AND SAVES THE DATA
		if (Settings.typerReached == 0) {
			Settings.typerReached = 1;
		}
		Settings.updateIQ();
		Settings.save(game.getFileIO());		
	}
	@Override
	public void resume() {}

	@Override
	public void dispose() {}
}
