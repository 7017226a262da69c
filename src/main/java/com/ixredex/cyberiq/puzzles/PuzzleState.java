package com.ixredex.cyberiq.puzzles;

/**
 * A: the player plays the instance. B: the result shows until resultTimerLimit.
 */
public enum PuzzleState {
	/**
	 * Subclass constructors start in A, and finish moves the instance to B.
	 */
	A, B
}
