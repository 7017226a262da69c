/*
 * Runs one timed puzzle turn through the Status state machine. It shows an optional instructions
 * page, waits briefly, then sets the instance count and time limit. Each instance gets a fresh
 * PuzzleScreen. The turn ends on a loss or after the last instance is won, and the caller reads
 * turnOver and success. The caller must pass touch events and deltaTime to update on every frame,
 * and call present to draw.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.cyberiq.puzzles.BombScreen;
import com.ixredex.cyberiq.puzzles.CardScreen;
import com.ixredex.cyberiq.puzzles.GemScreen;
import com.ixredex.cyberiq.puzzles.GoalieScreen;
import com.ixredex.cyberiq.puzzles.MathScreen;
import com.ixredex.cyberiq.puzzles.PatternScreen;
import com.ixredex.cyberiq.puzzles.PuzzleData;
import com.ixredex.cyberiq.puzzles.PuzzleScreen;
import com.ixredex.cyberiq.puzzles.ScaleScreen;
import com.ixredex.cyberiq.puzzles.SeesawScreen;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VersesPuzzle {
	/**
	 * Winner and Loser are final states: once reached, update only sets the output flags again.
	 */
	public enum Status {Instructions, Launch, Play, WinInstance, Winner, Loser};
	Game game;
	Graphics graphics;
	List<String> guide = new ArrayList<String>();
	PuzzleData data = new PuzzleData();
	Button ready;
	Status status = Status.Instructions;
	Random rand = new Random();
	public int puzzleNumber;
	int difficulty;
	boolean instructionsOn;
	int instanceNumber;
	/**
	 * These are read by the caller. success becomes true only when every instance of the turn has
	 * been won.
	 */
	public boolean turnOver, success;
	/**
	 * Never reset between instances, so totalTurnTime is one time budget shared by the whole turn.
	 */
	float elapsedTime;
	float totalTurnTime;
	float waitTimer;
	int totalInstances;
	public PuzzleScreen puzzle;
	
	public VersesPuzzle(Game game, int puzzleNumber, int difficulty) {
		this.game = game;
		graphics = game.getGraphics();

		this.puzzleNumber = puzzleNumber;
		this.difficulty = difficulty;
		
		buildString(data.instructions[puzzleNumber], 35);
		
		ready = new Button(graphics, 100, 280, 120, 50, 3, "READY", 1, 27,160, 316, Color.TRANSPARENT, Color.GRAY, Color.GRAY, 3);

		// A copy of the setting is taken, so tapping READY hides the instructions for this turn
		// only and leaves Settings unchanged.
		instructionsOn = Settings.instructionsOn;
		
	}
	
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime) {
		
		if(status == Status.Instructions) {
			if(instructionsOn) {
				int len = touchEvents.size();
				for(int i = 0; i < len; i++) { 
					Input.TouchEvent event = touchEvents.get(i);
					if(event.type != Input.TouchEvent.TOUCH_UP) continue;
					if(ready.click(event.x, event.y)) {
						instructionsOn = false;
						return;
					}
				}
			}
			else {
				// Setup waits until more than 0.1 s have gone by, either after READY is tapped or
				// from the start when instructions are off. The return ends this frame.
				waitTimer = waitTimer + deltaTime;
				if (waitTimer > 0.1) {
					setupPuzzle();
					status = Status.Launch;
					return;
				}
			}
		}
		
		if(status == Status.Launch) {
			// The counter goes up before launch, so the first instance is numbered 1 both on
			// screen and in the puzzle constructor.
			instanceNumber++;
			launchPuzzle();
			status = Status.Play;
		}
		
		if (status == Status.Play) {		// INSTANCE LOGIC
			elapsedTime += deltaTime;
			puzzle.update(touchEvents, deltaTime);
			// On timeout, the result depends only on puzzle.success. A puzzle already marked
			// successful wins the instance even if it has not finished. The failure sound plays
			// only on this timeout path.
			if (elapsedTime > totalTurnTime) {
				if (puzzle.success)
					status = Status.WinInstance;
				else {
					Assets.failclassic.play(.6f);
					status = Status.Loser;
				}
			}
			// This check runs after the timeout check and can overwrite its status, but both pick
			// their result from puzzle.success.
			if (puzzle.instanceOver) {
				if (puzzle.success)
					status = Status.WinInstance;
				else
					status = Status.Loser;
			}
		}
		// This runs in the same frame. Because the Launch check has already passed, the next
		// instance starts on the following update. For example, with totalInstances 3, the third
		// win moves the turn to Winner.
		if (status == Status.WinInstance) {
			if (instanceNumber >= totalInstances)
				status = Status.Winner;
			else
				status = Status.Launch;
		}
		if (status == Status.Loser)	
			turnOver = true;
		
		if (status == Status.Winner) {	
			success = true;
			turnOver = true;
		}
	}

	
	public void present() {
		
		// The 30-pixel top bar is drawn in every state.
		graphics.fillRect(0, 0, 320, 30, Color.BLACK);
		graphics.drawLine(0, 30, 320, 30, 1, Color.WHITE);
		
		if(status == Status.Instructions) {
			if(instructionsOn) {
				graphics.drawBackground(false, Color.BLACK);
				graphics.drawText(data.titles[puzzleNumber], 160, 85, 1, 1, 34, Color.WHITE);
				graphics.drawLine(80, 95, 240, 95, 5, Color.WHITE);
				for (int a = 0; a < guide.size(); a++) {
					graphics.drawText(guide.get(a), 160, 135 + a*25, 1, 1, 18, data.colors[puzzleNumber]);
				}
				ready.draw();
			}
		}
		
		// The puzzle exists only once Launch has run, so the counter, timer and puzzle are drawn
		// from Play onwards.
		if (status != Status.Instructions && status != Status.Launch) {
			graphics.drawText("Question " + instanceNumber + " of " + totalInstances, 37, 22, 0, 1, 17, Color.WHITE);
			// The remaining time is truncated to a whole number; for example, 45 - 12.7 = 32.3
			// shows as 32.
			graphics.drawText("" + (int) (totalTurnTime - elapsedTime), 280, 22, 2, 1, 18, Color.WHITE);
			puzzle.present();
		}

	}
	

	
	/**
	 * Some puzzles give longer turns above a difficulty threshold. For example, puzzle 3 at
	 * difficulty 7 gets 3 instances and 61 seconds, while difficulty 5 gets 2 instances and 39
	 * seconds.
	 */
	public void setupPuzzle() {
		// Sets the number of instances and the total turn time from puzzleNumber and difficulty
		if (puzzleNumber == 0) {
			totalInstances = 2;
			totalTurnTime = 45f;
		}
		if (puzzleNumber == 1) {
			totalInstances = 1;
			totalTurnTime = 36f;
		}
		if (puzzleNumber == 2) {
			if (difficulty < 8) {
				totalInstances = 2;
				totalTurnTime = 31f;
			}
			else {									// ALREADY 8+
				totalInstances = 3;
				totalTurnTime = 46f;
			}
		}
		if (puzzleNumber == 3) {
			if (difficulty < 6) {
				totalInstances = 2;
				totalTurnTime = 39f;
			}
			else {									// ALREADY 6+
				totalInstances = 3;
				totalTurnTime = 61f;
			}
		}
		if (puzzleNumber == 4) {
			if (difficulty < 9) {
				totalInstances = 1;
				totalTurnTime = 30f;
			}
			else {									// ALREADY 9+
				totalInstances = 2;
				totalTurnTime = 63f;
			}
		}
		if (puzzleNumber == 5) {
			if (difficulty < 9) {
				totalInstances = 2;
				totalTurnTime = 43f;
			}
			else {									// ALREADY 9+
				totalInstances = 3;
				totalTurnTime = 66f;
			}
		}
		if (puzzleNumber == 6) {
			if (difficulty < 6) {
				totalInstances = 2;
				totalTurnTime = 41f;
			}
			else {									// ALREADY 6+
				totalInstances = 3;
				totalTurnTime = 64f;
			}
		}
		if (puzzleNumber == 7) {
			totalInstances = 2;
			totalTurnTime = 53f;
		}
	}

	/**
	 * Each puzzleNumber from 0 to 7 creates its own PuzzleScreen subclass. The current
	 * instanceNumber and difficulty are passed to it.
	 */
	public void launchPuzzle() {
		
		if (puzzleNumber == 0)
			puzzle = new MathScreen(game, 0, instanceNumber, difficulty);
		if (puzzleNumber == 1)
			puzzle = new CardScreen(game, 0, instanceNumber, difficulty);
		if (puzzleNumber == 2)
			puzzle = new GoalieScreen(game, 0, instanceNumber, difficulty);
		if (puzzleNumber == 3)
			puzzle = new ScaleScreen(game, 0, instanceNumber, difficulty);
		if (puzzleNumber == 4)
			puzzle = new BombScreen(game, 0, instanceNumber, difficulty);
		if (puzzleNumber == 5)
			puzzle = new GemScreen(game, 0, instanceNumber, difficulty);
		if (puzzleNumber == 6)
			puzzle = new SeesawScreen(game, 0, instanceNumber, difficulty);
		if (puzzleNumber == 7)
			puzzle = new PatternScreen(game, 0, instanceNumber, difficulty);
	}
	
	
	/**
	 * Cuts the instructions into 35-character lines in the same way. Text that is exactly 35
	 * characters long yields one line.
	 */
	private void buildString(String bioString, int lineLimit) {
		for (int a = 0; a < bioString.length(); a = a+lineLimit) {
			if (a+lineLimit < bioString.length())
				guide.add(bioString.substring(a, a+lineLimit));
			else
				guide.add(bioString.substring(a));
		}
	}
	
	
}
