/*
 * Draws onto one Canvas wrapped around the frame buffer that the render view shows. It reuses a
 * single anti-aliased Paint and two Rects for every call. Each draw method sets the Paint's style
 * and colour, plus any stroke, alignment, font or size it uses, before drawing, because earlier
 * calls leave their settings on the shared Paint.
 */
package com.ixredex.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.ixredex.framework.Graphics;
import com.ixredex.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
	/**
	 * Indexed by drawText's align and font arguments. A value outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static final Paint.Align[] ALIGNS = { Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT };
	static final Typeface[] FONTS = { Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.DEFAULT_BOLD };

	final AssetManager assets;
	final Bitmap frameBuffer;
	final Canvas canvas;
	final Paint paint = new Paint();
	final Rect srcRect = new Rect();
	final Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
		paint.setAntiAlias(true);
	}

	public Pixmap newPixmap(String fileName) {
		try (InputStream in = assets.open(fileName)) {
			// decodeStream returns null for data it cannot decode, and that case raises the same
			// kind of RuntimeException as a missing file.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new AndroidPixmap(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	public void drawBackground(boolean full, int color) {
		// With full false, rows 0 to 30 are left untouched. On the 480-row buffer the fill starts
		// at y 31 and spans 480 - 31 = 449 rows.
		int top = full ? 0 : 31;
		fillRect(0, top, frameBuffer.getWidth(), frameBuffer.getHeight() - top, color);
	}

	public void drawLine(int x, int y, int x2, int y2, int strokeWidth, int color) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	public void fillRect(int x, int y, int width, int height, int color) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		// Width and height become the right and bottom edges that Canvas expects. For example, x
		// 10 with width 20 gives right 30.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void traceRect(int x, int y, int width, int height, int strokeWidth, int color) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(color);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// The destination has the same size as the source, so the part is copied without scaling.
		// For example, source 64,0 at 32x32 drawn at 10,10 covers 10 to 42 on both axes.
		dstRect.set(x, y, x + srcWidth, y + srcHeight);
		// The cast accepts only pixmaps made by newPixmap; any other Pixmap type throws
		// ClassCastException.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	/**
	 * As with Canvas.drawText, y is the text's baseline, not its top. align decides whether x
	 * marks the left end, the middle or the right end of the text.
	 */
	public void drawText(String text, int x, int y, int align, int font, int size, int color) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setTextAlign(ALIGNS[align]);
		paint.setTypeface(FONTS[font]);
		paint.setTextSize(size);
		canvas.drawText(text, x, y, paint);
	}
}
