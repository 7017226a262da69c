/*
 * Runs one computer opponent in a versus round: update and present switch on the screen's game
 * state between an idle sprite animation and an action phase. In the action phase a timer fills an
 * accuracy meter at a rate fixed by selectDifficulty, while the player's taps on colored buttons
 * lower it on a color match and raise it on a miss. The turn ends once the time limit passes or
 * accuracy reaches 100, then updateScore rolls for success. Call selectDifficulty before each
 * action phase so speed is set, and reset between turns to clear the per-turn counters.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;

import java.util.List;
import java.util.Random;

public class Bot {

	public int difficulty;
	public boolean success, turnOver;
	
	VersesScreen.GameState state;
	BotData data;
	Button[] hackButton;
	Graphics graphics;
	boolean hackChance, justHit, highLighted[];
	/**
	 * computeTime counts seconds into the turn; attackInstance is the computeTime at which the "?"
	 * icon next moves and is rerolled.
	 */
	float computeTime, computeTimeLimit, accuracy, speed, attackInstance, spriteCounterTime;
	Random rand;
	/**
	 * colors is indexed like hackButton, so button j matches only colors[j].
	 */
	int spriteCounter, iconColor, xPos, hitCounter, botScore, totalHits, totalMisses, botNum, colors[];
	
	public Bot(Game game, int n) {
		data = new BotData();
		rand = new Random();
		hitCounter = 0;
		colors = new int[]{ Color.rgb(0, 180, 0), Color.RED, Color.YELLOW, Color.BLUE };
		computeTimeLimit =  13;
		graphics = game.getGraphics();
		botNum = n;
		setButtons();
	}
	
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime, VersesScreen.GameState state){
		this.state = state;
		if(state != VersesScreen.GameState.PlayBot) updateStandby(deltaTime);
		if(state == VersesScreen.GameState.PlayBot) updateAction(touchEvents, deltaTime);
	}
	
	private void updateStandby(float deltaTime) {
		spriteCounterTime += deltaTime;
		if(spriteCounterTime > data.standbyAgility[botNum]){
			spriteCounter++;
			spriteCounterTime = 0;
			// Wraps one frame early, so the last frame, kept for the hit pose in presentAction,
			// never shows while idle; with 5 sprites the loop is frames 0 to 3.
			if(spriteCounter == (data.totalSprites[botNum] - 1)) spriteCounter = 0;
		}
	}

	private void updateAction(List<Input.TouchEvent> touchEvents, float deltaTime) {
				
		computeTime += deltaTime;
		// Rebuilt each frame from the totals: at speed 6 after 5 seconds with 2 hits and 1 miss,
		// 30 - 18 + 4 gives 16.
		accuracy =  computeTime * speed;
		accuracy -= totalHits * 9;
		accuracy += totalMisses * 4;

		if(computeTime > attackInstance){
			justHit = false;
			attackInstance += data.actionAgility[botNum];
			xPos = rand.nextInt(100) + 190;
			// nextInt(104) gives 0..103, so 29 of 104 values (about 28%) make the icon hackable.
			hackChance = rand.nextInt(104) > 74;
			selectColor(hackChance);
		}
		
		if(computeTime > computeTimeLimit || accuracy >= 100){
			updateScore();
			turnOver = true;
		}
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			for(int j = 0; j < hackButton.length; j++){
				// Highlights are recomputed for every event, so the last event of the frame
				// decides which buttons look pressed.
				if(hackButton[j].click(event.x, event.y) && (event.type == Input.TouchEvent.TOUCH_DOWN || 
						event.type == Input.TouchEvent.TOUCH_DRAGGED)) highLighted[j] = true;
				else highLighted[j] = false;
			}
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				for(int j = 0; j < hackButton.length; j++) {
					if(hackButton[j].click(event.x, event.y)) {
						// Returning here means at most one hack counts per frame; any later events
						// in the list are ignored.
						hack(j);
						return;
					}
				}
			}
		}
	}
	
	private void hack(int buttonNumber) {
			
			// A hit needs a hackable icon, no hit yet on this icon, and the button whose color
			// matches; tapping a gray icon is a miss, and after a hit every tap is ignored until
			// the icon changes.
			if(hackChance && !justHit){
				if (buttonNumber == 0 && iconColor == colors[0]){
					hit();
				} else if (buttonNumber == 1 && iconColor == colors[1]){
					hit();
				} else if (buttonNumber == 2 && iconColor == colors[2]) {
					hit();
				} else if (buttonNumber == 3 && iconColor == colors[3]) {
					hit();
				} else {
					miss();
				}
			} else {
				if(!justHit) miss();
			}
	}
	
	private void hit() {
		totalHits++;
		Assets.bothit.play(0.5f);
		justHit = true;
	}

	private void miss() {
		totalMisses++;
		Assets.taphardthud.play(0.61f);
	}

	public void present() {
		if(state != VersesScreen.GameState.PlayBot) presentStandby();
		if(state == VersesScreen.GameState.PlayBot) presentAction();
		
	}

	private void presentStandby() {
		
		graphics.drawPixmap(Assets.bots, 200, 220 - data.height[botNum],
				spriteCounter * data.width[botNum], data.startingY[botNum], 
				data.width[botNum], data.height[botNum]);
		
		
	}

	private void presentAction() {
		
		// While justHit is set, the last sprite column is drawn as the hit pose; otherwise frame
		// 0.
		graphics.drawPixmap(Assets.bots, 200, 220 - data.height[botNum],
				(justHit)? data.width[botNum] * (data.totalSprites[botNum] - 1) : 0, data.startingY[botNum],
				data.width[botNum], data.height[botNum]);
		graphics.drawText("?", xPos, 210 - data.height[botNum], 1, 2, 56, iconColor);
		for(int i = 0; i < hackButton.length; i++){
			// A pressed button turns white.
			if(highLighted[i]) hackButton[i].backgroundColor = Color.WHITE;
			else hackButton[i].backgroundColor = colors[i];
		}
		for(int i = 0; i < hackButton.length; i++) {
			hackButton[i].draw();
		}
		// Draws one 1-pixel line per accuracy unit, so 100 fills the 100-pixel box outlined below.
		for(int i = 0; i < accuracy; i++) {
			graphics.drawLine( 61 + i, 71, 61 + i, 86, 1, Color.YELLOW);
		}
		graphics.traceRect(61, 71, 100, 15, 3, Color.BLACK);
	}
	
	private void setButtons() {
		// Bots 0 to 3 get two wide buttons, the rest four narrow ones; selectColor only picks
		// among the first hackButton.length colors.
		if(botNum < 4){
			hackButton = new Button[2];
			hackButton[0] = new Button(graphics, 30, 380, 100, 50, 10, "",
					2, 20, 80, 420, colors[0], Color.BLACK, Color.BLACK, Color.WHITE);
			hackButton[1] = new Button(graphics, 190, 380, 100, 50, 10, "",
					2, 20, 240, 420, colors[1], Color.BLACK, Color.BLACK, Color.WHITE);
		} else {
			hackButton = new Button[4];
			hackButton[0] = new Button(graphics, 15, 380, 50, 50, 10, "",
					2, 20, 80, 420, colors[0], Color.BLACK, Color.BLACK, Color.WHITE);
			hackButton[1] = new Button(graphics, 95, 380, 50, 50, 10, "",
					2, 20, 240, 420, colors[1], Color.BLACK, Color.BLACK, Color.WHITE);
			hackButton[2] = new Button(graphics, 175, 380, 50, 50, 10, "",
					2, 20, 80, 420, colors[2], Color.BLACK, Color.BLACK, Color.WHITE);
			hackButton[3] = new Button(graphics, 255, 380, 50, 50, 10, "",
					2, 20, 240, 420, colors[3], Color.BLACK, Color.BLACK, Color.WHITE);
		}
		highLighted = new boolean[hackButton.length];
	}
	
	public int selectDifficulty() {
		difficulty = data.pointsToPlay[botNum][rand.nextInt(data.pointsToPlay[botNum].length)];
		// Caps the stake at what the bot still needs: with botScore 19, a roll of 5 and 21 needed,
		// difficulty becomes 2.
		difficulty = (botScore + difficulty > data.pointsNeededToWin[botNum])? 
				data.pointsNeededToWin[botNum] - botScore : difficulty;
		// Lower stakes fill the meter faster: base 5.2 at difficulty 2 gives 6.8 per second, at
		// difficulty 10 just 5.2.
		speed = data.speed[botNum] + (((10 - difficulty) * 0.2f));
		return difficulty;
	}
	
	private void selectColor(boolean hackNow) {
		if(!hackNow) {
			iconColor = Color.DKGRAY;
		} else {
			int colorNumber = rand.nextInt(hackButton.length);
			for(int i = 0; i < colors.length; i++){
				if(colorNumber == i){
					iconColor = colors[i];
				}
			}
		}
	}
	
	private void updateScore() {
		if(accuracy > 100) accuracy = 100;
		if(accuracy < 0) accuracy = 0;
		// Adds 0 to 25, so an accuracy above 78 always succeeds and one of 53 or less never does.
		if((accuracy + rand.nextInt(26)) > 78) {
			success = true;
			botScore += difficulty;
		}
	}
	
	/**
	 * botScore is kept, so it builds up across turns toward pointsNeededToWin.
	 */
	public void reset() {
		success = false;
		turnOver = false;
		justHit = false;
		computeTime = 0;
		attackInstance = 0;
		totalHits = 0;
		totalMisses = 0;
		
		for(int i = 0; i < highLighted.length; i++) {
			highLighted[i] = false;
		}
	}
}
