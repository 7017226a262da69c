/*
 * Shows the player's global rank in one of two layouts. When Settings.globalRank is 0 it shows
 * "???" and a Get Rank button; otherwise it shows the number with update, leaderboard, profile and
 * about buttons. setRank reads the rank, saves settings and builds only the buttons for that
 * layout. update re-runs setRank whenever Settings.globalRank changes, which ScoreManager does
 * when a ranking response arrives. The firstTimer flag is shared by update and present, so both
 * use only the buttons that were built.
 */
package com.ixredex.cyberiq.records;

import android.graphics.Color;

import com.ixredex.cyberiq.Button;
import com.ixredex.cyberiq.Settings;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class GlobalRank extends Screen {
	int globalRank;
	int globalRankSize;
	boolean firstTimer;
	
	Graphics graphics;
	
	Button records;
	Button getRank;
	Button updateRank;
	Button leaderBoard;
	Button profile;
	Button about;

	public GlobalRank(Game game) {
		super(game);
		graphics = game.getGraphics();
		
		// Built once here because both layouts use the records button.
		records = new Button(graphics, 5, 415, 150, 60, 5, "Back to", 1, 24, 80, 443, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		
		setRank(false);
	}
	
	private void setRank(boolean updated) {
		// This snapshot of the shared value is what update compares against to notice a new rank.
		globalRank = Settings.globalRank;
		// A rank of 42 (two digits) gives 9 - 30 + 20 = -1, and a rank of 7 gives 14.
		globalRankSize = 9 - (Integer.toString(globalRank).length()*15) + 20;	
		
		Settings.save(game.getFileIO()); 
		// Zero marks a player who has no rank yet.
		firstTimer = globalRank == 0;

		// Only one set of buttons is built per call, and on the first call the other set stays
		// null. That is why update and present branch on firstTimer before touching them.
		if (firstTimer) {
			getRank = new Button(graphics, 110, 330, 100, 50, 5, "Get Rank", 1, 20, 160, 363, Color.rgb(187, 87, 255), Color.DKGRAY, Color.WHITE, 3);
		} else {
			updateRank = new Button(graphics, 5, 345, 150, 60, 5, "Update Rank", 1, 22, 80, 385, Color.rgb(255, 211, 79), Color.DKGRAY, Color.WHITE, 3);
			leaderBoard = new Button(graphics, 165, 345, 150, 60, 5, "LeaderBoard", 1, 22, 240, 385, Color.rgb(255, 87, 81), Color.DKGRAY, Color.WHITE, 3);
			profile = new Button(graphics, 165, 415, 150, 60, 5, "Edit", 1, 24, 240, 442, Color.GRAY, Color.DKGRAY, Color.WHITE, 3);
			about = new Button(graphics, 250, 298, 66, 42, 4, "about", 1, 14, 283, 316, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		}
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();		
		
		// Polled every frame, so a rank written to Settings while this screen is up rebuilds the
		// layout before the touches are handled.
		if (Settings.globalRank != globalRank) {
			setRank(true);
		}
		
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				
				if (firstTimer) {
					if (getRank.click(event.x, event.y)) {
						// There is no return here, so the same touch is still tested against the
						// records button below.
						game.submitScore();
					}
					
					if (records.click(event.x, event.y)) {
						game.setScreen(new RecordsMenu(game));
						return;
					}
				} else { // standard buttons
					if (updateRank.click(event.x, event.y)) {
						game.submitScore();
					}
					
					if (leaderBoard.click(event.x, event.y)) {
						game.leaderBoard();
						return;
					}
					
					if (profile.click(event.x, event.y)) {
						game.profile();
						return;
					}
					
					if (about.click(event.x, event.y)) {
						game.setScreen(new AboutRank(game));
						return;
					}
					
					if (records.click(event.x, event.y)) {
						game.setScreen(new RecordsMenu(game));
						return;
					}
				}

			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		
		graphics.drawText("GLOBAL", 160, 65, 1, 2, 56, Color.BLUE);
		graphics.drawText("RANK", 160, 120, 1, 2, 56, Color.BLUE);
		
		records.draw();
		graphics.drawText("Records", 80, 468, 1, 1, 24, Color.WHITE);
		
		// first time players
		if (firstTimer) {
			graphics.drawText("???", 160, 290, 1, 2, 100, Color.GREEN);
			getRank.draw();
		} else { // standard buttons
			graphics.drawText("" + globalRank, 160, 270, 1, 2, 100, Color.GREEN);
			
			updateRank.draw();
			leaderBoard.draw();
			profile.draw();
			graphics.drawText("Profile >", 240, 467, 1, 1, 24, Color.WHITE);
			
			about.draw();
			graphics.drawText("Rank >", 283, 333, 1, 1, 14, Color.WHITE);
		}
	}

	@Override
	public void pause() {
	
	}

	@Override
	public void resume() {
	
	}

	@Override
	public void dispose() {
	
	}
}
