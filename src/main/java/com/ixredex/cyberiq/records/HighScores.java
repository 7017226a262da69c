/*
 * Pages through eight FreePlay high score lists, each shown with its own title, colour and top
 * five scores from Settings.freeplayScores. The back and forward buttons move pageNumber with
 * wraparound, and present uses the same index to pick the title, colour and score row. The records
 * button returns to RecordsMenu.
 */
package com.ixredex.cyberiq.records;

import android.graphics.Color;

import com.ixredex.cyberiq.Button;
import com.ixredex.cyberiq.Settings;
import com.ixredex.cyberiq.puzzles.PuzzleData;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class HighScores extends Screen {
	/**
	 * Ranges from 0 to 7 and indexes data.titles, data.colors and the first dimension of
	 * Settings.freeplayScores, so each must hold at least eight entries.
	 */
	int pageNumber = 0;
	
	Graphics graphics = game.getGraphics();
	Button back = new Button(graphics, 2);
	Button forward = new Button(graphics, 3);
	Button records = new Button(graphics, 100, 427, 120, 50, 5, "Back to", 1, 18, 160, 449, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	
	PuzzleData data = new PuzzleData();

	public HighScores(Game game) {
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
				if (back.click(event.x, event.y)) {
					pageNumber--;
					// Going back from page 0 gives -1, which wraps to 7.
					if (pageNumber < 0) {
						pageNumber = 7;
					}
					return;
				}
				
				if (forward.click(event.x, event.y)) {
					pageNumber++;
					if (pageNumber > 7) {
						pageNumber = 0;
					}
					return;
				}
				
				if (records.click(event.x, event.y)) {
					game.setScreen(new RecordsMenu(game));
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		graphics.drawText(data.titles[pageNumber], 160, 75, 1, 2, 54, data.colors[pageNumber]);
		graphics.drawLine(50, 81, 270, 81, 3, Color.WHITE);
		
		for (int i = 0; i < 5; i++) {
			// Each score row must hold at least five entries. i + 1 is added as numbers before the
			// string join, so the first line reads "1. ". Each line sits 55 pixels below the last,
			// so the third is at y 250 (140 + 2 * 55).
			graphics.drawText(i + 1 + ". " + Settings.freeplayScores[pageNumber][i], 25, 140 + (i * 55), 0, 2, 34, Color.WHITE);
			
		}
		
		back.draw();
		forward.draw();
		records.draw();
		graphics.drawText("Records", 160, 470, 1, 1, 20, Color.WHITE);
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
