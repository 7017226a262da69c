package com.ixredex.cyberiq;

import android.app.Application;

import com.scoreloop.client.android.core.model.Client;

public class MyApplication extends Application {
	
	public static final String EXTRA_USER_ID = "userId";
	
	@Override
    public void onCreate() {
        // Do the general SLAndroid client initialization.
        // We must do it here so that it is valid throughout the application life cycle.
        Client.init(this, "YOUR_SCORELOOP_GAME_SECRET", null);
    }
}
