/*
 * Tests the score features, run in this process by the Session: getting a global rank, the
 * leaderboard and its pages, adding a friend, and saving a profile. Each test starts a fresh game.
 * rival adds another user's score straight to the session, while submit goes through the game's
 * own submitScore. Request answers are posted to the main looper, so they arrive only when it
 * idles: run.step idles it, and so does open after it builds an activity.
 */
package com.ixredex.cyberiq.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixredex.cyberiq.CyberIQ;
import com.ixredex.cyberiq.R;
import com.ixredex.cyberiq.Settings;
import com.ixredex.framework.impl.GameRunner;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoresTest {
	GameRunner<CyberIQ> run;

	@Before
	public void start() {
		run = new GameRunner<>(CyberIQ.class);
		run.step();
	}

	/** Another player and score, put in the stand-in as a submission of theirs. */
	static void rival(String name, int result) {
		// Score's mode is left at 0, the only mode ranked and listed.
		Score score = new Score(result, null);
		score.setUser(new User(name));
		Session.getCurrentSession().submit(score);
	}

	void submit(int cyberScore) {
		Settings.cyberScore = cyberScore;
		run.game.submitScore();
		// The step's idle delivers the posted answer to the submission.
		run.step();
	}

	/** The activity that the starter started last, built and answered. */
	static <T extends Activity> T open(Class<T> type, Activity starter) {
		// This reads the intent the starter last sent and checks its target class. It then builds
		// that activity with setup, which runs its create, start and resume, and idles the looper
		// so that requests made on opening get their answers.
		Intent intent = shadowOf(starter).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static String row(LeaderboardActivity board, int i) {
		// Builds one row with no view to reuse and returns its rank, name and score, joined by
		// spaces.
		View row = board.adapter.getView(i, null, (ListView) board.findViewById(R.id.leaderboard_List));
		return ((TextView) row.findViewById(R.id.leaderboard_listitem_rank)).getText() + " "
				+ ((TextView) row.findViewById(R.id.leaderboard_listitem_username)).getText() + " "
				+ ((TextView) row.findViewById(R.id.leaderboard_listitem_score)).getText();
	}

	@Test
	public void getRankShowsTheRankTheCyberScoreEarnsAndTheStandardButtons() {
		rival("Rival", 900);
		Settings.cyberScore = 500;
		Settings.globalRank = 0;
		run.game.setScreen(new GlobalRank(run.game));
		run.tap(160, 355);
		// After the tap, one more step lets the posted ranking reach Settings and the screen. Rank
		// 2 follows because only the rival's 900 is above 500.
		run.step();
		assertEquals(2, Settings.globalRank);
		GlobalRank screen = (GlobalRank) run.screen();
		assertEquals(2, screen.globalRank);
		assertFalse(screen.firstTimer);
	}

	@Test
	public void leaderboardListsBothInRankOrderAndARowsPlayerBecomesAFriend() {
		rival("Rival", 900);
		submit(500);
		run.game.leaderBoard();
		LeaderboardActivity board = open(LeaderboardActivity.class, run.game);
		assertEquals(2, board.adapter.getCount());
		assertEquals("1 Rival 900", row(board, 0));
		// "Player" is the session's own user.
		assertEquals("2 Player 500", row(board, 1));

		((ListView) board.findViewById(R.id.leaderboard_List)).performItemClick(null, 0, 0);
		UserActivity user = open(UserActivity.class, board);
		assertEquals("Rival", ((TextView) user.findViewById(android.R.id.title)).getText().toString());
		// The rival is not yet a buddy. Once the looper delivers addAsBuddy's answer, the two
		// buttons swap.
		assertTrue(user.add.isEnabled());
		assertFalse(user.remove.isEnabled());
		user.add.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(user.add.isEnabled());
		assertTrue(user.remove.isEnabled());
	}

	@Test
	public void leaderboardPagesByTen() {
		// The 11 scores run from 1000 down to 990, all different, so the ranks are 1 to 11. The
		// first page holds 10 of them, and the next page holds only "11 P10 990".
		for (int i = 0; i < 11; i++)
			rival("P" + i, 1000 - i);
		run.game.leaderBoard();
		LeaderboardActivity board = open(LeaderboardActivity.class, run.game);
		assertEquals(10, board.adapter.getCount());
		assertFalse(board.prev.isEnabled());
		board.next.performClick();
		// The status reads loading until the idle runs the posted answer, which clears it.
		assertEquals(board.getString(R.string.loading), board.status.getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", board.status.getText().toString());
		assertEquals(1, board.adapter.getCount());
		assertEquals("11 P10 990", row(board, 0));
		assertTrue(board.prev.isEnabled());
		assertFalse(board.next.isEnabled());
	}

	@Test
	public void profileSavesANameTheLeaderboardShowsAndRefusesOnesThatBreakTheRules() {
		rival("Rival", 900);
		submit(500);
		run.game.profile();
		ProfileActivity profile = open(ProfileActivity.class, run.game);
		assertEquals("Player", profile.username.getText().toString());
		// Each row gives a login, an e-mail and the expected toast. "Al" is too short, "A ce"
		// holds a space, "rival" matches "Rival" ignoring case, and "ace@" has no host part.
		// "Ace2" passes the login rules, so its e-mail decides. A refused change alters nothing,
		// so the player keeps "Ace" and its e-mail.
		String[][] saves = {
				{ "Ace", "ace@example.com", profile.getString(R.string.profile_success) },
				{ "Al", "", profile.getString(R.string.profile_error_username_too_short) },
				{ "A ce", "", profile.getString(R.string.profile_error_username_invalid) },
				{ "rival", "", profile.getString(R.string.profile_error_username_taken) },
				{ "Ace2", "ace@", profile.getString(R.string.profile_error_email_invalid) } };
		for (String[] save : saves) {
			profile.username.setText(save[0]);
			profile.email.setText(save[1]);
			profile.findViewById(R.id.button_save_profile).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(save[0], save[2], ShadowToast.getTextOfLatestToast());
		}
		User player = Session.getCurrentSession().getUser();
		assertEquals("Ace", player.getLogin());
		assertEquals("ace@example.com", player.getEmail());

		run.game.leaderBoard();
		// The player's score refers to the same User object, so the renamed login shows in row 1.
		assertEquals("2 Ace 500", row(open(LeaderboardActivity.class, run.game), 1));
	}
}
