/*
 * Keeps at most one render thread, alive only while the activity is resumed and the surface
 * exists. resume and pause, and the surface callbacks, each set their flag and then start or stop
 * the thread. Both flags are volatile, so the loop sees a cleared flag on its next check and ends.
 * stopThread then joins the thread before clearing the reference, so a later start creates a fresh
 * one.
 */
package com.ixredex.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread while the surface exists: the current screen's update and
 * present with the seconds since the last frame, then the frame buffer scaled onto the surface.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	final AndroidGame game;
	final Bitmap frameBuffer;
	Thread renderThread;
	volatile boolean running, surfaceReady;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		getHolder().addCallback(this);
	}

	public void resume() {
		running = true;
		startThread();
	}

	public void pause() {
		running = false;
		stopThread();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		startThread();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		stopThread();
	}

	/**
	 * Starts a thread only when both flags are set and none is running, so whichever of resume and
	 * surfaceCreated comes last launches it, and a repeated call does nothing.
	 */
	private synchronized void startThread() {
		if (running && surfaceReady && renderThread == null) {
			renderThread = new Thread(this);
			renderThread.start();
		}
	}

	/**
	 * Runs after a flag has been cleared, so the loop leaves on its next check. The join waits for
	 * the current frame to finish before pause or surface destruction returns.
	 */
	private synchronized void stopThread() {
		if (renderThread == null)
			return;
		while (true) {
			try {
				renderThread.join();
				break;
			} catch (InterruptedException e) {
				// retry until the loop has ended
			}
		}
		renderThread = null;
	}

	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running && surfaceReady) {
			// A frame that starts 16,000,000 ns after the previous one gets a deltaTime of 0.016
			// s. The first frame measures from just before the loop.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			// lockCanvas can return null while the surface is unavailable. The frame is then not
			// shown, but update and present have already run for it.
			Canvas canvas = getHolder().lockCanvas();
			if (canvas == null)
				continue;
			// The canvas's clip bounds become the destination, so the 320x480 buffer is scaled to
			// fill that area whatever its size.
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			getHolder().unlockCanvasAndPost(canvas);
		}
	}
}
