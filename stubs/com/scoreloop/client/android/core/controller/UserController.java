// Stand-in for the Scoreloop client, whose service is gone.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.model.UserException;

/**
 * Requests about one user, the session's own unless another is set.
 */
public class UserController extends RequestController {
	User user = Session.getCurrentSession().getUser();

	public UserController(RequestControllerObserver observer) {
		super(observer);
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	/**
	 * The service holds the user in this process, so loading it only answers.
	 */
	public void loadUser() {
		answer(null);
	}

	/**
	 * Asks the service to give the user this login and e-mail; it fails with a UserException that
	 * tells which rule they break.
	 */
	public void submitUser(String login, String email) {
		try {
			Session.getCurrentSession().updateUser(user, login, email);
		} catch (UserException e) {
			answer(e);
			return;
		}
		answer(null);
	}

	/**
	 * Makes the user a friend (buddy) of the session's user.
	 */
	public void addAsBuddy() {
		Session.getCurrentSession().getUser().getBuddies().add(user);
		answer(null);
	}

	public void removeAsBuddy() {
		Session.getCurrentSession().getUser().getBuddies().remove(user);
		answer(null);
	}
}
