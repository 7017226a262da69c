// Stand-in for the Scoreloop client, whose service is gone: a player known to the in-process service.
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.List;

public class User {
	static int lastIdentifier;

	final String identifier;
	String login;
	String email = "";
	final List<User> buddies = new ArrayList<User>();

	public User(String login) {
		this.login = login;
		identifier = Integer.toString(++lastIdentifier);
	}

	/**
	 * What names the user to the service; screens pass it on to find the user again.
	 */
	public String getIdentifier() {
		return identifier;
	}

	public String getLogin() {
		return login;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * The users this one added as friends, the list itself.
	 */
	public List<User> getBuddies() {
		return buddies;
	}
}
