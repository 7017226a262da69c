package com.ixredex.framework;

/**
 * Draws on the game's 320x480 frame buffer. Colours are ARGB ints; align is 0 left, 1 centre,
 * 2 right; font is 0, 1 or 2.
 */
public interface Graphics {
	public Pixmap newPixmap(String fileName);

	/**
	 * Fills the whole screen, or with full false all but the 30-pixel bar at the top.
	 */
	public void drawBackground(boolean full, int color);

	public void drawLine(int x, int y, int x2, int y2, int strokeWidth, int color);

	public void fillRect(int x, int y, int width, int height, int color);

	public void traceRect(int x, int y, int width, int height, int strokeWidth, int color);

	/**
	 * The source rectangle is copied at its own size, without scaling.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	/**
	 * y is the text's baseline, not its top. An align or font outside 0 to 2 throws.
	 */
	public void drawText(String text, int x, int y, int align, int font, int size, int color);
}
