package com.ixredex.cyberiq;

import com.ixredex.framework.Game;
import com.ixredex.framework.Screen;

public class FreePlayScreen extends Screen {

	public FreePlayScreen(Game game, int puzzleNumber, int modeNumber, boolean instructions) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void present(float deltaTime) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
