/*
 * Plays the goalie and scale puzzles until the turn ends, and checks that right play wins and a
 * miss or a wrong shape loses. The scale taps go through tapShape, which splits the 320-pixel
 * width into one box per shape.
 */
package com.ixredex.cyberiq.puzzles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoalieScaleTest {

	@Test
	public void goalieTurnIsWonByTappingThePucksAway() {
		// Difficulty 8: three instances of four fast pucks.
		PuzzleRunner p = new PuzzleRunner(2, 8);
		while (!p.turn.turnOver) {
			Puck coming = null;
			// The last puck in the list that moves down (dirY > 0) below y 330 is the one tapped,
			// at its centre, 15 pixels in. Each tap also runs a frame, and with no such puck the
			// loop just steps.
			for (Puck puck : ((GoalieScreen) p.turn.puzzle).pucks)
				if (puck.dirY > 0 && puck.y > 330)
					coming = puck;
			if (coming != null)
				p.tap((int) coming.x + 15, (int) coming.y + 15);
			else
				p.step();
		}
		assertTrue(p.turn.success);
	}

	@Test
	public void goalieTurnIsLostWhenAPuckReachesTheGoal() {
		PuzzleRunner p = new PuzzleRunner(2, 1);
		// Well inside the 31-second turn: the first instance ends on a goal, not on the clock.
		p.run(11);
		assertTrue(p.turn.turnOver);
		assertFalse(p.turn.success);
	}

	@Test
	public void scaleTurnIsWonByTappingTheHeaviestShape() {
		// Difficulty 9: three instances of six shapes.
		PuzzleRunner p = new PuzzleRunner(3, 9);
		while (!p.turn.turnOver) {
			ScaleScreen scale = (ScaleScreen) p.turn.puzzle;
			// Taps only while the puzzle is unlocked, so no taps land while it is locked.
			if (!scale.puzzleLocked)
				tapShape(p, scale.heaviest);
			p.step();
		}
		assertTrue(p.turn.success);
	}

	@Test
	public void scaleTurnIsLostOnAnotherShape() {
		PuzzleRunner p = new PuzzleRunner(3, 1);
		tapShape(p, (((ScaleScreen) p.turn.puzzle).heaviest + 1) % 3);
		p.run(3);
		assertTrue(p.turn.turnOver);
		assertFalse(p.turn.success);
	}

	private void tapShape(PuzzleRunner p, int shape) {
		// Integer division: with 6 shapes, each box is 53 pixels wide, so shape 2 is tapped at x =
		// 106 + 26 = 132, y 405.
		int boxWidth = 320 / ((ScaleScreen) p.turn.puzzle).numberOfShapes;
		p.tap(shape * boxWidth + boxWidth / 2, 405);
	}
}
