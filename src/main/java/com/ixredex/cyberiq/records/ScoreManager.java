/*
 * Uploads a score, then fetches the current user's global ranking and stores it in
 * Settings.globalRank. One observer serves both controllers: a finished score submission starts
 * the ranking request for mode 0, and a finished ranking request writes the rank. A new rank
 * therefore arrives only after UploadScore has run. Failed requests are dropped and leave
 * Settings.globalRank unchanged.
 */
package com.ixredex.cyberiq.records;

import com.ixredex.cyberiq.Settings;
import com.scoreloop.client.android.core.controller.RankingController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;

public class ScoreManager implements RequestControllerObserver {
	final ScoreController scoreController = new ScoreController(this);
	final RankingController globalRankingController = new RankingController(this);
	UserController myUserController;
	
	public ScoreManager() {
		myUserController = new UserController(this);
		// Set here so the ranking is computed against the global score list.
		globalRankingController.setSearchList(SearchList.getGlobalScoreSearchList());
	}
	
	@Override
	public void requestControllerDidFail(RequestController controller, Exception exception) {
	}

	@Override
	public void requestControllerDidReceiveResponse(RequestController rController) {
		// Responses are told apart by object identity, since both controllers report to this one
		// observer.
		if (rController == scoreController) {
			globalRankingController.loadRankingForUserInGameMode(Session.getCurrentSession().getUser(), 0);
		}
		
		if (rController == globalRankingController) {
			Settings.globalRank = globalRankingController.getRanking().getRank();
		}
		
	}

	public void UploadScore(double scoreToUpload) {
		Score score = new Score(scoreToUpload, null);
		// Uploaded in mode 0, the mode the ranking is loaded for.
		score.setMode(0);
		scoreController.submitScore(score);
	}

}
