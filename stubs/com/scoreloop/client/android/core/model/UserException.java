// Stand-in for the Scoreloop client, whose service is gone: the service refused a change to a user,
// and the reason says which of its rules the change broke.
package com.scoreloop.client.android.core.model;

public class UserException extends Exception {
	public static final int LOGIN_TOO_SHORT = 1;
	public static final int LOGIN_INVALID = 2;
	public static final int LOGIN_TAKEN = 3;
	public static final int EMAIL_INVALID = 4;

	final int reason;

	UserException(int reason) {
		super("User refused, reason " + reason);
		this.reason = reason;
	}

	public int getReason() {
		return reason;
	}
}
