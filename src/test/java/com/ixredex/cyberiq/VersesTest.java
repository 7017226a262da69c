package com.ixredex.cyberiq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixredex.cyberiq.VersesScreen.GameState;
import com.ixredex.cyberiq.puzzles.PatternField;
import com.ixredex.cyberiq.puzzles.PatternScreen;
import com.ixredex.cyberiq.puzzles.PuzzleScreen;
import com.ixredex.cyberiq.typer.VersesTyper1;
import com.ixredex.cyberiq.typer.VersesTyperFinal;
import com.ixredex.framework.impl.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersesTest {
	GameRunner<CyberIQ> run;

	/** Taps the right box, or a wrong one, of a pattern puzzle; its field is read by reflection. */
	static void answer(GameRunner<CyberIQ> run, PuzzleScreen p, boolean right) throws Exception {
		Field f = PatternScreen.class.getDeclaredField("field");
		f.setAccessible(true);
		int q = 0;
		// The first box whose isWinner matches the wanted answer.
		while (((PatternField) f.get(p)).isWinner(q) != right)
			q++;
		// Four boxes to a row, 64 pixels apart from y 384. Columns 2 and 3 shift one box right, so
		// q 2 taps x 3 * 64 + 32 = 224 and q 5 taps 96, 448.
		run.tap((q % 4 + q % 4 / 2) * 64 + 32, q / 4 * 64 + 384);
	}

	/** A human turn on Pattern for 10 points, answered right or wrong. */
	void humanTurn(VersesScreen vs, boolean right) throws Exception {
		while (vs.state != GameState.ChooseHuman)
			run.step();
		vs.puzzleNumber = 7;
		run.tap(288, 448);
		while (vs.state == GameState.PlayHuman) {
			PuzzleScreen p = vs.puzzle.puzzle;
			if (p != null && !p.puzzleLocked)
				answer(run, p, right);
			else
				run.step();
		}
	}

	/**
	 * A bot turn where every tap is a miss, which raises the bot's accuracy until the turn ends in
	 * a sure success: the tapped button never has the icon's colour, and no tap is made on a frame
	 * where a new icon appears.
	 */
	void botTurn(VersesScreen vs) {
		while (vs.state != GameState.PlayBot)
			run.step();
		Bot b = vs.bot;
		while (vs.state == GameState.PlayBot) {
			// Step instead of tapping when the next icon would appear within this frame.
			if (b.computeTime + GameRunner.FRAME > b.attackInstance)
				run.step();
			else
				run.tap(b.iconColor == b.colors[0] ? 240 : 80, 405);
		}
		assertTrue(vs.botTurnSuccess);
	}

	GameRunner<CyberIQ> start(int levelReached, int typerReached) {
		Settings.levelReached = levelReached;
		Settings.typerReached = typerReached;
		Settings.instructionsOn = false;
		// Fresh ratings, so checks on versesScores start from 0.
		Settings.versesScores = new int[8];
		run = new GameRunner<>(CyberIQ.class);
		run.step();
		run.tap(160, 180);
		return run;
	}

	/** Taps through a story screen; a tap while a message types only finishes it, so frames pass. */
	void story(Class<?> type) {
		while (type.isInstance(run.screen())) {
			run.tap(160, 240);
			run.run(0.2f);
		}
	}

	@Test
	public void wonMatchSavesTheRatingAndUnlocksTheNextBot() throws Exception {
		start(1, 8).tap(160, 120);
		run.step();
		run.tap(160, 390);
		VersesScreen vs = (VersesScreen) run.screen();
		// 10 points a human turn: three turns beat ClunkBot's 21, two bot turns cannot reach it.
		for (int turn = 0; turn < 3; turn++) {
			humanTurn(vs, true);
			if (turn < 2)
				botTurn(vs);
		}
		while (vs.state != GameState.FinishGame)
			run.step();
		// 3 after this win; the lost match below shows 4.
		assertEquals(3, vs.light.showNumber);
		while (!(run.screen() instanceof VersesWinResult))
			run.step();
		// Beating the first bot raises levelReached from 1 to 2.
		assertEquals(2, Settings.levelReached);
		assertTrue(Settings.versesScores[0] > 0);
		// The rating counts up a point a frame, under 200 here, before the buttons answer.
		run.run(8);
		run.tap(54, 440);
		run.tap(160, 180);
		run.tap(160, 200);
		// Bot 1 is the one just unlocked; bot 0 was beaten.
		assertEquals(1, ((VersesProfile) run.screen()).botNumber);
	}

	@Test
	public void anInstanceNotYetTouchedIsDealtAgainWhenTheGameComesBack() {
		start(1, 8);
		run.game.setScreen(new VersesScreen(run.game, 0));
		VersesScreen vs = (VersesScreen) run.screen();
		while (vs.state != GameState.ChooseHuman)
			run.step();
		run.tap(288, 448);
		while (vs.puzzle.puzzle == null)
			run.step();
		PuzzleScreen dealt = vs.puzzle.puzzle;
		// Pausing and resuming deals a new instance in place of the untouched one.
		run.activity.pause().resume();
		assertTrue(vs.puzzle.puzzle != dealt);
	}

	@Test
	public void lostMatchEndsInFailResultAndUnlocksNothing() throws Exception {
		start(1, 8);
		run.game.setScreen(new VersesScreen(run.game, 0));
		VersesScreen vs = (VersesScreen) run.screen();
		// Starting the bot on 20 makes the match one the human loses.
		vs.botScore = 20;
		humanTurn(vs, false);
		botTurn(vs);
		while (vs.state != GameState.FinishGame)
			run.step();
		assertEquals(4, vs.light.showNumber);
		while (!(run.screen() instanceof VersesFailResult))
			run.step();
		assertEquals(1, Settings.levelReached);
		assertEquals(0, Settings.versesScores[0]);
		// Retrying replays the same bot, number 0.
		run.tap(266, 440);
		assertEquals(0, ((VersesScreen) run.screen()).botNumber);
	}

	@Test
	public void storyScreenOpensBeforeTheProfileOnlyOnce() {
		start(2, 1).tap(160, 200);
		run.step();
		assertTrue(run.screen() instanceof VersesTyper1);
		story(VersesTyper1.class);
		// Finishing the story records it, so it isn't shown again.
		assertEquals(2, Settings.typerReached);
		run.step();
		assertTrue(((VersesProfile) run.screen()).botNumber == 1 && !((VersesProfile) run.screen()).prelude);
	}

	@Test
	public void finalStoryLeadsToCompletionWithTheTotalRating() throws Exception {
		start(8, 8);
		Settings.versesScores[0] = 100;
		Settings.versesScores[7] = 23;
		run.game.setScreen(new VersesTyperFinal(run.game));
		story(VersesTyperFinal.class);
		// The total of all bot ratings: 100 + 23 = 123.
		assertEquals(123, ((VersesCompletion) run.screen()).totalRating);
		run.step();
		run.tap(160, 440);
		assertTrue(run.screen() instanceof MainMenu);
	}
}
