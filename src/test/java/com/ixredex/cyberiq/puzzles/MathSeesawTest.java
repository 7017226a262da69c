package com.ixredex.cyberiq.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MathSeesawTest {

	/** Plays a Math turn, tapping the answer's box, or the next box when right is false. */
	private boolean playMath(boolean right) {
		PuzzleRunner r = new PuzzleRunner(0, 10);
		while (!r.turn.turnOver) {
			MathScreen math = (MathScreen) r.turn.puzzle;
			// The eight options all differ and the marked box holds the answer.
			for (int g = 0; g < 8; g++)
				for (int h = 0; h < g; h++)
					assertNotEquals(math.options[g], math.options[h]);
			assertEquals(math.answer, math.options[math.markNumber]);
			// The same 2-by-4 box layout as the Pattern puzzle, with a gap between columns 1 and
			// 2.
			int j = right ? math.markNumber : (math.markNumber + 1) % 8;
			r.tap((j % 4 + (j % 4) / 2) * 64 + 32, j / 4 * 64 + 384);
			// Lets this instance end before the loop reads turn.puzzle again. The loop exits once
			// the turn is over.
			r.run(3);
		}
		return r.turn.success;
	}

	/** Plays a Seesaw turn, tapping the right button, or the next one when right is false. */
	private boolean playSeesaw(boolean right) {
		PuzzleRunner r = new PuzzleRunner(6, 10);
		while (!r.turn.turnOver) {
			SeesawScreen seesaw = (SeesawScreen) r.turn.puzzle;
			// The answer follows weight times distance of the weights on each side.
			int torque = 0;
			for (int d = 1; d <= seesaw.positions; d++)
				torque += (seesaw.right[d] - seesaw.left[d]) * d;
			// answer is 0 when the left side outweighs, 1 when balanced and 2 when the right side
			// does. The buttons sit at x = 54, 160 and 266.
			assertEquals(Integer.signum(torque) + 1, seesaw.answer);
			int j = right ? seesaw.answer : (seesaw.answer + 1) % 3;
			r.tap(j * 106 + 54, 430);
			r.run(3);
		}
		return r.turn.success;
	}

	@Test
	public void mathIsWonByTappingTheAnswerAndLostOnAnotherBox() {
		// Each play builds its own PuzzleRunner, so the lost turn starts fresh.
		assertTrue(playMath(true));
		assertFalse(playMath(false));
	}

	@Test
	public void seesawIsWonByTheRightWayAndLostOnAnother() {
		assertTrue(playSeesaw(true));
		assertFalse(playSeesaw(false));
	}
}
