// Stand-in for the Scoreloop client, whose service is gone: the score service runs in this process.
package com.scoreloop.client.android.core.model;

import android.content.Context;

import java.util.Properties;

public class Client {

	/**
	 * Opens the session of this device's player. The secret is not checked: there is no server.
	 */
	public static void init(Context context, String gameSecret, Properties properties) {
		Session.currentSession = new Session(new User("Player"));
	}
}
