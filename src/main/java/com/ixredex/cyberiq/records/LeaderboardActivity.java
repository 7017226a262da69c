/*
 * Shows one page of global scores in a list, fetched through a ScoresController that reports back
 * to this activity as its observer. onCreate builds the adapter, wires the list and the two page
 * buttons, and asks for the range at 0. The first load and each page turn go through showLoading,
 * which empties the list and disables both buttons; the response callback then refills the list
 * and enables each button only when the controller has a range that way.
 */
package com.ixredex.cyberiq.records;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixredex.cyberiq.MyApplication;
import com.ixredex.cyberiq.R;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;

/**
 * A page of the global scores, best first; a row opens that player's user screen.
 */
public class LeaderboardActivity extends Activity implements RequestControllerObserver {
	ScoresController scoresController;
	ArrayAdapter<Score> adapter;
	TextView status;
	Button prev;
	Button next;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leaderboard);

		// Resource id 0 is passed because getView inflates each row itself; a recycled row is
		// reused and only its three text fields are rewritten.
		adapter = new ArrayAdapter<Score>(this, 0) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				if (row == null)
					row = getLayoutInflater().inflate(R.layout.leaderboard_listitem, parent, false);
				Score score = getItem(position);
				((TextView) row.findViewById(R.id.leaderboard_listitem_rank)).setText("" + score.getRank());
				((TextView) row.findViewById(R.id.leaderboard_listitem_username)).setText(score.getUser().getLogin());
				((TextView) row.findViewById(R.id.leaderboard_listitem_score)).setText("" + (int) score.getResult());
				return row;
			}
		};
		ListView list = (ListView) findViewById(R.id.leaderboard_List);
		list.setAdapter(adapter);
		// The list gives way to the status text while it has no rows.
		status = (TextView) findViewById(android.R.id.empty);
		list.setEmptyView(status);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(LeaderboardActivity.this, UserActivity.class);
				// The clicked position indexes the adapter, so the user sent is the one shown in
				// that row.
				intent.putExtra(MyApplication.EXTRA_USER_ID, adapter.getItem(position).getUser().getIdentifier());
				startActivity(intent);
			}
		});

		scoresController = new ScoresController(this);
		prev = (Button) findViewById(R.id.button_page_prev);
		prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showLoading();
				scoresController.loadPreviousRange();
			}
		});
		next = (Button) findViewById(R.id.button_page_next);
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showLoading();
				scoresController.loadNextRange();
			}
		});

		showLoading();
		scoresController.loadRangeAt(0);
	}

	/**
	 * Empties the list, so that the status text shows, and holds the page buttons until the answer.
	 */
	void showLoading() {
		adapter.clear();
		status.setText(R.string.loading);
		prev.setEnabled(false);
		next.setEnabled(false);
	}

	@Override
	public void requestControllerDidFail(RequestController controller, Exception exception) {
		// Nothing here enables the page buttons, so after a failure they stay disabled as
		// showLoading left them.
		status.setText(R.string.leaderboard_error);
	}

	@Override
	public void requestControllerDidReceiveResponse(RequestController controller) {
		status.setText("");
		// The list was cleared in showLoading before this request, so this holds only the new page
		// and does not append it to the last one.
		adapter.addAll(scoresController.getScores());
		prev.setEnabled(scoresController.hasPreviousRange());
		next.setEnabled(scoresController.hasNextRange());
	}
}
