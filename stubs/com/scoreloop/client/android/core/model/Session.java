// Stand-in for the Scoreloop client, whose service is gone: the session also holds, in this
// process, what the service would hold: its users and their scores.
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
	 * The user of that identifier, or null when the service holds none.
	 */
	public User findUser(String identifier) {
		for (User known : users)
			if (known.identifier.equals(identifier))
				return known;
		return null;
	}

	/**
	 * Keeps each user's best score in each mode. A score's user that the service does not know yet
	 * becomes one of its users.
	 */
	public void submit(Score score) {
		if (!users.contains(score.user))
			users.add(score.user);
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
	 * The scores of the mode, highest first, each given its rank: 1 + the scores above it, so that
	 * equal scores share a rank.
	 */
	public List<Score> ranked(int mode) {
		List<Score> ranked = new ArrayList<Score>();
		for (Score score : scores)
			if (score.mode == mode)
				ranked.add(score);
		Collections.sort(ranked, new Comparator<Score>() {
			public int compare(Score a, Score b) {
				return Double.compare(b.result, a.result);
			}
		});
		for (int i = 0; i < ranked.size(); i++) {
			Score score = ranked.get(i);
			if (i > 0 && score.result == ranked.get(i - 1).result)
				score.rank = ranked.get(i - 1).rank;
			else
				score.rank = i + 1;
		}
		return ranked;
	}

	/**
	 * The user's rank in the mode, or null when the user has no score in that mode.
	 */
	public Ranking rank(User user, int mode) {
		for (Score score : ranked(mode))
			if (score.user == user)
				return new Ranking(score.rank);
		return null;
	}

	/**
	 * Gives the user a new login and e-mail if they keep the service's rules: a login of at least 3
	 * letters, digits, '-', '_' or '.' that no other user holds (in any case), and an e-mail that is
	 * empty or of the form name@host.domain. A change that breaks a rule is refused whole.
	 */
	public void updateUser(User user, String login, String email) throws UserException {
		if (login.length() < 3)
			throw new UserException(UserException.LOGIN_TOO_SHORT);
		if (!login.matches("[A-Za-z0-9._-]+"))
			throw new UserException(UserException.LOGIN_INVALID);
		for (User known : users)
			if (known != user && known.login.equalsIgnoreCase(login))
				throw new UserException(UserException.LOGIN_TAKEN);
		if (email.length() > 0 && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
			throw new UserException(UserException.EMAIL_INVALID);
		user.login = login;
		user.email = email;
	}
}
