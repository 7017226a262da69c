// Stand-in for the Scoreloop client, whose service is gone: which players a ranking compares.
// The in-process service has one list, all of its players.
package com.scoreloop.client.android.core.model;

public class SearchList {
	static final SearchList GLOBAL = new SearchList();

	public static SearchList getGlobalScoreSearchList() {
		return GLOBAL;
	}
}
