// Stand-in for the Scoreloop client, whose service is gone.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Ranking;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

public class RankingController extends RequestController {
	SearchList searchList = SearchList.getGlobalScoreSearchList();
	Ranking ranking;

	public RankingController(RequestControllerObserver observer) {
		super(observer);
	}

	public void setSearchList(SearchList searchList) {
		this.searchList = searchList;
	}

	/**
	 * Fails when the user has no score in that mode.
	 */
	public void loadRankingForUserInGameMode(User user, int mode) {
		Ranking found = Session.getCurrentSession().rank(user, mode);
		if (found == null) {
			answer(new IllegalStateException("No score of " + user.getLogin() + " in mode " + mode));
			return;
		}
		ranking = found;
		answer(null);
	}

	public Ranking getRanking() {
		return ranking;
	}
}
