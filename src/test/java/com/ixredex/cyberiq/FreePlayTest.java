/*
 * Drives the game by taps from the main menu into a FreePlay round and answers its Pattern
 * instances right or wrong. It then checks the result screen, the retry path and the top five
 * scores for puzzle 7 kept in Settings.
 */
package com.ixredex.cyberiq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.ixredex.cyberiq.puzzles.PuzzleScreen;
import com.ixredex.framework.impl.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreePlayTest {
	GameRunner<CyberIQ> run;

	/** Plays the five Pattern instances, right while rights lasts; returns the sum of their points. */
	int round(FreePlayScreen fs, int rights) throws Exception {
		int sum = 0;
		// Loops until this FreePlayScreen is no longer the current screen. Frames step while no
		// puzzle has been dealt or the dealt puzzle is locked.
		while (run.screen() == fs) {
			PuzzleScreen p = fs.turn.puzzle;
			if (p != null && !p.puzzleLocked) {
				// rights-- > 0 tests the value before the decrement, so with rights 1 the first
				// instance is answered right and every later one wrong.
				VersesTest.answer(run, p, rights-- > 0);
				sum += p.instanceScore - p.instanceLoss;
			} else
				run.step();
		}
		return sum;
	}

	@Test
	public void roundsFromTheMenuAreScoredStoredAndRecorded() throws Exception {
		Settings.instructionsOn = true;
		// Resets puzzle 7's five stored scores to zero, so the final array check starts from a
		// known state.
		Settings.freeplayScores[7] = new int[5];
		run = new GameRunner<>(CyberIQ.class);
		run.step();
		run.tap(160, 255);
		run.tap(240, 360);
		run.tap(160, 232);
		FreePlayScreen fs = (FreePlayScreen) run.screen();
		assertEquals(3, fs.turn.difficulty);
		assertTrue(fs.turn.instructionsOn);
		run.tap(160, 305);
		int first = round(fs, 1);
		FreePlayResult result = (FreePlayResult) run.screen();
		assertEquals(first, result.score);
		assertFalse(result.newRecord);
		run.run(4);
		run.tap(266, 440);
		// The wait before the first instance clears the result screen; its MENU button is gone.
		run.savePng("target/retry.png");
		assertEquals(Color.BLACK, BitmapFactory.decodeFile("target/retry.png").getPixel(54, 425));
		fs = (FreePlayScreen) run.screen();
		// A retry keeps the puzzle and the difficulty but turns instructions off.
		assertTrue(fs.turn.puzzleNumber == 7 && fs.turn.difficulty == 3 && !fs.turn.instructionsOn);
		// Five right answers always beat one right and four wrong.
		int second = round(fs, 5);
		assertTrue(((FreePlayResult) run.screen()).newRecord);
		// The new, higher score goes first and the earlier one moves down, so the array stays in
		// descending order.
		assertArrayEquals(new int[] { second, first, 0, 0, 0 }, Settings.freeplayScores[7]);
	}
}
