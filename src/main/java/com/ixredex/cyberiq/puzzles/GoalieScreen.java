package com.ixredex.cyberiq.puzzles;

import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;

public class GoalieScreen extends PuzzleScreen {

	public GoalieScreen(Game game, int gameType, int instanceNumber, int difficulty) {
		this.graphics = game.getGraphics();
		this.difficulty = difficulty;
		this.state = PuzzleState.A;
	}

	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime) {
	}

	@Override
	public void present() {
	}
}
