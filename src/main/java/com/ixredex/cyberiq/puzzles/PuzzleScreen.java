package com.ixredex.cyberiq.puzzles;

import com.ixredex.cyberiq.Assets;
import com.ixredex.cyberiq.Button;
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

	/**
	 * Ends play: a win earns the points, a failure costs 3; the result then shows in state B.
	 */
	protected void finish(boolean won, int points) {
		// Only one of instanceScore and instanceLoss is set, so the other stays 0; points goes
		// unused on a failure.
		success = won;
		if (won) {
			instanceScore = points;
			Assets.successclassic.play(.5f);
		} else {
			instanceLoss = 3;
			Assets.failclassic.play(1);
		}
		state = PuzzleState.B;
	}

	/**
	 * The index of the first button a finger is lifted on, or -1 when none is.
	 */
	protected int tappedButton(List<Input.TouchEvent> touchEvents, Button[] buttons) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only lifts count, so a finger pressed on one box and lifted on another picks the
			// second.
			if (event.type != Input.TouchEvent.TOUCH_UP)
				continue;
			// The first lift on any button wins; where buttons overlap, the lower index wins.
			for (int q = 0; q < buttons.length; q++)
				if (buttons[q].click(event.x, event.y))
					return q;
		}
		return -1;
	}

	/**
	 * Counts the time the result shows, and ends the instance once it passes resultTimerLimit.
	 */
	protected void updateResult(float deltaTime) {
		resultTimer += deltaTime;
		// resultTimer is never reset, so once instanceOver is set it stays true.
		if (resultTimer > resultTimerLimit)
			instanceOver = true;
	}
}
