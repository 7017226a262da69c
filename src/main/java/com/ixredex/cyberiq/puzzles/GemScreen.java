package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;
import java.util.Random;

/**
 * Screen for the gem puzzle: gems drop one at a time into a row of jars, the jars are covered
 * once the last gem lands, and the player taps the jar that holds the most gems.
 */
public class GemScreen extends PuzzleScreen {
	Jar[] jars;
	// The jar index of each gem, in the order the gems drop.
	int[] dropOrder;
	int nextGem;
	float dropTimer;
	float dropTime;
	boolean covered;
	int fullestJar;
	int playerGuess;
	Random rand = new Random();

	final int jarTop = 260;
	final int jarBottom = 430;
	final int gemColor = Color.rgb(180, 130, 255);

	public GemScreen(Game game, int gameType, int instanceNumber, int difficulty)
	{
		this.graphics = game.getGraphics();
		this.difficulty = difficulty;
		// 3 jars at difficulty 1-3, 4 at 4-7 and 5 at 8-10.
		int numberOfJars = 3 + difficulty / 4;
		// Each gem falls for 0.565 s at difficulty 1 and 0.25 s at difficulty 10, so even the
		// largest drop (50 gems) takes 12.5 s.
		dropTime = 0.6f - difficulty * 0.035f;

		// The jar counts are drawn without repeats from 2 up to 5 gems at difficulty 1 and up to
		// 12 at difficulty 10, so exactly one jar is the fullest.
		int range = numberOfJars + 1 + difficulty / 2;
		int[] counts = new int[range];
		for(int i = 0; i < range; i++) {
			counts[i] = i + 2;
		}
		// This is a partial Fisher-Yates: only the first numberOfJars places are filled, each with
		// a random count not used before.
		for(int i = 0; i < numberOfJars; i++) {
			int index = i + rand.nextInt(range - i);
			int swap = counts[index];
			counts[index] = counts[i];
			counts[i] = swap;
		}

		jars = new Jar[numberOfJars];
		int totalGems = 0;
		for(int j = 0; j < numberOfJars; j++) {
			jars[j] = new Jar(counts[j]);
			totalGems += jars[j].numberOfGems;
			// The counts are distinct, so the strict comparison picks the one largest jar.
			// fullestJar starts at 0.
			if(jars[j].numberOfGems > jars[fullestJar].numberOfGems) {
				fullestJar = j;
			}
		}
		dropOrder = new int[totalGems];
		int n = 0;
		for(int j = 0; j < numberOfJars; j++) {
			for(int k = 0; k < jars[j].numberOfGems; k++) {
				dropOrder[n++] = j;
			}
		}
		// Fisher-Yates shuffle, so the jars fill in an interleaved order.
		for(int i = totalGems - 1; i > 0; i--) {
			int index = rand.nextInt(i + 1);
			int swap = dropOrder[index];
			dropOrder[index] = dropOrder[i];
			dropOrder[i] = swap;
		}

		this.resultTimerLimit = 2.3f;
		this.state = PuzzleState.A;
	}

	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime)
	{
		if(state == PuzzleState.A) {
			if(!covered) {
				// Taps during the drop are ignored.
				dropTimer += deltaTime;
				if(dropTimer >= dropTime) {
					// Subtracting instead of resetting keeps the leftover time, so the drops stay
					// evenly spaced. At most one gem drops per update.
					dropTimer -= dropTime;
					Jar jar = jars[dropOrder[nextGem]];
					jar.gemPosition[jar.gemsPlaced] = true;
					jar.gemsPlaced++;
					nextGem++;
					// Once the last gem lands, nextGem equals the length, and present stops
					// reading dropOrder[nextGem] at that point.
					if(nextGem == dropOrder.length) {
						covered = true;
					}
				}
			} else {
				int len = touchEvents.size();
				for(int i = 0; i < len; i++) {
					Input.TouchEvent event = touchEvents.get(i);
					if(event.type != Input.TouchEvent.TOUCH_UP) continue;
					for(int j = 0; j < jars.length; j++) {
						// A tap must fall strictly inside a jar. The 8-pixel gaps between jars
						// miss.
						if(event.x > jarX(j) && event.x < jarX(j) + 56 && event.y > jarTop && event.y < jarBottom) {
							puzzleLocked = true;
							playerGuess = j;
							// Difficulty 5 scores (3+5)*3 = 24.
							finish(j == fullestJar, (3 + difficulty) * 3);
							return;
						}
					}
				}
			}
		}

		if(state == PuzzleState.B)
			updateResult(deltaTime);
	}

	/**
	 * Left edge of jar j: the 56-pixel jars sit 64 pixels apart, centred on the screen.
	 */
	int jarX(int j)
	{
		// With 5 jars the left edges are 4, 68, 132, 196 and 260, so the last jar ends at 316.
		// With 3 jars they start at 68.
		return 160 - jars.length * 32 + j * 64 + 4;
	}

	/**
	 * Gems sit two to a row from the bottom of the jar up, so slot k is in column k % 2 and row
	 * k / 2; the twelfth slot is the top one and still lies inside the jar.
	 */
	int gemX(int j, int k)
	{
		// The two 18-pixel columns sit 7 and 31 pixels into the jar, ending 7 pixels short of its
		// right side.
		return jarX(j) + 7 + (k % 2) * 24;
	}

	int gemY(int k)
	{
		// Slot 0 sits at y 406, and each row is 24 pixels higher.
		return jarBottom - 24 - (k / 2) * 24;
	}

	@Override
	public void present()
	{
		graphics.drawBackground(false, Color.rgb(20, 20, 50));

		for(int j = 0; j < jars.length; j++) {
			Jar jar = jars[j];
			// The jars are covered only while the player guesses. The result uncovers them again.
			if(covered && state == PuzzleState.A) {
				graphics.fillRect(jarX(j), jarTop, 56, jarBottom - jarTop, Color.GRAY);
				graphics.drawText("?", jarX(j) + 28, 360, 1, 2, 40, Color.WHITE);
			} else {
				for(int k = 0; k < jar.gemPosition.length; k++) {
					if(jar.gemPosition[k]) {
						graphics.fillRect(gemX(j, k), gemY(k), 18, 18, gemColor);
						graphics.traceRect(gemX(j, k), gemY(k), 18, 18, 1, Color.WHITE);
					}
				}
			}
			graphics.traceRect(jarX(j), jarTop, 56, jarBottom - jarTop, 3, Color.rgb(150, 200, 255));
		}

		if(!covered) {
			// The falling gem moves from below the top bar down to the slot it will fill.
			int j = dropOrder[nextGem];
			// dropTimer / dropTime runs from 0 to 1, moving the gem from y 40 to its slot. At 0.5
			// with a slot at 406 the gem is at 223.
			int y = 40 + Math.round((gemY(jars[j].gemsPlaced) - 40) * dropTimer / dropTime);
			graphics.fillRect(gemX(j, jars[j].gemsPlaced), y, 18, 18, gemColor);
			graphics.traceRect(gemX(j, jars[j].gemsPlaced), y, 18, 18, 1, Color.WHITE);
		} else if(state == PuzzleState.A) {
			graphics.drawText("Tap the fullest jar", 160, 150, 1, 1, 26, Color.WHITE);
		}

		if(state == PuzzleState.B) {
			for(int j = 0; j < jars.length; j++) {
				// By now gemsPlaced equals each jar's full count.
				graphics.drawText("" + jars[j].gemsPlaced, jarX(j) + 28, 460, 1, 1, 22, Color.WHITE);
			}
			// The fullest jar is always ringed in green. A wrong guess gets a red ring as well.
			graphics.traceRect(jarX(fullestJar) - 3, jarTop - 3, 62, jarBottom - jarTop + 6, 4, Color.GREEN);
			if(success) {
				graphics.drawText("Right!", 160, 150, 1, 2, 44, Color.GREEN);
			} else {
				graphics.traceRect(jarX(playerGuess) - 3, jarTop - 3, 62, jarBottom - jarTop + 6, 4, Color.RED);
				graphics.drawText("Wrong...", 160, 150, 1, 2, 44, Color.RED);
			}
		}
	}
}
