// Stand-in for the Scoreloop client, whose service is gone.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

import java.util.List;

/**
 * Loads the global scores a range (a page) at a time, in rank order. The game ranks its scores in
 * mode 0 only, so that is the mode listed.
 */
public class ScoresController extends RequestController {
	static final int RANGE_LENGTH = 10;

	int start;
	List<Score> scores;
	boolean hasNextRange;

	public ScoresController(RequestControllerObserver observer) {
		super(observer);
	}

	/**
	 * Loads the scores from the given place in the ranking (0 is the best).
	 */
	public void loadRangeAt(int start) {
		List<Score> ranked = Session.getCurrentSession().ranked(0);
		this.start = start;
		scores = ranked.subList(start, Math.min(start + RANGE_LENGTH, ranked.size()));
		hasNextRange = start + RANGE_LENGTH < ranked.size();
		answer(null);
	}

	public void loadPreviousRange() {
		loadRangeAt(start - RANGE_LENGTH);
	}

	public void loadNextRange() {
		loadRangeAt(start + RANGE_LENGTH);
	}

	public boolean hasPreviousRange() {
		return start > 0;
	}

	public boolean hasNextRange() {
		return hasNextRange;
	}

	public List<Score> getScores() {
		return scores;
	}
}
