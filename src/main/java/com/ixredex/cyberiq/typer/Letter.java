package com.ixredex.cyberiq.typer;

/**
 * One key of the Keyboard: its character, its box and where its character is drawn (centred).
 */
public class Letter {
	/**
	 * The character is drawn with its baseline at letterX, letterY.
	 */
	char letter;
	int x, y, width, height;
	int letterX, letterY;

	public Letter(char letter) {
		this.letter = letter;
	}

	public void setPosition(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		letterX = x + width / 2;
		// Text is drawn from its baseline, so it sits 7 pixels below the box's middle.
		letterY = y + height / 2 + 7;
	}
}
