package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

/**
 * Title, colour and instructions of the eight puzzles, indexed as VersesPuzzle.launchPuzzle
 * numbers them: 0 Math, 1 Card, 2 Goalie, 3 Scale, 4 Bomb, 5 Gem, 6 Seesaw, 7 Pattern.
 */
public class PuzzleData {
	/**
	 * titles, colors and instructions are read by the same index. Each array holds eight entries
	 * in this order, and a new puzzle needs an entry at the same place in all three.
	 */
	public String[] titles = { "MATH", "CARDS", "GOALIE", "SCALE", "BOMB", "GEMS", "SEESAW", "PATTERN" };

	public int[] colors = { Color.rgb(0, 200, 255), Color.rgb(255, 120, 200), Color.rgb(120, 255, 120),
			Color.rgb(255, 211, 0), Color.rgb(255, 90, 60), Color.rgb(180, 130, 255), Color.rgb(255, 160, 40),
			Color.rgb(0, 150, 136) };

	// Padded with spaces, as BotData's bios are, so that each 35-character line ends at a word.
	public String[] instructions = {
			"Solve the sum shown and tap the    box that holds the right answer.",
			"Tap a card to turn it over and     find its pair. Match every pair,   but too many wrong pairs lose the  round.",
			"Pucks fly toward your goal at the  bottom. Tap each puck to send it   back up until time runs out.",
			"Each scale tips toward the heavier shape. Work out which shape is the heaviest and tap it.",
			"Drag your finger across the wires  to cut them in the order listed. A colour shown as ????? is hidden:   deduce it.",
			"Watch the gems drop into the jars. When the jars are covered, tap the jar holding the most gems.",
			"Weight times distance decides each side. Tap whether the seesaw goes  left down, balances or right down.",
			"Find the number that belongs where the ? stands in the pattern and    tap its box."
	};
}
