package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.cyberiq.Button;
import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;
import java.util.Random;

/**
 * Screen for the scale puzzle: a few shapes of hidden, different weights, balance scales that each
 * compare two of them and tip toward the heavier, and a row of boxes to tap the heaviest shape.
 */
public class ScaleScreen extends PuzzleScreen {
	int numberOfShapes;
	int[] weights;
	int heaviest;
	// Scale i holds shape scaleLeft[i] on its left pan and scaleRight[i] on its right pan.
	int[] scaleLeft, scaleRight;
	Button[] boxes;
	int playerGuess;
	Random rand = new Random();
	final int[] shapeColors = {Color.RED, Color.BLUE, Color.rgb(0, 160, 0), Color.rgb(255, 140, 0),
			Color.rgb(148, 0, 211), Color.BLACK};

	public ScaleScreen(Game game, int gameType, int instanceNumber, int difficulty)
	{
		this.graphics = game.getGraphics();
		this.difficulty = difficulty;

		// Three shapes up to difficulty 2, four up to 5, five up to 8 and six from 9.
		numberOfShapes = 3 + difficulty / 3;
		// The cap keeps shape numbers within the six shapeColors and the six forms in drawShape;
		// it only takes effect from difficulty 12.
		if(numberOfShapes > 6)
			numberOfShapes = 6;

		// The weights are 1 to numberOfShapes in a shuffled order, so no two are equal.
		weights = new int[numberOfShapes];
		for(int i = 0; i < numberOfShapes; i++)
			weights[i] = i + 1;
		// Fisher–Yates shuffle: every order of the weights is equally likely.
		for(int i = numberOfShapes - 1; i > 0; i--) {
			int j = rand.nextInt(i + 1);
			int swap = weights[i];
			weights[i] = weights[j];
			weights[j] = swap;
		}
		// Exactly one shape weighs numberOfShapes.
		for(int i = 0; i < numberOfShapes; i++)
			if(weights[i] == numberOfShapes)
				heaviest = i;

		// Every shape but the heaviest goes on one scale against a random heavier shape. Each of
		// them is then seen to be lighter than something, so the heaviest is the only shape that
		// never rises, and it is found from these scales alone.
		scaleLeft = new int[numberOfShapes - 1];
		scaleRight = new int[numberOfShapes - 1];
		int scale = 0;
		for(int i = 0; i < numberOfShapes; i++) {
			if(i == heaviest)
				continue;
			int heavier;
			// This ends because i is not the heaviest, so at least one shape weighs more; the pick
			// may be any heavier shape, the heaviest included.
			do {
				heavier = rand.nextInt(numberOfShapes);
			} while(weights[heavier] <= weights[i]);
			// The heavier shape goes on a random side, so it is not always on the same pan.
			if(rand.nextBoolean()) {
				scaleLeft[scale] = i;
				scaleRight[scale] = heavier;
			} else {
				scaleLeft[scale] = heavier;
				scaleRight[scale] = i;
			}
			scale++;
		}
		// Shuffles the scales so their order does not follow the shapes.
		for(int i = scaleLeft.length - 1; i > 0; i--) {
			int j = rand.nextInt(i + 1);
			int swap = scaleLeft[i];
			scaleLeft[i] = scaleLeft[j];
			scaleLeft[j] = swap;
			swap = scaleRight[i];
			scaleRight[i] = scaleRight[j];
			scaleRight[j] = swap;
		}

		// One answer box per shape, sharing the width of the screen along the bottom.
		int boxWidth = 320 / numberOfShapes;
		boxes = new Button[numberOfShapes];
		for(int i = 0; i < numberOfShapes; i++)
			boxes[i] = new Button(graphics, i * boxWidth + 3, 370, boxWidth - 6, 70, 3, "",
					2, 20, i * boxWidth + boxWidth / 2, 410,
					Color.WHITE, Color.DKGRAY, Color.BLACK, 2);

		this.resultTimerLimit = 2.3f;
		this.state = PuzzleState.A;
	}

	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime)
	{
		if(state == PuzzleState.A)
		{
			// Only the first box tapped counts.
			int q = tappedButton(touchEvents, boxes);
			if(q >= 0) {
				puzzleLocked = true;
				playerGuess = q;
				// Difficulty 5 scores (3+5)*3 = 24.
				finish(q == heaviest, (3 + difficulty) * 3);
				return;
			}
		}
		if (state == PuzzleState.B)
			updateResult(deltaTime);
	}

	@Override
	public void present() {
		graphics.drawBackground(false, Color.WHITE);

		// The scales sit in two columns of up to three rows.
		for(int i = 0; i < scaleLeft.length; i++) {
			// Scale i goes in column i % 2 and row i / 2, with rows centred at y 95, 190 and 285.
			int cx = (i % 2) * 160 + 80;
			int cy = (i / 2) * 95 + 95;
			// The beam drops 15 pixels on the heavier side and rises 15 on the other.
			int tilt = 15;
			// The weights all differ, so a beam is never level.
			if(weights[scaleRight[i]] > weights[scaleLeft[i]])
				tilt = -15;
			int leftY = cy + tilt;
			int rightY = cy - tilt;
			graphics.fillRect(cx - 3, cy, 6, 34, Color.DKGRAY);
			graphics.fillRect(cx - 22, cy + 34, 44, 6, Color.DKGRAY);
			graphics.drawLine(cx - 55, leftY, cx + 55, rightY, 4, Color.DKGRAY);
			graphics.drawLine(cx - 70, leftY, cx - 40, leftY, 3, Color.DKGRAY);
			graphics.drawLine(cx + 40, rightY, cx + 70, rightY, 3, Color.DKGRAY);
			// Each shape's centre sits 16 pixels above its pan line, so at size 13 its bottom
			// stays 3 pixels clear of the line.
			drawShape(scaleLeft[i], cx - 55, leftY - 16, 13);
			drawShape(scaleRight[i], cx + 55, rightY - 16, 13);
		}

		if(state == PuzzleState.A) {
			graphics.drawText("Tap the heaviest", 160, 355, 1, 1, 20, Color.BLACK);
		} else {
			if(success)
				graphics.drawText("Right!", 160, 360, 1, 2, 30, Color.rgb(0, 160, 0));
			else {
				graphics.drawText("Wrong...", 160, 360, 1, 2, 30, Color.RED);
				// Colours are set while presenting, marking the wrong pick red and the heaviest
				// shape green.
				boxes[playerGuess].backgroundColor = Color.RED;
			}
			boxes[heaviest].backgroundColor = Color.GREEN;
		}
		for(int i = 0; i < numberOfShapes; i++) {
			boxes[i].draw();
			// This equals the box label centre i*boxWidth + boxWidth/2 for every count from 3 to
			// 6, for example 53*i + 26 with six shapes.
			drawShape(i, i * (320 / numberOfShapes) + 160 / numberOfShapes, 405, 16);
		}
	}

	/**
	 * Draws shape number shape centred on (x, y), size pixels from the centre to its edge, each
	 * shape in its own form and colour.
	 */
	void drawShape(int shape, int x, int y, int size) {
		int color = shapeColors[shape];
		// Two thirds of size, rounded down: 8 for size 13 and 10 for size 16.
		int third = size * 2 / 3;
		if(shape == 0) {
			// A square.
			graphics.fillRect(x - size, y - size, size * 2, size * 2, color);
		} else if(shape == 1) {
			// A ring.
			graphics.traceRect(x - size + 2, y - size + 2, size * 2 - 4, size * 2 - 4, 5, color);
		} else if(shape == 2) {
			// A plus.
			graphics.fillRect(x - size, y - third / 2, size * 2, third, color);
			graphics.fillRect(x - third / 2, y - size, third, size * 2, color);
		} else if(shape == 3) {
			// A tall bar.
			graphics.fillRect(x - size / 2, y - size, size, size * 2, color);
		} else if(shape == 4) {
			// An X.
			graphics.drawLine(x - size, y - size, x + size, y + size, 6, color);
			graphics.drawLine(x - size, y + size, x + size, y - size, 6, color);
		} else {
			// A pyramid of three steps.
			graphics.fillRect(x - size / 3, y - size, third, third, color);
			graphics.fillRect(x - third, y - size + third, third * 2, third, color);
			graphics.fillRect(x - size, y - size + third * 2, size * 2, size * 2 - third * 2, color);
		}
	}
}
