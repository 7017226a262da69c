package com.ixredex.framework.impl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ixredex.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's part of a run under Robolectric: starts the game's Activity, steps its screens as the
 * render loop would (no surface comes here), and sends touches, given in game coordinates,
 * through the game's own input handler.
 */
public class GameRunner<T extends AndroidGame> {
	/**
	 * 30 frames a second, so run(3) steps about 90 times.
	 */
	public static final float FRAME = 1 / 30f;
	public final ActivityController<T> activity;
	public final T game;

	public GameRunner(Class<T> type) {
		activity = Robolectric.buildActivity(type).setup();
		game = activity.get();
	}

	public Screen screen() {
		return game.getCurrentScreen();
	}

	/** One frame of the render loop, then the work posted to the main thread. */
	public void step(float deltaTime) {
		// The order is update, present, then idle. Work posted during a frame runs before the next
		// frame starts.
		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void step() {
		step(FRAME);
	}

	/** Frames until the given seconds have passed. */
	public void run(float seconds) {
		for (float t = 0; t < seconds; t += FRAME)
			step();
	}

	public void touch(int action, int x, int y) {
		AndroidFastRenderView view = game.renderView;
		long now = SystemClock.uptimeMillis();
		// Game coordinates are 320 by 480 and scaled to the view. The +0.5 aims at the middle of
		// the game pixel, so scaling back down and truncating gives x again. With a 640-wide view,
		// x = 160 becomes 321.
		MotionEvent event = MotionEvent.obtain(now, now, action, (x + 0.5f) * view.getWidth() / 320f,
				(y + 0.5f) * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		// The event came from the MotionEvent pool and goes back once dispatched.
		event.recycle();
	}

	/** A finger down and up at (x, y), then one frame. */
	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		step();
	}

	/** A finger drawn from (x, y) to (x2, y2) in moves of at most 5 pixels, a frame after each. */
	public void drag(int x, int y, int x2, int y2, Runnable frame) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// The longer side over 5, at least 1. A 24-pixel drag makes 4 moves of 6, and a drag of
		// length 0 still makes one move. Because i reaches moves, the last move lands exactly on
		// (x2, y2).
		int moves = Math.max(1, Math.max(Math.abs(x2 - x), Math.abs(y2 - y)) / 5);
		for (int i = 1; i <= moves; i++) {
			touch(MotionEvent.ACTION_MOVE, x + (x2 - x) * i / moves, y + (y2 - y) * i / moves);
			frame.run();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame.run();
	}

	/** Writes the frame buffer, what the screen shows, as a PNG. */
	public void savePng(String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so Bitmap.compress ignores the quality of 100.
			game.renderView.frameBuffer.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
