/*
 * Walks the records menu from the main menu. It opens each of the four record screens and checks
 * that each shows what Settings holds at the time it opens. After each screen it taps back, ending
 * on the main menu.
 */
package com.ixredex.cyberiq.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixredex.cyberiq.CyberIQ;
import com.ixredex.cyberiq.MainMenu;
import com.ixredex.cyberiq.Settings;
import com.ixredex.framework.impl.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordsTest {

	@Test
	public void recordsMenuOpensEachRecordShowingWhatSettingsHolds() {
		GameRunner<CyberIQ> run = new GameRunner<>(CyberIQ.class);
		run.step();
		// These are set before the menu opens. A globalRank of 0 makes GlobalRank open as a first
		// timer, and an iqRating of 0 shows as "???".
		Settings.globalRank = 0;
		Settings.cyberScore = 1234;
		Settings.iqRating = 0;
		run.tap(160, 330);
		assertTrue(run.screen() instanceof RecordsMenu);

		run.tap(80, 100);
		GlobalRank rank = (GlobalRank) run.screen();
		assertTrue(rank.firstTimer);
		// The rank arrives later from the score server; the screen picks it up on its next frame.
		Settings.globalRank = 42;
		run.step();
		assertEquals(42, rank.globalRank);
		// This tap at (80, 445) returns to the records menu, where the next tap opens HighScores.
		run.tap(80, 445);

		run.tap(240, 100);
		HighScores scores = (HighScores) run.screen();
		// Back from the first game's page wraps round to the last.
		run.tap(45, 445);
		assertEquals(7, scores.pageNumber);
		run.tap(160, 450);

		run.tap(80, 300);
		assertEquals(1234, ((CyberScore) run.screen()).cyberScore);
		run.tap(160, 450);

		run.tap(240, 300);
		assertEquals("???", ((IQRating) run.screen()).iqRating);
		run.tap(160, 450);
		// IQRating takes its text from Settings when it opens, so the screen is reopened after the
		// change to show "112".
		Settings.iqRating = 112;
		run.tap(240, 300);
		assertEquals("112", ((IQRating) run.screen()).iqRating);
		run.tap(160, 450);

		// This back tap, from the records menu, leads to the main menu.
		run.tap(160, 450);
		assertTrue(run.screen() instanceof MainMenu);
	}
}
