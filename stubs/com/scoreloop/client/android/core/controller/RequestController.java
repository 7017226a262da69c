// Stand-in for the Scoreloop client, whose service is gone: requests are served in this process,
// and the observer hears of each on the main thread, after the request returns, as it would from a
// server.
package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Looper;

public abstract class RequestController {
	final RequestControllerObserver observer;
	final Handler mainThread = new Handler(Looper.getMainLooper());

	RequestController(RequestControllerObserver observer) {
		this.observer = observer;
	}

	/**
	 * Answers the observer: a response when failure is null, else the failure.
	 */
	void answer(final Exception failure) {
		mainThread.post(new Runnable() {
			public void run() {
				if (failure == null)
					observer.requestControllerDidReceiveResponse(RequestController.this);
				else
					observer.requestControllerDidFail(RequestController.this, failure);
			}
		});
	}
}
