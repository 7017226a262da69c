package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.cyberiq.puzzles.PuzzleData;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

/**
 * Free-play selection on two pages: first one of the eight puzzles, then a level 1 to 10 for it,
 * which starts the round.
 */
public class FreePlayMenu extends Screen {

	PuzzleData data = new PuzzleData();
	Button[] puzzles = new Button[8];
	Button[] levels = new Button[10];
	Button back;
	Graphics graphics;
	/**
	 * -1 while the puzzles are shown; otherwise the puzzle whose levels are shown.
	 */
	int puzzleNumber = -1;

	public FreePlayMenu(Game game) {
		super(game);
		graphics = game.getGraphics();

		// Two columns of four, in PuzzleData order, each outlined and labelled in its puzzle's colour.
		for (int a = 0; a < 8; a++) {
			// The columns start at x 10 and 165. The rows start at y 70, 152, 234 and 316, with
			// the boxes 145 by 70.
			int x = 10 + (a % 2) * 155;
			int y = 70 + (a / 2) * 82;
			puzzles[a] = new Button(graphics, x, y, 145, 70, 5, data.titles[a], 2, 26, x + 72, y + 45, Color.TRANSPARENT, data.colors[a], data.colors[a], 3);
		}
		// Two rows of five, laid out as the points buttons of VersesScreen.
		for (int i = 0; i < 10; i++) {
			// The squares are 64 pixels with no gaps: x runs 0 to 256, rows at y 200 and 264.
			int x = i % 5 * 64;
			int y = i / 5 * 64 + 200;
			levels[i] = new Button(graphics, x, y, 64, 64, 5, "" + (i + 1), 2, 28, x + 32, y + 44, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		}
		// Type 2 is Button.BACK.
		back = new Button(graphics, 2);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read but not used.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type != Input.TouchEvent.TOUCH_UP) continue;

			if (puzzleNumber < 0) {
				for (int a = 0; a < 8; a++) {
					if (puzzles[a].click(event.x, event.y)) {
						Assets.button0.play(1);
						puzzleNumber = a;
						// Returning here means later events in the same batch are not read as taps
						// on the levels page just opened.
						return;
					}
				}
				if (back.click(event.x, event.y)) {
					game.setScreen(new MainMenu(game));
					return;
				}
			} else {
				for (int a = 0; a < 10; a++) {
					if (levels[a].click(event.x, event.y)) {
						Assets.button0.play(1);
						// The level passed is 1 to 10. Passing true lets the instructions show if
						// the setting allows.
						game.setScreen(new FreePlayScreen(game, puzzleNumber, a + 1, true));
						return;
					}
				}
				// On the levels page the back button returns to the puzzles, not to the main menu.
				if (back.click(event.x, event.y)) {
					// Returning keeps later events in this batch from acting on the puzzles page.
					puzzleNumber = -1;
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		if (puzzleNumber < 0) {
			graphics.drawText("FREE PLAY", 160, 50, 1, 2, 36, Color.WHITE);
			for (int a = 0; a < 8; a++)
				puzzles[a].draw();
		} else {
			graphics.drawText(data.titles[puzzleNumber], 160, 75, 1, 2, 54, data.colors[puzzleNumber]);
			graphics.drawLine(50, 81, 270, 81, 3, Color.WHITE);
			graphics.drawText("Select Level", 160, 170, 1, 2, 26, Color.WHITE);
			for (int a = 0; a < 10; a++)
				levels[a].draw();
		}
		back.draw();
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
