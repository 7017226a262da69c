package com.ixredex.cyberiq.typer;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.framework.Graphics;

import java.util.ArrayList;

/**
 * Reveals message one character per typeSpeed seconds and wraps it into fixed 28-character lines.
 */
public class Typer {

	float totalTime; //RECORDS HOW MUCH TIME HAS PASSED MAINTAINS TYPING SPEED
	Graphics g;
	public ArrayList<String> typedCharacters = new ArrayList<String>(); // THE ACTUAL TEXT TO BE PRINTED DURING EACH FRAME
	int tick; // CHARACTER POSITION
	float tickTimer; // TIME AT WHICH THE NEXT CHARACTER IS TYPED
	final float typeSpeed = 0.058f; // TIME TO WAIT BETWEEN EACH CHARACTER
	final int totalCharsPerLine = 28; // NUMBER OF CHARACTERS THAT CAN BE FIT ON A LINE
	final int fontNumber = 2;
	final int fontSize = 18;
	public boolean finishedTyping;
	public String message = "";

	public Typer(Graphics g, String messageToDisplay){
		this.g = g;
		message = messageToDisplay;
	}

	public void display(float deltaTime){

		totalTime += deltaTime;

		// tickTimer advances by a fixed step rather than being reset, so after a long frame the
		// next frames catch up one character each.
		if (totalTime > tickTimer){
			tickTimer += typeSpeed;

			if (tick < message.length()){
				tick++;

				if (message.charAt(tick - 1) != ' '){ // ONLY PLAY THE SOUND IF THE CHARACTER IS NOT A SPACE
					Assets.type.play(0.49f); // play just before adding the character
				}

				// Rebuilds the wrapped lines from the whole revealed prefix every time, not by
				// appending.
				buildString(message.substring(0, tick));
			}
			else {
				// finishedTyping is only set on a later tick after the last character, so it lags
				// the full text by one step.
				finishedTyping = true; // IF THE END OF THE MESSAGE IS REACHED CALL A BOOLEAN TRUE
			}
		}

		for (int i = 0; i < typedCharacters.size(); i++){
			g.drawText(typedCharacters.get(i), 5, 35 + (i * 20), 0, fontNumber, fontSize, Color.GREEN);
		}

	}

	/**
	 * Hard-wraps at exactly 28 characters, ignoring word breaks, so messages pad with spaces to
	 * line up words. With 30 characters this gives one line of 28 and one of 2. With exactly 28
	 * the last line added is empty.
	 */
	private void buildString(String totalMessage){
		typedCharacters.clear();
		int wordTicks = 0;
		for (int i = 0; i < totalMessage.length()/totalCharsPerLine; i++){
			wordTicks++;

			typedCharacters.add(totalMessage.substring(i * totalCharsPerLine, (1 + i) * (totalCharsPerLine)));
		}
		typedCharacters.add(totalMessage.substring(wordTicks * totalCharsPerLine, totalMessage.length()));
	}

	public void finishMessage(){ // INSTANTLY FILL OUT THE ENTIRE STRING
		// Only jumps tick to one before the end, so the last character and finishedTyping still
		// come from the next ticks in display().
		this.tick = message.length() - 1;
	}
}
