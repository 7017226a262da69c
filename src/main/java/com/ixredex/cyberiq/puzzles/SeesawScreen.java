package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.cyberiq.Button;
import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;
import java.util.Random;

/**
 * Screen for the seesaw puzzle: numbered weights sit at marked distances on both sides of the
 * pivot, and the player taps which way it goes. Each side turns by the sum of weight times
 * distance; the result shows the seesaw tipped and both sums until the timer runs out.
 */
public class SeesawScreen extends PuzzleScreen
{
	static final String labels[] = { "LEFT DOWN", "BALANCED", "RIGHT DOWN" };
	Button buttons[] = new Button[3];
	// left[d] and right[d] hold the weight at distance d from the pivot, 0 where there is none.
	int left[], right[];
	int positions, spacing, leftTorque, rightTorque;
	// The right button: 0 left down, 1 balanced, 2 right down.
	int answer;
	Random rand = new Random();

	public SeesawScreen(Game game, int gameType, int instanceNumber, int difficulty)
	{
		this.graphics = game.getGraphics();
		this.difficulty = difficulty;
		// Each side has 3 marks at difficulty 1 and 6 from difficulty 9.
		positions = 3 + difficulty / 3;
		// Marks are spacing pixels apart, so the outermost sits 138 to 140 pixels from the pivot,
		// inside the 150-pixel half of the plank: 3 marks give 46 and 6 give 23.
		spacing = 140 / positions;
		// The answer is drawn first, so each way comes up a third of the time, and the weights
		// are redrawn until they give it; balanced layouts are the rarest, about 1 in 70 draws at
		// difficulty 10.
		answer = rand.nextInt(3);
		do
		{
			// Index 0 stands for the pivot and stays empty; distances run from 1 to positions.
			left = new int[positions + 1];
			right = new int[positions + 1];
			leftTorque = placeWeights(left);
			rightTorque = placeWeights(right);
		}
		while(Integer.signum(rightTorque - leftTorque) != answer - 1);
		for(int j = 0; j < 3; j++)
			buttons[j] = new Button(graphics, j * 106 + 2, 400, 104, 64, 5, labels[j],
					1, 14, j * 106 + 54, 437,
					0, Color.BLACK, Color.BLACK, -1);
		state = PuzzleState.A;
		resultTimerLimit = 2.8f;
	}

	/**
	 * Puts one weight on a side at difficulty 1 to 3, up to two from 4 and up to three from 8,
	 * each of 1 to 9 on a free mark, and returns the side's sum of weight times distance.
	 */
	private int placeWeights(int side[])
	{
		int torque = 0;
		// count starts between 0 and difficulty/4, and the loop runs count+1 times, so a side gets
		// 1 to 1 + difficulty/4 weights.
		for(int count = rand.nextInt(1 + difficulty / 4); count >= 0; count--)
		{
			int d;
			// A side gets at most three weights and never more than it has marks, so a free mark
			// always exists and this loop ends.
			do
				d = rand.nextInt(positions) + 1;
			while(side[d] > 0);
			side[d] = rand.nextInt(9) + 1;
			torque += side[d] * d;
		}
		return torque;
	}

	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime)
	{
		if(state == PuzzleState.A)
		{
			int q = tappedButton(touchEvents, buttons);
			if(q >= 0)
			{
				// As in MathScreen, the pick turns red and then the right button green.
				puzzleLocked = true;
				buttons[q].backgroundColor = Color.RED;
				buttons[answer].backgroundColor = Color.GREEN;
				finish(q == answer, (3 + difficulty) * 3);
				return;
			}
		}
		if(state == PuzzleState.B)
			updateResult(deltaTime);
	}

	@Override
	public void present()
	{
		graphics.drawBackground(false, Color.WHITE);
		// In the result the plank tips 20 pixels at each end, the heavier side down.
		int tilt = state == PuzzleState.B ? (1 - answer) * 20 : 0;
		graphics.drawLine(10, 250 + tilt, 310, 250 - tilt, 6, Color.DKGRAY);
		graphics.drawLine(160, 253, 140, 290, 4, Color.DKGRAY);
		graphics.drawLine(160, 253, 180, 290, 4, Color.DKGRAY);
		graphics.drawLine(140, 290, 180, 290, 4, Color.DKGRAY);
		for(int d = 1; d <= positions; d++)
		{
			drawMark(-d, left[d], tilt);
			drawMark(d, right[d], tilt);
		}
		if(state == PuzzleState.B)
		{
			graphics.drawText(leftTorque + "", 85, 350, 1, 2, 28, Color.BLUE);
			graphics.drawText(rightTorque + "", 235, 350, 1, 2, 28, Color.BLUE);
			if(success)
				graphics.drawText("Right!", 160, 150, 1, 2, 44, Color.GREEN);
			else
				graphics.drawText("Wrong...", 160, 150, 1, 2, 44, Color.RED);
		}
		for(int j = 0; j < 3; j++)
			buttons[j].draw();
	}

	/**
	 * Draws the mark at a signed distance from the pivot (negative on the left), its distance
	 * below the plank and the weight on it, if any, as a numbered block.
	 */
	private void drawMark(int offset, int weight, int tilt)
	{
		int x = 160 + offset * spacing;
		// Marks follow the plank, whose ends lie 150 pixels from the pivot: offset 3 at spacing 46
		// with tilt 20 sits at 250 - 138*20/150 = 232.
		int y = 250 - offset * spacing * tilt / 150;
		graphics.drawLine(x, y - 6, x, y + 6, 2, Color.BLACK);
		graphics.drawText(Math.abs(offset) + "", x, y + 24, 1, 1, 14, Color.GRAY);
		if(weight > 0)
		{
			graphics.fillRect(x - spacing / 2 + 2, y - 34, spacing - 4, 30, Color.rgb(255, 160, 40));
			graphics.drawText(weight + "", x, y - 12, 1, 2, 20, Color.BLACK);
		}
	}
}
