package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.cyberiq.Button;
import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;
import java.util.Random;

/**
 * Screen for the math puzzle: shows one sum, takes one box tap, then shows the result until the
 * timer runs out.
 */
public class MathScreen extends PuzzleScreen
{
	Button boxes[] = new Button[8];
	int options[] = new int[8];
	String question;
	int answer, markNumber;
	Random rand = new Random();

	public MathScreen(Game game, int gameType, int instanceNumber, int difficulty)
	{
		this.graphics = game.getGraphics();
		this.difficulty = difficulty;
		// Addition only up to difficulty 3, subtraction joins from 4 and multiplication from 7.
		int operation = rand.nextInt(difficulty < 4 ? 1 : difficulty < 7 ? 2 : 3);
		// Added and subtracted operands reach 10 at difficulty 1, 88 at 4 and 514 at 10.
		int range = difficulty * difficulty * 5 + 5;
		// The smallest operand equals the difficulty, so at difficulty 4 the operands run from 4
		// to 88.
		int a = rand.nextInt(range) + difficulty;
		int b = rand.nextInt(range) + difficulty;
		if(operation == 0)
		{
			answer = a + b;
			question = a + " + " + b;
		}
		else if(operation == 1)
		{
			// The answer is negative when b is larger.
			answer = a - b;
			question = a + " - " + b;
		}
		else
		{
			// Factors stay small: at difficulty 10 up to 14 times 21.
			a = rand.nextInt(difficulty + 3) + 2;
			b = rand.nextInt(difficulty * 2) + 2;
			answer = a * b;
			question = a + " x " + b;
		}
		options[0] = answer;
		for(int g = 1; g < 8; g++)
		{
			// As in PatternField, a wrong option is redrawn until it differs from all earlier
			// ones; it lies 1 to difficulty+6 away from the answer.
			boolean boxConflict;
			do
			{
				// Both signs of 1 to difficulty+6 give at least 14 values, none of them the
				// answer. That is more than the 7 wrong options need, so the loop always ends.
				int offset = rand.nextInt(difficulty + 6) + 1;
				options[g] = rand.nextBoolean() ? answer + offset : answer - offset;
				boxConflict = false;
				for(int h = 0; h < g; h++)
					if(options[h] == options[g])
						boxConflict = true;
			}
			while(boxConflict);
		}
		// The wrong options are already in random order, so moving the answer to a random box is
		// enough to hide it.
		markNumber = rand.nextInt(8);
		// When markNumber is 0, these two lines leave the answer where it is.
		options[0] = options[markNumber];
		options[markNumber] = answer;

		//two rows of four answer boxes along the bottom of the screen, as in PatternScreen
		for(int j=0;j<8;j++)
			boxes[j] = new Button(graphics, 
					(j%4+(j%4)/2)*64, j/4*64+352, 64, 64, 5, options[j] + "",
					2, 20, (j%4+(j%4)/2)*64+32, j/4*64+352+44, 
					Color.TRANSPARENT, Color.BLACK, Color.BLACK, -1);
		state = PuzzleState.A;
		resultTimerLimit = 2.8f;
	}

	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime)
	{
		if(state == PuzzleState.A)
		{
			// Checked only in state A, so taps while the result shows do nothing.
			int q = tappedButton(touchEvents, boxes);
			if(q >= 0)
			{
				// The first box tapped decides: the pick turns red, then the answer's box green,
				// so a right pick ends green.
				puzzleLocked = true;
				boxes[q].backgroundColor = Color.RED;
				boxes[markNumber].backgroundColor = Color.GREEN;
				// Difficulty 5 scores (3+5)*3 = 24; a wrong pick costs the fixed loss set in
				// finish.
				finish(q == markNumber, (3 + difficulty) * 3);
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
		graphics.drawText(question, 160, 240, 1, 2, 44, Color.BLACK);
		if(state == PuzzleState.B)
		{
			if(success)
				graphics.drawText("Right!", 160, 150, 1, 2, 44, Color.GREEN);
			else
				graphics.drawText("Wrong...", 160, 150, 1, 2, 44, Color.RED);
		}
		for(int j = 0; j < 8; j++)
			boxes[j].draw();
	}
}
