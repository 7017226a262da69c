// Stand-in for the Scoreloop client, whose service is gone: a user's place, 1 being the best.
package com.scoreloop.client.android.core.model;

public class Ranking {
	final int rank;

	Ranking(int rank) {
		this.rank = rank;
	}

	public int getRank() {
		return rank;
	}
}
