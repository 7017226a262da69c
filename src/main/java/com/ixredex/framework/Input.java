package com.ixredex.framework;

import java.util.List;

public interface Input {
	/**
	 * One pointer's change. Which finger it was is not recorded.
	 */
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	/**
	 * The touches since the last call, in game coordinates (320x480).
	 */
	public List<TouchEvent> getTouchEvents();

	/**
	 * The key codes released since the last call.
	 */
	public List<Integer> getKeyEvents();
}
