package com.ixredex.cyberiq.puzzles;

import android.view.MotionEvent;

import com.ixredex.cyberiq.CyberIQ;
import com.ixredex.cyberiq.Settings;
import com.ixredex.cyberiq.VersesPuzzle;
import com.ixredex.framework.impl.GameRunner;

/**
 * One puzzle turn as a match runs it: the game started (assets loaded), a VersesPuzzle for the
 * puzzle and difficulty, its instructions page closed with READY, and then each frame fed the
 * touches that went through the game's input handler.
 */
public class PuzzleRunner {
	public final GameRunner<CyberIQ> run;
	public final VersesPuzzle turn;

	public PuzzleRunner(int puzzleNumber, int difficulty) {
		run = new GameRunner<>(CyberIQ.class);
		// One frame so the game loads its assets before a turn is built.
		run.step();
		// Instructions are forced on, so the turn opens on the page that the READY tap at (160,
		// 305) closes. turn.puzzle stays null until then.
		Settings.instructionsOn = true;
		turn = new VersesPuzzle(run.game, puzzleNumber, difficulty);
		step();
		tap(160, 305);
		while (turn.puzzle == null)
			step();
	}

	public void step() {
		turn.update(run.game.getInput().getTouchEvents(), GameRunner.FRAME);
		turn.present();
	}

	/** Frames until the given seconds have passed, or the turn is over. */
	public void run(float seconds) {
		for (float t = 0; t < seconds && !turn.turnOver; t += GameRunner.FRAME)
			step();
	}

	/**
	 * Unlike GameRunner.tap, the frame after the touch steps the turn, which is not the game's
	 * screen.
	 */
	public void tap(int x, int y) {
		run.touch(MotionEvent.ACTION_DOWN, x, y);
		run.touch(MotionEvent.ACTION_UP, x, y);
		step();
	}
}
