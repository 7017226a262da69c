/*
 * Runs one timed round of the wire puzzle on a BombField. In state A, drag touches cut wires while
 * the order list and countdown are drawn. A wrong wire, cutting every wire or reaching bombTime
 * moves the round to state B, which shows the outcome and, on failure, fades the background from
 * white to red. After resultTimerLimit seconds in state B, instanceOver is set.
 */
package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;

public class BombScreen extends PuzzleScreen {
	BombField field;
	String failMessage = "";
	float totalTime;
	boolean wrongWire;

	public BombScreen(Game game, int gameType, int instanceNumber, int difficulty)
	{
		this.graphics = game.getGraphics();
		this.difficulty = difficulty;
		field = new BombField(difficulty);
		this.resultTimerLimit = 2.3f;
		this.state = PuzzleState.A;
	}

	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime)
	{
		totalTime += deltaTime;

		if(state == PuzzleState.A)
		{
			int len = touchEvents.size();
			for(int i = 0; i < len; i++) { 
				Input.TouchEvent touchEvent = touchEvents.get(i);
				if(touchEvent.type == Input.TouchEvent.TOUCH_DRAGGED) {

					// Progress so far becomes the score, so a later wrong wire or timeout keeps
					// the count reached.
					instanceScore = field.nextWireToCut;
					puzzleLocked = true;

					if(field.cutWire(touchEvent.x, touchEvent.y)) {
						Assets.explosion1.play(1.0f);
						instanceScore = field.nextWireToCut;
						wrongWire = true;
						failMessage = "Wrong Wire";
						state = PuzzleState.B;
					}
					if(field.nextWireToCut == field.numberOfWires) {
						Assets.successclassic.play(0.5f);
						success = true;
						// Remaining seconds earn a bonus: difficulty 4 finished at 20.4 s scores
						// 24 + round(6.6) = 31.
						instanceScore = (6 * difficulty) + Math.round(field.bombTime - totalTime);
						state = PuzzleState.B;
					}


				}
			}
			// Once totalTime reaches 27 s the round fails, leaving the score set by earlier drags
			// unchanged.
			if(totalTime >= field.bombTime) {
				Assets.explosion1.play(1.0f);
				failMessage = "Out of Time";
				state = PuzzleState.B;
			}
		}

		if (state == PuzzleState.B) {
			resultTimer += deltaTime;
			if (resultTimer > resultTimerLimit) 
			{
				instanceOver = true;
			}
			// Tint drops 5 per frame, so 255 reaches 0 after 51 frames; present uses it as the
			// green and blue of the failure background.
			if(tint > 0) {
				tint -= 5;
			}
		}
	}

	int tint = 0xff;

	@Override
	public void present() {

		graphics.drawBackground(false, Color.GRAY);
		graphics.drawLine(0, 100, 320, 100, 2, Color.DKGRAY);
		

		for (int i = 0; i < field.numberOfWires; i++) {
			Wire wire = field.wires[i];
			if(!wire.cut) {
				graphics.drawPixmap(Assets.puzzleitems, wire.x, wire.y, wire.srcX, wire.srcY, wire.width, wire.height);
			}
		}
		// This image is drawn after the wires, so it covers any wire beneath it.
		graphics.drawPixmap(Assets.puzzleitems, 70, 170, 305, 70, 180, 240);

		// show stats bar
		if (state == PuzzleState.A) {
			// Entries not yet reached use their random word colour, and the mysteryPosition entry
			// shows as ?????; entries already cut are black and struck through. The first 10 sit
			// in five 64-pixel columns and later ones in 80-pixel columns, 20 pixels per row:
			// entry 12 lands at x 2*80+40=200, y 2*20+50=90.
			for(int i = 0; i < field.numberOfWires; i++) {
				if(field.nextWireToCut <= i) {
					if(i < 10) {
						if(i == field.mysteryPosition) {
							graphics.drawText((i + 1) + ". ?????", (i % 5) * 64 + 32, (i / 5) * 20 + 50, 1, 1, 13, field.wordColor[i]);
						} else {
							graphics.drawText((i + 1) + "." + field.colors[field.wireOrder[i]], (i % 5) * 64 + 32, (i / 5) * 20 + 50, 1, 1, 13, field.wordColor[i]);
						}
					} else {
						if(i == field.mysteryPosition) {
							graphics.drawText((i + 1) + ". ?????", (i % 5) * 80 + 40, (i / 5) * 20 + 50, 1, 1, 13, field.wordColor[i]);
						} else {
							graphics.drawText((i + 1) + "." + field.colors[field.wireOrder[i]], (i % 5) * 80 + 40, (i / 5) * 20 + 50, 1, 1, 13, field.wordColor[i]);
						}
					} 
				} else {
					if(i < 10) {
						graphics.drawText((i + 1) + "." + field.colors[field.wireOrder[i]], (i % 5) * 64 + 32, (i / 5) * 20 + 50, 1, 1, 13, Color.BLACK);
						graphics.drawLine((i % 5) * 64 + 6, (i / 5) * 20 + 44, (i % 5) * 64 + 58, (i / 5) * 20 + 44, 2, Color.BLACK);
					} else {
						graphics.drawText((i + 1) + "." + field.colors[field.wireOrder[i]], (i % 5) * 80 + 40, (i / 5) * 20 + 50, 1, 1, 13, Color.BLACK);
						graphics.drawLine((i % 5) * 80 + 14, (i / 5) * 20 + 44, (i % 5) * 80 + 66, (i / 5) * 20 + 44, 2, Color.BLACK);
					}
				}
			}

			// Shows bombTime minus whole elapsed seconds, so 18.7 s gives 0:9.
			graphics.drawText("0:" + (field.bombTime - (int)totalTime), 160, 310, 1, 2, 42, Color.BLACK);
		}


		if (state == PuzzleState.B) {
			if(success) {
				graphics.drawText("DEFUSED!", 160, 80, 1, 2, 34, Color.GREEN);
			} else {
				graphics.drawBackground(false, Color.rgb(0xff, tint, tint));
				if(wrongWire) {
					// Shows the colour that should have been cut, including a hidden one, in the list's
					// columns: 64 pixels wide in the first two rows, 80 in the third.
					int column = field.nextWireToCut < 10 ? 64 : 80;
					graphics.drawText(field.nextWireToCut + 1 + "." + field.colors[field.wireOrder[field.nextWireToCut]], (field.nextWireToCut % 5) * column + column / 2, (field.nextWireToCut / 5) * 20 + 50, 1, 1, 13, Color.BLACK);
				}
				graphics.drawText(failMessage, 160, 285, 1, 2, 38, Color.BLACK);
			}
		}
	}
}
