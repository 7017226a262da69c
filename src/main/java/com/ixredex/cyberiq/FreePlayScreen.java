package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

/**
 * A free-play round: five instances of one puzzle at one level, scored by what each instance
 * earned less what it lost. A VersesPuzzle shows the instructions page and builds each instance,
 * but its turn rules (instance count, turn time, ending on the first failure) are not used: every
 * instance runs until the puzzle itself ends it.
 */
public class FreePlayScreen extends Screen {
	static final int INSTANCES = 5;

	Graphics graphics;
	VersesPuzzle turn;
	int score;

	public FreePlayScreen(Game game, int puzzleNumber, int modeNumber, boolean instructions) {
		super(game);
		graphics = game.getGraphics();
		turn = new VersesPuzzle(game, puzzleNumber, modeNumber);
		// A retry skips the instructions whatever the setting.
		turn.instructionsOn = instructions && turn.instructionsOn;
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The turn handles the instructions page and its READY button, then moves to Launch.
		if (turn.status == VersesPuzzle.Status.Instructions)
			turn.update(touchEvents, deltaTime);
		if (turn.status == VersesPuzzle.Status.Launch) {
			// The instance is counted before it launches, so the top bar names the one being
			// played.
			turn.instanceNumber++;
			turn.launchPuzzle();
			turn.status = VersesPuzzle.Status.Play;
		}
		if (turn.status == VersesPuzzle.Status.Play) {
			turn.puzzle.update(touchEvents, deltaTime);
			if (turn.puzzle.instanceOver) {
				// Each instance adds its net result, so one that loses more than it earns lowers
				// the score.
				score += turn.puzzle.instanceScore - turn.puzzle.instanceLoss;
				// The fifth instance to end sends the round total to the result screen.
				if (turn.instanceNumber < INSTANCES)
					turn.status = VersesPuzzle.Status.Launch;
				else
					game.setScreen(new FreePlayResult(game, turn.puzzleNumber, turn.difficulty, score));
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		if (turn.status == VersesPuzzle.Status.Instructions) {
			graphics.drawBackground(true, Color.BLACK);
			turn.present();
			return;
		}
		// The same top bar as VersesPuzzle's, with the score where its countdown is.
		graphics.fillRect(0, 0, 320, 30, Color.BLACK);
		graphics.drawLine(0, 30, 320, 30, 1, Color.WHITE);
		graphics.drawText("Question " + turn.instanceNumber + " of " + INSTANCES, 37, 22, 0, 1, 17, Color.WHITE);
		graphics.drawText("" + score, 280, 22, 2, 1, 18, Color.WHITE);
		turn.puzzle.present();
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
