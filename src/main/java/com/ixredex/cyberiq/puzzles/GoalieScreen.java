package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;
import java.util.Random;

/**
 * Screen for the goalie puzzle: pucks fly over the field toward the goal along the bottom edge.
 * Tapping a puck sends it back up; a puck whose bottom reaches the bottom edge is a goal and loses
 * the instance, and keeping them all out until instanceTime passes wins it.
 */
public class GoalieScreen extends PuzzleScreen {
	Puck[] pucks;
	float totalTime;
	float instanceTime = 8f;
	// The puck that went in, marked red on the result; -1 while none has.
	int goalPuck = -1;
	Random rand = new Random();

	public GoalieScreen(Game game, int gameType, int instanceNumber, int difficulty)
	{
		this.graphics = game.getGraphics();
		this.difficulty = difficulty;

		// Two pucks up to difficulty 3, three up to 7 and four from 8; the downward speed grows
		// from 105 pixels a second at difficulty 1 to 240 at difficulty 10.
		pucks = new Puck[2 + difficulty / 4];
		float speed = 90 + 15 * difficulty;
		for(int i = 0; i < pucks.length; i++) {
			// Each puck starts somewhere in the upper third at 70 to 100 percent of the speed,
			// so even the slowest one from the lowest start reaches the goal well before the
			// instance ends.
			float dirY = speed * (0.7f + 0.3f * rand.nextFloat());
			// Sideways drift is up to half the speed either way: at difficulty 5, speed 165, from
			// -82.5 to 82.5 pixels a second.
			float dirX = speed * (rand.nextFloat() - 0.5f);
			// x runs from 0 to 290 and y from 40 to 159.
			pucks[i] = new Puck(rand.nextInt(291), 40 + rand.nextInt(120), dirX, dirY);
		}
		this.resultTimerLimit = 2.3f;
		this.state = PuzzleState.A;
	}

	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime)
	{
		if(state == PuzzleState.A)
		{
			// Touches are handled before the pucks move, so a tap hits the puck where the player
			// saw it.
			int len = touchEvents.size();
			for(int i = 0; i < len; i++) {
				Input.TouchEvent touchEvent = touchEvents.get(i);
				if(touchEvent.type == Input.TouchEvent.TOUCH_DOWN) {
					// Any press locks the instance, even one that misses every puck.
					puzzleLocked = true;
					for(int j = 0; j < pucks.length; j++) {
						Puck puck = pucks[j];
						// A moving 30-pixel box is hard to hit, so a tap up to 10 pixels outside
						// it still counts.
						if(touchEvent.x > puck.x - 10 && touchEvent.x < puck.x + puck.width + 10
								&& touchEvent.y > puck.y - 10 && touchEvent.y < puck.y + puck.height + 10) {
							// Taking the absolute value keeps a puck that is already going up on
							// its way up when it is tapped again, instead of sending it back down.
							puck.dirY = -Math.abs(puck.dirY);
							Assets.taphardthud.play(.6f);
						}
					}
				}
			}

			// Time counts only in state A, so the countdown stops once the instance is decided.
			totalTime += deltaTime;
			for(int j = 0; j < pucks.length; j++) {
				pucks[j].update(deltaTime);
				// Puck only bounces once its top passes 480, so the goal is decided here first,
				// as soon as its bottom (y2, set by update) reaches the bottom edge.
				if(pucks[j].y2 >= 480 && goalPuck < 0) {
					// Only the first puck to score in a frame is marked; the others still move.
					goalPuck = j;
				}
			}

			// Difficulty 5 scores (2+5)*3 = 21.
			if(goalPuck >= 0 || totalTime >= instanceTime)
				finish(goalPuck < 0, (2 + difficulty) * 3);
		}

		if (state == PuzzleState.B)
			updateResult(deltaTime);
	}

	@Override
	public void present() {
		graphics.drawBackground(false, Color.rgb(225, 240, 255));
		// The goal is the whole bottom edge, drawn as a red band.
		graphics.fillRect(0, 472, 320, 8, Color.RED);

		// finish runs in the same update in which totalTime reaches instanceTime, so the count
		// shown goes from 8 down to 1 and never shows 0.
		if(state == PuzzleState.A) {
			// The seconds left to hold out, large and faint behind the pucks.
			graphics.drawText("" + (int) Math.ceil(instanceTime - totalTime), 160, 290, 1, 2, 90, Color.rgb(180, 200, 225));
		}

		for(int j = 0; j < pucks.length; j++) {
			int color = Color.BLACK;
			if(j == goalPuck)
				color = Color.RED;
			graphics.fillRect((int) pucks[j].x, (int) pucks[j].y, pucks[j].width, pucks[j].height, color);
			graphics.traceRect((int) pucks[j].x + 3, (int) pucks[j].y + 3, pucks[j].width - 6, pucks[j].height - 6, 2, Color.GRAY);
		}

		if(state == PuzzleState.B) {
			if(success)
				graphics.drawText("SAVED!", 160, 250, 1, 2, 44, Color.rgb(0, 160, 0));
			else
				graphics.drawText("GOAL!", 160, 250, 1, 2, 44, Color.RED);
		}
	}
}
