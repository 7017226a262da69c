/*
 * Builds an on-screen tap keyboard with letter keys, number keys and a DEL key, and turns taps
 * into a typed string. setKeyboard places every key once at construction. setMode then picks which
 * key sets are live, how long the input may grow and where DEL sits. click hit-tests a tap against
 * the live keys and DEL, updates the list of pressed keys and rebuilds output, which screens such
 * as VersesTyper0 read after each tap. display draws only the live key sets plus DEL, so drawing
 * and hit-testing follow the same mode flags.
 */
package com.ixredex.cyberiq.typer;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.framework.Graphics;

import java.util.ArrayList;

public class Keyboard {

	/**
	 * Rebuilt from clickedLetters by adjustOutput after every click or clear, so a value assigned
	 * here by a caller is replaced on the next tap.
	 */
	public String output = "";
	
	final String ALPHABET = "QWERTYUIOPASDFGHJKLZXCVBNM-";
	final String NUMBERS = "1234567890";
	Letter[] letters;
	Letter[] numbers;
	/**
	 * Top edge of the DEL key: it sits on the third letter row (y 390) when letters are live, or
	 * at y 300 under the number row when only numbers are live.
	 */
	int delYpos;
	ArrayList<Letter> clickedLetters = new ArrayList<Letter>(); //THE INPUTTED TEXT
	boolean lettersOn; //USER INPUT MODE
	boolean numbersOn; //USER INPUT MODE
	int inputLimit;
	Graphics g;
	
	final int keyWidth = 27; // - BUTTON PROPERTIES
	final int keyHeight = 38;
	final int horizontalGap = 32;
	final int fontStyle = 2;
	final int fontSize = 20;
	final int strokeWidth = 1;
	final int backgroundColor = Color.GRAY;
	final int borderColor = Color.DKGRAY;
	final int textColor = Color.WHITE;

	public Keyboard(Graphics g){ // USUALLY SET THE KEYBOARD @ BEGINNING OF MAIN SCREEN
		this.g = g;
		setKeyboard();
		// Starts with letters and numbers live and a 13-character limit; the list is still empty,
		// so nothing needs clearing.
		setMode(13, true, true, false);
	}

	public void setMode(int inputSizeLimit,boolean letters, boolean numbers, boolean clearOutput){ //LIMITATES INPUT TO LETTERS, NUMBERS, OR BOTH
		this.inputLimit = inputSizeLimit;
		this.lettersOn = letters;
		this.numbersOn = numbers;
		if (letters){
			delYpos = 390;
		}
		else{
			delYpos = 300;
		}
		if (clearOutput){
			clearOutput();
		}
	}

	private void setKeyboard(){ // INITIALIZES LETTERS BUTTONS
		// The 27 slots are filled as rows of 10, 9 and 8, each row starting further right (x 3,
		// 15, 28) to stagger it; for example 'A' at index 10 is placed at (15, 345).
		letters = new Letter[ALPHABET.length()];

		for (int i = 0; i < 10; i++){
			letters[i] = new Letter(ALPHABET.charAt(i));
			letters[i].setPosition(3 + (i * horizontalGap), 300, keyWidth, keyHeight);
		}

		//SECOND ROW
		for (int i = 0; i < 9; i++){
			letters[i + 10] = new Letter(ALPHABET.charAt(i + 10));
			letters[i + 10].setPosition(15 + (i * horizontalGap), 345, keyWidth, keyHeight);
		}

		//THIRD ROW
		for (int i = 0; i < 8; i++){
			letters[i + 19] = new Letter(ALPHABET.charAt(i + 19));
			letters[i + 19].setPosition(28 + (i * horizontalGap), 390, keyWidth, keyHeight);
		}

		numbers = new Letter[NUMBERS.length()]; //FIRST AND ONLY ROW

		for (int i = 0; i < NUMBERS.length(); i++){
			numbers[i] = new Letter(NUMBERS.charAt(i));
			numbers[i].setPosition(3 + (i * horizontalGap), 255, keyWidth, keyHeight);
		}
	}

	public void click(int x, int y){
		// The limit only blocks adding keys; the DEL check below sits outside it, so a full input
		// can still be shortened.
		if (clickedLetters.size() < inputLimit) { // LIMIT THE INPUT TO INPUTLIMIT CHARACTERS
			if (lettersOn) {
				for (int i = 0; i < letters.length; i++) {
					// The hit area is horizontalGap (32) wide rather than keyWidth (27), so a tap
					// in the gap just right of a key counts for that key.
					if (x > letters[i].x && x < letters[i].x + horizontalGap && y > letters[i].y && y < letters[i].y + letters[i].height) {
						this.clickedLetters.add(letters[i]); // ADD LETTER TO OUTPUT
						Assets.keyboard.play(0.4f);
					}
				}
			}
			if (numbersOn) {
				for (int i = 0; i < numbers.length; i++) {
					if (x > numbers[i].x && x < numbers[i].x + horizontalGap && y > numbers[i].y && y < numbers[i].y + numbers[i].height) {
						this.clickedLetters.add(numbers[i]); // ADD NUMBER TO OUTPUT
						Assets.keyboard.play(0.4f);
					}
				}
			}
		}
		// The test has no right edge for DEL, so any tap right of x 284 inside its row band
		// removes the last key.
		if (x > 284 && y > delYpos && y < delYpos + keyHeight && clickedLetters.size() > 0) { // DEL IS CLICKED
			clickedLetters.remove(clickedLetters.size() - 1); // DELETE ONLY THE LAST CLICKED
			Assets.keyboard.play(0.4f);
		}
		adjustOutput();
	}

	public void display(){
		if (lettersOn){
			for (int i = 0; i < letters.length; i++){
				g.fillRect(letters[i].x, letters[i].y, letters[i].width, letters[i].height, backgroundColor);
				g.traceRect(letters[i].x, letters[i].y, letters[i].width, letters[i].height, strokeWidth, borderColor);
				g.drawText("" + letters[i].letter, letters[i].letterX, letters[i].letterY, 1, fontStyle, fontSize, textColor);
			}
		}

		if (numbersOn){
			for (int i = 0; i < numbers.length; i++){
				g.fillRect(numbers[i].x, numbers[i].y, numbers[i].width, numbers[i].height, backgroundColor);
				g.traceRect(numbers[i].x, numbers[i].y, numbers[i].width, numbers[i].height, strokeWidth, borderColor);
				g.drawText("" + numbers[i].letter, numbers[i].letterX, numbers[i].letterY, 1, fontStyle, fontSize, textColor);
			}
		}

		g.fillRect(284, delYpos, 36, 38, backgroundColor);
		g.traceRect(284, delYpos, 36, 38, 2, borderColor);
		g.drawText("DEL", 302, delYpos + 27, 1, 2, 18, Color.RED);
	}

	public void clearOutput(){
		clickedLetters.clear();
		adjustOutput();
	}

	private void adjustOutput(){ // UPDATE THE INPUTTED OUTPUT
		// The string is rebuilt from scratch each time, so an empty list gives an empty output.
		output = "";

		for (int i = 0; i < clickedLetters.size(); i++){ // STRING BUILDER / JOINER
			output += clickedLetters.get(i).letter;
		}
	}
}
