package com.ixredex.cyberiq.records;

import android.app.Activity;

public class ProfileActivity extends Activity {
}
