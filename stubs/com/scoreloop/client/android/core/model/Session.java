// Stand-in for the Scoreloop client, whose service is gone: the session also holds, in this
// process, what the service would hold: its users and their scores.
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.List;

public class Session {
	static Session currentSession;

	final User user;
	final List<User> users = new ArrayList<User>();
	final List<Score> scores = new ArrayList<Score>();

	Session(User user) {
		this.user = user;
		users.add(user);
	}

	public static Session getCurrentSession() {
		return currentSession;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Keeps each user's best score in each mode.
	 */
	public void submit(Score score) {
		for (int i = 0; i < scores.size(); i++) {
			Score kept = scores.get(i);
			if (kept.user == score.user && kept.mode == score.mode) {
				if (score.result > kept.result)
					scores.set(i, score);
				return;
			}
		}
		scores.add(score);
	}

	/**
	 * The user's rank in the mode, highest score first (1 + the users scoring more), or null when
	 * the user has no score in that mode.
	 */
	public Ranking rank(User user, int mode) {
		Score own = null;
		for (Score score : scores)
			if (score.user == user && score.mode == mode)
				own = score;
		if (own == null)
			return null;
		int rank = 1;
		for (Score score : scores)
			if (score.mode == mode && score.result > own.result)
				rank++;
		return new Ranking(rank);
	}
}
