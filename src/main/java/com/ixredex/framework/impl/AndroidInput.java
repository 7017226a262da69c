/*
 * Double-buffers input between threads. onTouch and onKey append to the buffer lists under this
 * object's lock. Once per frame, getTouchEvents and getKeyEvents move the buffered items into the
 * lists they return and empty the buffers. The returned lists are reused and refilled by the next
 * call.
 */
package com.ixredex.framework.impl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ixredex.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects touches (scaled from the view's size to the game's) and released keys on the UI thread
 * and hands them to the game loop once per frame.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	final int gameWidth, gameHeight;
	final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	final List<Integer> keyEvents = new ArrayList<Integer>();
	final List<Integer> keyEventsBuffer = new ArrayList<Integer>();

	public AndroidInput(View view, int gameWidth, int gameHeight) {
		this.gameWidth = gameWidth;
		this.gameHeight = gameHeight;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view needs focus before it receives key events.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	public boolean onTouch(View view, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		// Only the pointer that changed is recorded. A second finger going down is a TOUCH_DOWN at
		// that finger's position, and a cancel counts as TOUCH_UP. Any other action is consumed
		// without adding an event.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		default:
			return true;
		}
		int pointer = event.getActionIndex();
		// Scales view pixels to game pixels. On a 640x960 view, a touch at 320,480 becomes
		// 160,240.
		touchEvent.x = (int) (event.getX(pointer) * gameWidth / view.getWidth());
		touchEvent.y = (int) (event.getY(pointer) * gameHeight / view.getHeight());
		synchronized (this) {
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP) {
			synchronized (this) {
				keyEventsBuffer.add(keyCode);
			}
		}
		// Returning false leaves the key unconsumed, so the system still handles it as usual.
		return false;
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		touchEvents.clear();
		touchEvents.addAll(touchEventsBuffer);
		touchEventsBuffer.clear();
		return touchEvents;
	}

	public synchronized List<Integer> getKeyEvents() {
		keyEvents.clear();
		keyEvents.addAll(keyEventsBuffer);
		keyEventsBuffer.clear();
		return keyEvents;
	}
}
