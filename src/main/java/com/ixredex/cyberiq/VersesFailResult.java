package com.ixredex.cyberiq;

import com.ixredex.framework.Game;
import com.ixredex.framework.Screen;

public class VersesFailResult extends Screen {

	public VersesFailResult(Game game, int botNumber) {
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
