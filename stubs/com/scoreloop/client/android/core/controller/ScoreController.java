// Stand-in for the Scoreloop client, whose service is gone.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

public class ScoreController extends RequestController {

	public ScoreController(RequestControllerObserver observer) {
		super(observer);
	}

	/**
	 * Submits the score as the session's player's.
	 */
	public void submitScore(Score score) {
		Session session = Session.getCurrentSession();
		score.setUser(session.getUser());
		session.submit(score);
		answer(null);
	}
}
