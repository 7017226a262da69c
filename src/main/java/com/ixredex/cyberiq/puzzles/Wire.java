package com.ixredex.cyberiq.puzzles;

/**
 * One wire of a bomb: a 16-pixel strip across the screen below the list of colours, 26 pixels
 * below the one before, drawn from the strip of its colour in Assets.puzzleitems.
 */
public class Wire {
	int x, y;
	int width = 320;
	int height = 16;
	int srcX, srcY;
	int wireNumber;
	boolean cut;

	public Wire(int index, int wireNumber) {
		this.wireNumber = wireNumber;
		x = 0;
		y = 110 + index * 26;
		srcX = 0;
		// Each colour has its own 16-pixel strip from y 320 in the source: wireNumber 2 reads rows
		// 352 to 367.
		srcY = 320 + wireNumber * 16;
	}
}
