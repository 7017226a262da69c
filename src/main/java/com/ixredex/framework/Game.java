package com.ixredex.framework;

/**
 * What a screen can ask of the running game: its input, files, drawing, sound, the screen change
 * and the score service.
 */
public interface Game {
	Input getInput();

	FileIO getFileIO();

	Graphics getGraphics();

	Audio getAudio();

	void setScreen(Screen screen);

	/**
	 * The render loop calls this twice each frame, so it must never return null.
	 */
	Screen getCurrentScreen();

	Screen getStartScreen();

	void submitScore();

	void leaderBoard();

	void profile();
}
