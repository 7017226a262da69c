package com.ixredex.cyberiq.puzzles;

import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;

import java.util.List;

/**
 * One instance of a puzzle, driven by VersesPuzzle. The player plays it in state A; in state B the
 * result shows until resultTimer passes resultTimerLimit, then instanceOver. success marks a win,
 * instanceScore the points it earned and instanceLoss the points a failure costs. puzzleLocked is
 * set once the player has acted, so a resumed game does not hand out a fresh instance.
 */
public abstract class PuzzleScreen {
	protected Graphics graphics;
	protected int difficulty;
	protected PuzzleState state;
	public boolean success;
	public boolean instanceOver;
	public boolean puzzleLocked;
	public int instanceScore;
	public int instanceLoss;
	protected float resultTimer;
	protected float resultTimerLimit;

	public abstract void update(List<Input.TouchEvent> touchEvents, float deltaTime);

	public abstract void present();
}
