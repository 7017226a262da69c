// Stand-in for the Scoreloop client, whose service is gone.
package com.scoreloop.client.android.core.controller;

public class UserController extends RequestController {

	public UserController(RequestControllerObserver observer) {
		super(observer);
	}
}
