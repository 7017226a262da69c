package com.ixredex.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixredex.cyberiq.Settings;
import com.ixredex.cyberiq.records.LeaderboardActivity;
import com.ixredex.cyberiq.records.ProfileActivity;
import com.ixredex.cyberiq.records.ScoreManager;
import com.ixredex.framework.Audio;
import com.ixredex.framework.FileIO;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

/**
 * The Activity that runs a game: screens draw on a 320x480 frame buffer that the render view
 * shows scaled, and touches come back in the same 320x480 coordinates.
 */
public abstract class AndroidGame extends Activity implements Game {
	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	ScoreManager scoreManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// While this activity is showing, the volume keys control the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Fixed size: every screen draws in 320x480 whatever the display is.
		Bitmap frameBuffer = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(getAssets());
		// Input gets the buffer's size, so touches come back in the coordinates screens draw in.
		input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
		// Runs after graphics, files and audio exist, so the start screen can use them in its
		// constructor.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen resumes before the render thread starts, so its first update sees a resumed
		// screen.
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The render thread stops first, so update never runs on a paused screen. Disposal happens
		// only when the activity is closing.
		renderView.pause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	public Input getInput() {
		return input;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public Audio getAudio() {
		return audio;
	}

	/**
	 * The screen left is paused (where screens save their progress) and disposed before the new
	 * one resumes.
	 */
	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		// The new screen resumes before it becomes current, so the loop never updates it before it
		// has resumed.
		screen.resume();
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	/**
	 * Uploads the CyberScore; the rank that comes back lands in Settings.globalRank.
	 */
	public void submitScore() {
		if (scoreManager == null)
			scoreManager = new ScoreManager();
		scoreManager.UploadScore(Settings.cyberScore);
	}

	public void leaderBoard() {
		startActivity(new Intent(this, LeaderboardActivity.class));
	}

	public void profile() {
		startActivity(new Intent(this, ProfileActivity.class));
	}
}
