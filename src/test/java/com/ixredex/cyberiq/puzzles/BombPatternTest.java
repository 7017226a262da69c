/*
 * Plays the bomb and pattern puzzles through PuzzleRunner, choosing right or wrong moves from each
 * puzzle's own fields, then runs a few seconds of frames and checks how the turn ended. The wire
 * helper reads the cut order from the BombField, and the cut helper drags across that wire. The
 * answer helper works out the tap point of a pattern box from its index.
 */
package com.ixredex.cyberiq.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BombPatternTest {

	/** An uncut wire of the colour next in the order, or (right false) of any other colour. */
	static Wire wire(BombField field, boolean right) {
		// The wire to cut next is the one whose number is wireOrder[nextWireToCut], and the
		// comparison with right picks either that wire or any other uncut one. When none fits,
		// this returns null, and cut then throws on wire.y.
		for (Wire wire : field.wires)
			if (!wire.cut && (wire.wireNumber == field.wireOrder[field.nextWireToCut]) == right)
				return wire;
		return null;
	}

	/** A short drag down across the wire, left of the bomb. */
	static void cut(PuzzleRunner p, Wire wire) {
		// The drag goes from y-4 to y+20, a 24-pixel run, so it makes max(1, 24/5) = 4 moves, to
		// y+2, y+8, y+14 and y+20. The first move crosses the wire, and p.step runs a frame after
		// each move.
		p.run.drag(20, wire.y - 4, 20, wire.y + 20, p::step);
	}

	@Test
	public void bombIsDefusedByCuttingTheWiresInTheListedOrder() {
		// Difficulty 8 has 14 wires with slot 6 hidden.
		PuzzleRunner p = new PuzzleRunner(4, 8);
		BombField field = ((BombScreen) p.turn.puzzle).field;
		// Each right cut must advance nextWireToCut, or this loop never ends.
		while (field.nextWireToCut < field.numberOfWires)
			cut(p, wire(field, true));
		assertTrue(p.turn.puzzle.success);
		// The puzzle's success is set at once, but the turn only ends in a later frame, so frames
		// are run first.
		p.run(3);
		assertTrue(p.turn.turnOver);
		assertTrue(p.turn.success);
	}

	@Test
	public void bombFailsOnAWrongWire() {
		PuzzleRunner p = new PuzzleRunner(4, 8);
		BombField field = ((BombScreen) p.turn.puzzle).field;
		cut(p, wire(field, true));
		cut(p, wire(field, false));
		// The one right cut advanced the count to 1, and the wrong cut left it there.
		assertEquals(1, field.nextWireToCut);
		p.run(3);
		assertTrue(p.turn.turnOver);
		assertFalse(p.turn.success);
	}

	static void answer(PuzzleRunner p, boolean right) {
		PatternField field = ((PatternScreen) p.turn.puzzle).field;
		// The wrong box is the next index, with 7 wrapping to 0, so it always differs from
		// markNumber2.
		int box = right ? field.markNumber2 : (field.markNumber2 + 1) % 8;
		// Column c = box % 4 becomes slot c + c/2, leaving a gap after the second column: slots 0,
		// 1, 3, 4 give x = 32, 96, 224, 288. Row 0 is at y 384 and row 1 at 448, so box 6 is
		// tapped at (224, 448).
		p.tap((box % 4 + box % 4 / 2) * 64 + 32, box / 4 * 64 + 384);
	}

	@Test
	public void patternTurnIsWonByAnsweringBothInstances() {
		PuzzleRunner p = new PuzzleRunner(7, 5);
		PuzzleScreen first = p.turn.puzzle;
		answer(p, true);
		assertTrue(first.success);
		p.run(3);
		// After the first win, the frames bring a second PatternScreen while the turn stays open.
		assertNotSame(first, p.turn.puzzle);
		assertFalse(p.turn.turnOver);
		answer(p, true);
		p.run(3);
		assertTrue(p.turn.turnOver);
		assertTrue(p.turn.success);
	}

	@Test
	public void patternTurnIsLostOnAWrongBox() {
		PuzzleRunner p = new PuzzleRunner(7, 5);
		answer(p, false);
		p.run(3);
		assertTrue(p.turn.turnOver);
		assertFalse(p.turn.success);
	}
}
