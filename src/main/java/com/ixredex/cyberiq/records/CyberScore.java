/*
 * Shows the player's CyberScore, with a button back to the records menu and an about button that
 * opens an info page. The infoPage flag is shared by update and present and picks which of the two
 * views is drawn and which buttons respond. Touching about sets the flag, touching back clears it,
 * and touching the records button replaces the screen with a new RecordsMenu.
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

public class CyberScore extends Screen {
	/**
	 * Copied once when the screen is built, so a later change to Settings.cyberScore is not shown
	 * until a new CyberScore screen is created.
	 */
	int cyberScore = Settings.cyberScore;
	Graphics graphics = game.getGraphics();
	/**
	 * Drawn and tested only while the info page is shown.
	 */
	Button back = new Button(graphics, 2);
	Button records = new Button(graphics, 100, 427, 120, 50, 5, "Back to", 1, 18, 160, 449, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	Button about = new Button(graphics, 246, 147, 66, 42, 4, "about", 1, 14, 279, 165, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	
	boolean infoPage;

	public CyberScore(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (!infoPage) {
					if (records.click(event.x, event.y)) {
						game.setScreen(new RecordsMenu(game));
						return;
					}
					
					if (about.click(event.x, event.y)) {
						infoPage = true;
						// Without this return the same touch would fall into the infoPage block
						// below, which is now true, and could close the page it just opened.
						return;
					}
				}
				
				if (infoPage) {
					if (back.click(event.x, event.y)) {
						infoPage = false;
						return;
					}
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		// Each frame clears the screen and then draws exactly one of the two views, so the main
		// panel and the info text never overlap.
		graphics.drawBackground(true, Color.BLACK);
		
		if (!infoPage) {
			graphics.traceRect(10, 10, 300, 130, 8, Color.rgb(0, 220, 0));
			graphics.drawLine(10, 80, 310, 80, 8, Color.rgb(0, 220, 0));
			graphics.drawText("CYBERSCORE", 160, 65, 1, 2, 40, Color.rgb(0, 135, 255));
			// Concatenating with an empty string turns the int into its decimal text, so 1234
			// becomes "1234".
			graphics.drawText("" + cyberScore, 160, 125, 1, 2, 30, Color.rgb(0, 135, 255));
			records.draw();
			graphics.drawText("Records", 160, 470, 1, 1, 20, Color.WHITE);
			about.draw();
			graphics.drawText("CS >", 280, 182, 1, 1, 14, Color.WHITE);
		}
		
		if (infoPage) {
			graphics.drawText("CYBERSCORE", 160, 50, 1, 1, 26 , Color.rgb(0, 220, 0));
			graphics.drawLine(30, 62, 290, 62, 4, Color.DKGRAY);
			graphics.drawText("CyberScore keeps track of the total", 160, 95, 1, 1, 18, Color.WHITE);
			graphics.drawText("number of points scored by a player.", 160, 125, 1, 1, 18, Color.WHITE);
			graphics.drawText("CyberScore is composed of the rating", 160, 155, 1, 1, 18, Color.WHITE);
			graphics.drawText("for each level in Versus mode, the", 160, 185, 1, 1, 18, Color.WHITE);
			graphics.drawText("top 5 best scores for each game in", 160, 215, 1, 1, 18, Color.WHITE);
			graphics.drawText("FreePlay mode, and the best score", 160, 245, 1, 1, 18, Color.WHITE);
			graphics.drawText("in Survival mode.", 160, 275, 1, 1, 18, Color.WHITE);
			back.draw();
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
