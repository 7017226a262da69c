/*
 * Plays the card-matching and gem puzzles by reading their screens. cardOf finds a card by value,
 * so skip 0 and skip 1 give the two cards of a pair, and tapCard taps 25 and 35 pixels into the
 * card. tapJar waits until the jars are covered, then taps the jar holding the most gems, or the
 * one after it.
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
public class CardGemTest {

	static void tapCard(PuzzleRunner p, Card card) {
		p.tap(card.x + 25, card.y + 35);
	}

	static Card cardOf(CardScreen screen, int value, int skip) {
		for (Card card : screen.cards)
			if (card.value == value && skip-- == 0)
				return card;
		return null;
	}

	@Test
	public void cardTurnIsWonByTurningThePairs() {
		PuzzleRunner p = new PuzzleRunner(1, 10);
		CardScreen screen = (CardScreen) p.turn.puzzle;
		// Value v's two cards are tapped in turn for every v below pairs.
		for (int v = 0; v < screen.pairs; v++) {
			tapCard(p, cardOf(screen, v, 0));
			tapCard(p, cardOf(screen, v, 1));
		}
		p.run(5);
		assertTrue(p.turn.turnOver);
		assertTrue(p.turn.success);
	}

	@Test
	public void cardTurnIsLostByMismatchesAndTapsWaitWhileAWrongPairShows() {
		PuzzleRunner p = new PuzzleRunner(1, 1);
		CardScreen screen = (CardScreen) p.turn.puzzle;
		for (int i = 0; i < screen.wrongLimit; i++) {
			// Each round turns a card of pair 0, then a card of value 1 for a mismatch, then the
			// other card of pair 0. The assertion shows that the third tap is ignored while the
			// wrong pair shows. Waiting 1.5 seconds lets the pair turn back before the next round,
			// and wrongLimit mismatches lose the turn.
			tapCard(p, cardOf(screen, 0, 0));
			tapCard(p, cardOf(screen, 1, 0));
			tapCard(p, cardOf(screen, 0, 1));
			assertFalse(cardOf(screen, 0, 1).flipped);
			p.run(1.5f);
		}
		p.run(5);
		assertTrue(p.turn.turnOver);
		assertFalse(p.turn.success);
	}

	static void tapJar(PuzzleRunner p, GemScreen screen, boolean fullest) {
		// The test waits for the cover before tapping; if covered never becomes true, this loop
		// does not end.
		while (!screen.covered)
			p.step();
		int best = 0;
		for (int j = 1; j < screen.jars.length; j++)
			if (screen.jars[j].gemsPlaced > screen.jars[best].gemsPlaced)
				best = j;
		int j = fullest ? best : (best + 1) % screen.jars.length;
		p.tap(screen.jarX(j) + 28, 340);
	}

	@Test
	public void gemTurnIsWonByTappingTheFullestJarOfEachInstance() {
		PuzzleRunner p = new PuzzleRunner(5, 9);
		while (!p.turn.turnOver) {
			GemScreen screen = (GemScreen) p.turn.puzzle;
			tapJar(p, screen, true);
			// The test steps until a new GemScreen replaces this one or the turn ends, so the next
			// pass reads the new screen.
			while (p.turn.puzzle == screen && !p.turn.turnOver)
				p.step();
		}
		assertTrue(p.turn.success);
	}

	@Test
	public void gemTurnIsLostOnAnotherJar() {
		PuzzleRunner p = new PuzzleRunner(5, 1);
		tapJar(p, (GemScreen) p.turn.puzzle, false);
		p.run(5);
		assertTrue(p.turn.turnOver);
		assertFalse(p.turn.success);
	}
}
