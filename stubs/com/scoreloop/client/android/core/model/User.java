// Stand-in for the Scoreloop client, whose service is gone: a player known to the in-process service.
package com.scoreloop.client.android.core.model;

public class User {
	String login;

	public User(String login) {
		this.login = login;
	}

	public String getLogin() {
		return login;
	}
}
