package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Graphics;

/**
 * A labelled box that draws itself and tells whether a tap fell inside it. The box is filled with
 * backgroundColor, its border (strokeWidth wide, in borderColor) is traced inset pixels inside
 * the edge, and the text sits at absolute screen positions.
 */
public class Button {
	// Preset types for Button(g, type): the fixed navigation buttons.
	public static final int BACK = 2, FORWARD = 3, PAUSE = 5, RESTART = 6;
	// Preset types for Button(g, x, y, type): buttons placed by the caller.
	public static final int FINISH = 0, YES = 1, NO = 2;

	Graphics g;
	int x, y, width, height, inset;
	String text1, text2;
	int font, textSize, text1X, text2X, text1Y, text2Y;
	public int backgroundColor;
	int borderColor, textColor, strokeWidth;

	public Button(Graphics g, int x, int y, int width, int height, int inset, String text, int font, int textSize,
			int textX, int textY, int backgroundColor, int borderColor, int textColor, int strokeWidth) {
		// Single-label form: the second label is empty and drawn at the same point as the first.
		this(g, x, y, width, height, inset, text, "", font, textSize, textX, textX, textY, textY,
				backgroundColor, borderColor, textColor, strokeWidth);
	}

	public Button(Graphics g, int x, int y, int width, int height, int inset, String text1, String text2, int font,
			int textSize, int text1X, int text2X, int text1Y, int text2Y, int backgroundColor, int borderColor,
			int textColor, int strokeWidth) {
		this.g = g;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.inset = inset;
		this.text1 = text1;
		this.text2 = text2;
		this.font = font;
		this.textSize = textSize;
		this.text1X = text1X;
		this.text2X = text2X;
		this.text1Y = text1Y;
		this.text2Y = text2Y;
		this.backgroundColor = backgroundColor;
		this.borderColor = borderColor;
		this.textColor = textColor;
		this.strokeWidth = strokeWidth;
	}

	/**
	 * A fixed button: back and forward in the bottom corners, pause and restart in the corners of
	 * the top bar.
	 */
	public Button(Graphics g, int type) {
		this.g = g;
		// These type codes overlap the other preset constructor's: BACK and NO are both 2. The
		// constructor called decides which one is meant.
		switch (type) {
		case BACK: preset(5, 415, 80, 60, "BACK"); break;
		case FORWARD: preset(235, 415, 80, 60, "NEXT"); break;
		case PAUSE: preset(0, 0, 36, 29, "PAUSE"); break;
		case RESTART: preset(284, 0, 36, 29, "RESTART"); break;
		}
	}

	/**
	 * A preset button placed by the caller: finish, yes or no.
	 */
	public Button(Graphics g, int x, int y, int type) {
		this.g = g;
		switch (type) {
		case FINISH: preset(x, y, 120, 40, "FINISH"); break;
		case YES: preset(x, y, 50, 40, "YES"); break;
		case NO: preset(x, y, 50, 40, "NO"); break;
		}
	}

	private void preset(int x, int y, int width, int height, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		inset = 2;
		text1 = text;
		text2 = "";
		font = 2;
		// Only the short top-bar buttons (height 29) get the small 8-point text.
		textSize = height > 30 ? 20 : 8;
		text1X = text2X = x + width / 2;
		// Puts the baseline about a third of the text size below the middle. For BACK this is 415
		// + 30 + 6 = 451.
		text1Y = text2Y = y + height / 2 + textSize / 3;
		backgroundColor = Color.GRAY;
		borderColor = Color.DKGRAY;
		textColor = Color.WHITE;
		strokeWidth = 2;
	}

	/**
	 * Moves the labels by the same offset as the box, so they keep their place inside it.
	 */
	public void setPosition(int x, int y) {
		text1X += x - this.x;
		text2X += x - this.x;
		text1Y += y - this.y;
		text2Y += y - this.y;
		this.x = x;
		this.y = y;
	}

	/**
	 * The comparisons are strict, so a tap exactly on the box's edge misses.
	 */
	public boolean click(int x, int y) {
		return x > this.x && x < this.x + width && y > this.y && y < this.y + height;
	}

	public void draw() {
		g.fillRect(x, y, width, height, backgroundColor);
		g.traceRect(x + inset, y + inset, width - 2 * inset, height - 2 * inset, strokeWidth, borderColor);
		g.drawText(text1, text1X, text1Y, 1, font, textSize, textColor);
		// The second label is drawn even when empty.
		g.drawText(text2, text2X, text2Y, 1, font, textSize, textColor);
	}
}
