/*
 * Loads the session player's user through a UserController on create, fills the name and e-mail
 * fields from it, and sends both fields back when save is tapped. The load and each save report to
 * the same two callbacks, so the loaded flag tells them apart: it turns true only on the first
 * successful response.
 */
package com.ixredex.cyberiq.records;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixredex.cyberiq.R;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.model.UserException;

/**
 * The session player's name and e-mail on the score service, loaded into two fields and saved back.
 */
public class ProfileActivity extends Activity implements RequestControllerObserver {
	UserController userController;
	EditText username;
	EditText email;
	// The first answer is the load; every later one answers a save.
	boolean loaded;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);

		username = (EditText) findViewById(R.id.text_username);
		email = (EditText) findViewById(R.id.text_email);
		findViewById(R.id.button_save_profile).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				userController.submitUser(username.getText().toString(), email.getText().toString());
			}
		});

		userController = new UserController(this);
		userController.loadUser();
	}

	@Override
	public void requestControllerDidFail(RequestController controller, Exception exception) {
		// Before the first successful response, any failure is taken as the load failing, so only
		// a toast shows and the fields stay as they are.
		if (!loaded) {
			Toast.makeText(this, R.string.profile_load_error, Toast.LENGTH_LONG).show();
			return;
		}
		int message;
		// After the load, a failure is taken as a failed save and its exception is cast to
		// UserException; any reason other than the three login ones is reported as an invalid
		// e-mail.
		switch (((UserException) exception).getReason()) {
		case UserException.LOGIN_TOO_SHORT:
			message = R.string.profile_error_username_too_short;
			break;
		case UserException.LOGIN_INVALID:
			message = R.string.profile_error_username_invalid;
			break;
		case UserException.LOGIN_TAKEN:
			message = R.string.profile_error_username_taken;
			break;
		default:
			message = R.string.profile_error_email_invalid;
		}
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void requestControllerDidReceiveResponse(RequestController controller) {
		if (!loaded) {
			User user = userController.getUser();
			username.setText(user.getLogin());
			email.setText(user.getEmail());
			// Setting the flag here means the success toast below is reserved for saves.
			loaded = true;
			return;
		}
		Toast.makeText(this, R.string.profile_success, Toast.LENGTH_SHORT).show();
	}
}
