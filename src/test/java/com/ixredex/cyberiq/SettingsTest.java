/*
 * Checks Settings in three ways. Saving to the game's files and starting a new game restores each
 * saved field. FreePlay and Versus scores are kept as tested and summed into the CyberScore. The
 * IQ rating appears only after a FreePlay score and then follows score and age. clearScores swaps
 * in fresh zeroed arrays, since these scores are static and shared between tests.
 */
package com.ixredex.cyberiq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixredex.framework.impl.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	static void clearScores() {
		// Eight puzzles with five FreePlay scores each, and one Versus score for each of eight
		// bots.
		Settings.freeplayScores = new int[8][5];
		Settings.versesScores = new int[8];
		Settings.survivalScore = 0;
	}

	@Test
	public void savedSettingsAreLoadedWhenTheGameStartsAgain() {
		GameRunner<CyberIQ> run = new GameRunner<>(CyberIQ.class);
		run.step();
		clearScores();
		Settings.name = "ADA";
		Settings.age = 12;
		Settings.instructionsOn = false;
		Settings.levelReached = 3;
		Settings.typerReached = 2;
		Settings.globalRank = 77;
		Settings.survivalScore = 9;
		Settings.addFreePlayScore(7, 40);
		Settings.addVersesScore(2, 150);
		// Read after both scores are added, so the loaded rating is compared with the value
		// present at save time.
		int iq = Settings.iqRating;
		Settings.save(run.game.getFileIO());

		Settings.name = "Human";
		Settings.age = 0;
		Settings.instructionsOn = true;
		Settings.levelReached = Settings.typerReached = Settings.cyberScore = Settings.iqRating = 0;
		Settings.globalRank = 0;
		clearScores();
		// A new start runs Loading, which reads the file back.
		new GameRunner<>(CyberIQ.class).step();

		assertEquals("ADA", Settings.name);
		assertEquals(12, Settings.age);
		assertFalse(Settings.instructionsOn);
		assertEquals(3, Settings.levelReached);
		assertEquals(2, Settings.typerReached);
		assertEquals(77, Settings.globalRank);
		assertEquals(9, Settings.survivalScore);
		assertEquals(40, Settings.freeplayScores[7][0]);
		assertEquals(150, Settings.versesScores[2]);
		// The CyberScore is rebuilt from the loaded scores, 150 + 40 + 9 = 199, even though
		// cyberScore itself was zeroed.
		assertEquals(199, Settings.cyberScore);
		assertEquals(iq, Settings.iqRating);
	}

	@Test
	public void keepsTheFiveBestFreePlayScoresAndTheBestRatingPerBotInTheCyberScore() {
		clearScores();
		Settings.survivalScore = 7;
		for (int score : new int[] { 50, 80, 20, 80, 90, 10, 60 })
			Settings.addFreePlayScore(3, score);
		// Seven scores become a sorted top five: both 80s are kept, and 20 and 10 drop out.
		assertArrayEquals(new int[] { 90, 80, 80, 60, 50 }, Settings.freeplayScores[3]);

		Settings.addVersesScore(5, 300);
		Settings.addVersesScore(5, 200);
		// A lower Versus score does not replace a higher one.
		assertEquals(300, Settings.versesScores[5]);
		Settings.addVersesScore(5, 400);
		assertEquals(400, Settings.versesScores[5]);
		// The CyberScore info page: Versus ratings, FreePlay top fives and the Survival best.
		assertEquals(400 + 90 + 80 + 80 + 60 + 50 + 7, Settings.cyberScore);
	}

	@Test
	public void iqStaysUnknownUntilThereIsAFreePlayScoreThenFollowsScoreAndAge() {
		clearScores();
		Settings.age = 30;
		Settings.updateIQ();
		// With no FreePlay score the rating stays 0, whatever the age.
		assertEquals(0, Settings.iqRating);

		Settings.addFreePlayScore(0, 200);
		int adult = Settings.iqRating;
		// IQRating shows ratings under 30 as ???.
		assertTrue(adult >= 30);
		Settings.addFreePlayScore(1, 400);
		assertTrue(Settings.iqRating > adult);
		int better = Settings.iqRating;
		Settings.age = 8;
		Settings.updateIQ();
		// The same scores give a higher rating at a younger age.
		assertTrue(Settings.iqRating > better);
	}
}
