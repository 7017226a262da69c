// Stand-in for the Scoreloop client, whose service is gone: one submitted result.
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	final double result;
	int mode;
	User user;
	// Set by the session each time it ranks the scores.
	int rank;

	public Score(double result, Map<String, Object> context) {
		this.result = result;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public double getResult() {
		return result;
	}

	public User getUser() {
		return user;
	}

	public int getRank() {
		return rank;
	}
}
