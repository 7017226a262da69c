package com.ixredex.cyberiq.records;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixredex.cyberiq.MyApplication;
import com.ixredex.cyberiq.R;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

/**
 * A player chosen on the leaderboard (by the id in EXTRA_USER_ID), whom the session's player can
 * add as a friend or remove.
 */
public class UserActivity extends Activity implements RequestControllerObserver {
	User user;
	UserController userController;
	Button add;
	Button remove;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user);

		// The id comes from the leaderboard row, and the user is looked up in the current session.
		user = Session.getCurrentSession().findUser(getIntent().getStringExtra(MyApplication.EXTRA_USER_ID));
		((TextView) findViewById(android.R.id.title)).setText(user.getLogin());
		userController = new UserController(this);
		userController.setUser(user);

		add = (Button) findViewById(R.id.user_dialog_add);
		add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				userController.addAsBuddy();
			}
		});
		remove = (Button) findViewById(R.id.user_dialog_remove);
		remove.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				userController.removeAsBuddy();
			}
		});
		// The buttons are set from the friends list before any request is made.
		showButtons();
	}

	/**
	 * Enables the one button that applies: add for a stranger, remove for a friend, and neither for
	 * the player's own row.
	 */
	void showButtons() {
		User self = Session.getCurrentSession().getUser();
		boolean friend = self.getBuddies().contains(user);
		// user != self compares references, so the player's own row is recognised only when
		// findUser returns the session's own User object.
		add.setEnabled(user != self && !friend);
		remove.setEnabled(user != self && friend);
	}

	// A failed request leaves the friends as they were, so either answer shows the buttons anew.
	@Override
	public void requestControllerDidFail(RequestController controller, Exception exception) {
		showButtons();
	}

	@Override
	public void requestControllerDidReceiveResponse(RequestController controller) {
		showButtons();
	}
}
