/*
 * Runs a turn-based match between the player and a Bot opponent, chosen by index, as a state
 * machine over GameState. Each update handles the Pause and Restart overlays first. Otherwise
 * updateRUNNING advances the timers and the bot and checks the pause and restart buttons, and then
 * the handler for each turn state runs in sequence. On a player turn a random puzzle is picked,
 * the player chooses a points value from 1 to 10, and play is handed to a VersesPuzzle. On a bot
 * turn the Bot picks a difficulty and the screen waits for its turnOver flag. Once either score
 * reaches data.pointsNeededToWin for this bot, the screen switches to a win or fail result screen.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.cyberiq.puzzles.PuzzleData;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input.TouchEvent;
import com.ixredex.framework.Screen;
import com.ixredex.framework.Sound;

import java.util.List;
import java.util.Random;

public class VersesScreen extends Screen {
	
	/**
	 * Pause and Restart are overlay states. prevState holds the turn state to return to when the
	 * overlay is left.
	 */
	public static enum GameState {
		StartGame, ReadyHuman, ChooseHuman, PlayHuman, ResultHuman, ReadyBot, ChooseBot, PlayBot, ResultBot, FinishGame, Pause, Restart
	}
	GameState state = GameState.StartGame;
	/**
	 * This is set just before entering Pause or Restart. Resuming goes back through changeState,
	 * so phaseTime restarts from zero and a timed phase begins its wait again.
	 */
	GameState prevState = state;
	/**
	 * This is the x of the sliding phase text. changeState sets it to -100, off-screen, and
	 * updateRUNNING moves it right until it is pinned at 160.
	 */
	int xPos = -100;
	VersesPuzzle puzzle;
	/**
	 * The name is read from Settings once, when the screen is built.
	 */
	String name = Settings.name;
	int len;
	BotData data = new BotData();
	PuzzleData pData = new PuzzleData();
	//unmovable UI buttons
	Button[] pointsToPlay = new Button[10];
	Button pause;
	Button restart;
	int puzzleNumber;
	int playerDifficulty;
	int playerScore;
	/**
	 * Seconds since the last changeState. The timed states compare it against their thresholds to
	 * decide when to move on.
	 */
	float phaseTime;
	/**
	 * The flag flips every half second: Math.round(phaseTime*2) is even for phaseTime in [0,0.25),
	 * odd for [0.25,0.75), even again for [0.75,1.25), and so on.
	 */
	boolean selectPointsFlasher;
	Random rand = new Random();
	int botNumber;
	int botDifficulty;
	Bot bot;
	Graphics graphics;
	LightShow light;
	boolean botTurnSuccess;
	boolean playerTurnSuccess;
	int botScore;
	boolean playerWins;
	/**
	 * Elapsed time and the number of player turns. Both are passed to VersesWinResult for scoring.
	 * totalTime only grows in updateRUNNING, so time spent paused is not counted.
	 */
	float totalTime;
	int totalTurns;
	Sound botSound;

	public VersesScreen(Game game, int oppositionNumber) {
		super(game);
		this.botNumber = oppositionNumber;
		graphics = game.getGraphics();
		light = new LightShow(graphics);
		bot = new Bot(game, oppositionNumber);
		// The bot's own sound is picked by opponent index and played when the bot scores.
		botSound = data.battleCry[oppositionNumber];
		pause = new Button(graphics, 5);
		restart = new Button(graphics, 6);
		// Ten 64-pixel buttons are laid out in two rows of five, starting at y=352. For example,
		// i=7 gives xO=128 and yO=416, with the label "8" drawn at (160,464).
		for (int i = 0; i < pointsToPlay.length; i++) {
			int xO = i % 5 * 64;
			int yO = i / 5 * 64 + 352;
			pointsToPlay[i] = new Button(graphics, xO, yO, 64, 64, 6,
					"" + (i + 1), 2, 28, xO + 32, yO + 48, Color.TRANSPARENT, Color.BLACK,
					Color.BLACK, 5);
		}
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		len = touchEvents.size();
		// The state checks run in sequence within a single frame, so a handler that changes state
		// can pass control to a later handler in the same update. Pause and Restart end the frame,
		// so the tap that resumes is not handed on to the turn.
		if (state == GameState.Pause) {
			updatePause(touchEvents);
			return;
		}
		if (state == GameState.Restart) {
			updateRestart(touchEvents);
			return;
		}
		// If updateRUNNING switches to Pause or Restart, none of the checks below match, so no
		// turn handler runs this frame.
		updateRUNNING(touchEvents, deltaTime);
		if (state == GameState.StartGame) {
			updateStartGame();
		}
		if (state == GameState.ReadyHuman) {
			updateReadyHuman();
		}
		if (state == GameState.ChooseHuman) {
			updateChooseHuman(touchEvents);
		}
		if (state == GameState.PlayHuman) {
			updatePlayHuman(touchEvents, deltaTime);
		}
		if (state == GameState.ResultHuman) {
			updateResultHuman();
		}
		if(state == GameState.ReadyBot){
			updateReadyBot();
		}
		if(state == GameState.ChooseBot){
			updateChooseBot();
		}
		if(state == GameState.PlayBot){
			updatePlayBot();
		}
		if(state == GameState.ResultBot){
			updateResultBot();
		}
		if(state == GameState.FinishGame){
			updateFinishGame();
		}

	}

    /**
     * A tap released with y between 110 and 185, at any x, resumes the match. A tap inside the box
     * x 70–245, y 230–305 quits to MainMenu. These bands line up with the RESUME and QUIT text
     * drawn by presentPause.
     */
    private void updatePause(List<TouchEvent> touchEvents) {
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_UP) {
                if (event.y > 110 && event.y < 185) {
                	Assets.button0.play(1.0f);
                    changeState(prevState);
                    return;
                }
                if (event.x > 70 && event.x < 245 && event.y > 230 && event.y < 305) {
                	Assets.button0.play(1.0f);
                    game.setScreen(new MainMenu(game));
                    return;
                }  
            }
        }
	}

	/**
	 * Every transition goes through here, so each timed state and each slide animation starts from
	 * phaseTime 0 and xPos -100. The phase sound plays only when entering StartGame, ReadyHuman,
	 * ReadyBot or ChooseBot.
	 */
	private void changeState(GameState state) {
		this.state = state;
		if((this.state == GameState.ReadyHuman)||(this.state == GameState.ReadyBot)||
				(this.state == GameState.ChooseBot)||(this.state == GameState.StartGame)){
			Assets.phase.play(0.7f);
		}		
		phaseTime = 0;
		xPos = -100;
	}

	/**
	 * RESUME uses the same band as in the pause overlay. RESTART builds a new VersesScreen against
	 * the same bot, so both scores and all totals start over.
	 */
	private void updateRestart(List<TouchEvent> touchEvents) {
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_UP) {
                if (event.y > 110 && event.y < 185) {
                	Assets.button0.play(1.0f);
                    changeState(prevState);
                    return;
                }
                if (event.y > 233 && event.y < 305) {
                	Assets.button0.play(1.0f);
                    game.setScreen(new VersesScreen(game, botNumber));
                    return;
                }
            }
        }
	}

	/**
	 * This runs on every frame outside the overlays, PlayHuman included. xPos moves at 410 pixels
	 * per second: phaseTime 0.25 gives 103. On the frame after it first reaches 160 or more, it is
	 * pinned to 160.
	 */
	private void updateRUNNING(List<TouchEvent> touchEvents, float deltaTime) {
		totalTime += deltaTime;
		phaseTime += deltaTime;
		if(xPos<160){
			xPos = Math.round(phaseTime * 410);
		}
		else 
			xPos = 160;
		// The bot is updated each frame with the current state and the same touch events.
		bot.update(touchEvents, deltaTime, state);
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_UP) {
                if (pause.click(event.x, event.y)) {
                    prevState = state;
                    changeState(GameState.Pause);
                    return;
                }
                if (restart.click(event.x, event.y)) {
                    prevState = state;
                    changeState(GameState.Restart);
                    return;
                }
            }
        }
	}

	/**
	 * After the 2.2-second intro, the player moves first against opponents 0–5, and the bot moves
	 * first against the others.
	 */
	private void updateStartGame() {
		if(phaseTime>=2.2){
			if (botNumber < 6) {
				changeState(GameState.ReadyHuman);
			} else {
				changeState(GameState.ReadyBot);
			}
		}
		
	}

	/**
	 * After 1.7 seconds a puzzle index from 0 to 7 is drawn. The index selects both the puzzle and
	 * its title and colour in pData. Only player turns add to totalTurns.
	 */
	private void updateReadyHuman() {
		if(phaseTime>=1.7){
			puzzleNumber = rand.nextInt(8);
			totalTurns ++;
			changeState(GameState.ChooseHuman);
		}
	}

	/**
	 * Buttons are checked in array order, and the first hit sets the stake to j+1 and builds the
	 * puzzle. A tap outside all buttons leaves the state unchanged.
	 */
	private void updateChooseHuman(List<TouchEvent> touchEvents) {
        if (Math.round(phaseTime * 2) % 2 == 0) {
        	selectPointsFlasher = true;
        } else
        	selectPointsFlasher = false;
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_UP) {
                for (int j = 0; j < pointsToPlay.length; j++) {
					if (pointsToPlay[j].click(event.x, event.y)) {
						playerDifficulty = j+1;
						puzzle = new VersesPuzzle(game, puzzleNumber, playerDifficulty);
						changeState(GameState.PlayHuman);
						return;
					}
                }
            }
        }
	}

	/**
	 * The puzzle gets the same touch events. Success adds exactly the chosen stake to the score,
	 * and failure adds nothing.
	 */
	private void updatePlayHuman(List<TouchEvent> touchEvents, float deltaTime) {
		puzzle.update(touchEvents, deltaTime);
		if(puzzle.turnOver){
			playerTurnSuccess = puzzle.success;
			if(puzzle.success){
				playerScore += playerDifficulty;
				light.setLightShow(1);
				Assets.successcomplete.play(0.2f);
			}
			changeState(GameState.ResultHuman);
		}
	}

	/**
	 * After a 2-second pause, the score is checked against the target. Example: with a target of
	 * 10, a score of 8 and a successful 3-point turn, the score becomes 11 and the game goes to
	 * FinishGame. Otherwise the bot takes its turn.
	 */
	private void updateResultHuman() {
		if(phaseTime>2f){
			if(playerScore >= data.pointsNeededToWin[botNumber]){
				Assets.successadvanced.play(0.4f);
				light.setLightShow(3);
				playerWins = true;
				changeState(GameState.FinishGame);
			}
			else{
				changeState(GameState.ReadyBot);
			}
		}
	}

	/**
	 * After 1.7 seconds, the stake for this turn comes from the bot.
	 */
	private void updateReadyBot() {
		if(phaseTime>=1.7){
			botDifficulty = bot.selectDifficulty();
			changeState(GameState.ChooseBot);
		}
	}

	/**
	 * The bot's choice stays on screen for 2 seconds before play begins.
	 */
	private void updateChooseBot() {
		if(phaseTime>=2){
			changeState(GameState.PlayBot);
		}
	}

	/**
	 * The result is read from the bot before reset is called, and the state changes after that.
	 * While no result is ready, the state stays PlayBot and only the flasher updates.
	 */
	private void updatePlayBot() {
		if(bot.turnOver){
			botTurnSuccess = bot.success;
			if(bot.success){
				botScore += botDifficulty;
				light.setLightShow(2);
				botSound.play(0.5f);
			}
			else{
				Assets.failjeopardy.play(0.6f);
			}
			bot.reset();
			changeState(GameState.ResultBot);
		}
		if (Math.round(phaseTime * 2) % 2 == 0) {
        	selectPointsFlasher = true;
        } else
        	selectPointsFlasher = false;
		
	}

	/**
	 * Same check as updateResultHuman, for the bot's score. Below the target, the turn passes back
	 * to the player.
	 */
	private void updateResultBot() {
		if(phaseTime>2f){
			if(botScore >= data.pointsNeededToWin[botNumber]){
				Assets.failover.play(1.0f);
				light.setLightShow(4);
				changeState(GameState.FinishGame);
			}
			else{
				changeState(GameState.ReadyHuman);
			}
		}
		
	}

	/**
	 * A win passes the remaining margin, target minus botScore. For example, 10 - 4 gives 6.
	 */
	private void updateFinishGame() {
		if(phaseTime>2f){
			if(playerWins){
				game.setScreen(new VersesWinResult(game, botNumber, 
						(data.pointsNeededToWin[botNumber] - botScore), totalTurns, totalTime));
			}
			else{
				game.setScreen(new VersesFailResult(game, botNumber));
			}
		}
		
	}

	/**
	 * The scoreboard is not drawn during PlayHuman, because the puzzle draws the whole screen
	 * there and presentPlayHuman adds only the two buttons.
	 */
	@Override
	public void present(float deltaTime) {
		if (state == GameState.Pause)
			presentPause();
		if (state == GameState.Restart) {
			presentRestart();
		}
		if (state != GameState.Pause && state != GameState.Restart && state != GameState.PlayHuman) {
			presentRUNNING(deltaTime);
		}
		if (state == GameState.StartGame) {
			presentStartGame();
		}
		if (state == GameState.ReadyHuman) {
			presentReadyHuman();
		}
		if (state == GameState.ChooseHuman) {
			presentChooseHuman();
		}
		if (state == GameState.PlayHuman) {
			presentPlayHuman();
		}
		if(state == GameState.ResultHuman){
			presentResultHuman();
		}
		if(state == GameState.ReadyBot){
			presentReadyBot();
		}
		if(state == GameState.ChooseBot){
			presentChooseBot();
		}
		if(state == GameState.PlayBot){
			presentPlayBot();
		}
		if(state == GameState.ResultBot){
			presentResultBot();
		}
		if(state == GameState.FinishGame){
			presentFinishGame();
		}

	}

	private void presentPause() {
		graphics.drawBackground(true, Color.BLACK);
		graphics.drawText("RESUME", 160, 180, 1, 2, 80, Color.GREEN);
		graphics.drawText("QUIT", 160, 300, 1, 2, 80, Color.RED);

	}

	private void presentRestart() {
		graphics.drawBackground(true, Color.BLACK);
		graphics.drawText("RESUME", 160, 180, 1, 2, 80, Color.GREEN);
		graphics.drawText("RESTART", 160, 300, 1, 2, 75, Color.YELLOW);
		
	}

	private void presentRUNNING(float deltaTime) {
		graphics.drawPixmap(Assets.verses, 0, 0, 320, 150, 320, 480);
		light.display(deltaTime);
		graphics.drawLine(0, 30, 320, 30, 2, Color.BLACK);
		pause.draw();
		restart.draw();
		bot.present();
		graphics.drawText(data.names[botNumber], 57, 67, 0, 2, 18, Color.BLACK);
		graphics.traceRect(10, 40, 40, 40, 2, Color.BLACK);
		graphics.drawText(""+botScore, 30, 70, 1, 2, 22, Color.BLACK);
		graphics.drawPixmap(Assets.human, 0, 210);
		graphics.drawText(name, 265, 307, 2, 2, 18, Color.BLACK);
		graphics.traceRect(270, 280, 40, 40, 2, Color.BLACK);
		graphics.drawText(""+playerScore, 290, 310, 1, 2, 22, Color.BLACK);
		graphics.drawLine(0, 351, 320, 351, 3, Color.BLACK);
	}

	private void presentStartGame() {
		graphics.drawText("First to "+data.pointsNeededToWin[botNumber]+" points", xPos, 413, 1, 2, 26, Color.BLACK);
		graphics.drawText("WINS", xPos, 453, 1, 2, 28, Color.BLACK);
		
	}

	private void presentReadyHuman() {
		graphics.drawText(name+"'s Turn", xPos, 430, 1, 2, 24, Color.BLACK);
	}

	/**
	 * The picture strip drawn at y=352 fills the same band as the two button rows.
	 */
	private void presentChooseHuman() {
		graphics.drawText(pData.titles[puzzleNumber]+" ROUND", 160, 22, 1, 1, 20, pData.colors[puzzleNumber]);
		if(selectPointsFlasher){
			graphics.drawText("Select Points", 85, 134, 1, 2, 21, Color.RED);
			graphics.drawText("to Play", 85, 160, 1, 2, 21, Color.RED);
		}
		graphics.drawPixmap(Assets.verses, 0, 352, 0, 550, 320, 128);
		for (int i = 0; i < pointsToPlay.length; i++) {
			pointsToPlay[i].draw();
		}
		
	}

	private void presentPlayHuman() {
		puzzle.present();
		pause.draw();
		restart.draw();
		
	}

	private void presentResultHuman() {
		if(playerTurnSuccess){
			if(playerDifficulty>1){
				graphics.drawText(name+" scored", 160, 406, 1, 2, 25, Color.BLACK);
				graphics.drawText(playerDifficulty+" points", 160, 439, 1, 2, 25, Color.BLACK);
			}
			else{
				graphics.drawText(name+" scored", 160, 406, 1, 2, 25, Color.BLACK);
				graphics.drawText("a point", 160, 439, 1, 2, 25, Color.BLACK);
			}
		}
		else{
			graphics.drawText(name+" failed", 160, 406, 1, 2, 25, Color.BLACK);
			graphics.drawText("to Score", 160, 439, 1, 2, 25, Color.BLACK);
		}
		
	}

	private void presentReadyBot() {
		graphics.drawText(data.names[botNumber]+"'s Turn", xPos, 430, 1, 2, 24, Color.BLACK);
	}

	private void presentChooseBot() {
		graphics.drawText(data.names[botNumber], xPos, 413, 1, 2, 24, Color.BLACK);
		graphics.drawText("selects "+botDifficulty, xPos, 444, 1, 2, 24, Color.BLACK);
	}

	/**
	 * The flashing hint is shown only against opponents 0 and 1.
	 */
	private void presentPlayBot() {
		if(selectPointsFlasher){
			if(botNumber<2){
				graphics.drawText("Prevent from", 85, 134, 1, 2, 20, Color.RED);
				graphics.drawText("scoring", 85, 160, 1, 2, 20, Color.RED);
			}
			
		}
	}

	private void presentResultBot() {
		if(botTurnSuccess){
			if(botDifficulty>1){
				graphics.drawText(data.names[botNumber]+" scored", 160, 406, 1, 2, 25, Color.BLACK);
				graphics.drawText(botDifficulty+" points", 160, 439, 1, 2, 25, Color.BLACK);
			}
			else{
				graphics.drawText(data.names[botNumber]+" scored", 160, 406, 1, 2, 25, Color.BLACK);
				graphics.drawText("a point", 160, 439, 1, 2, 25, Color.BLACK);
			}
		}
		else{
			graphics.drawText(data.names[botNumber]+" failed", 160, 406, 1, 2, 25, Color.BLACK);
			graphics.drawText("to Score", 160, 439, 1, 2, 25, Color.BLACK);
		}
		
	}

	private void presentFinishGame() {
		if(playerWins)
			graphics.drawText("Winner!", 160, 430, 1, 2, 30, Color.BLACK);
		else
			graphics.drawText("Defeated..", 160, 430, 1, 2, 30, Color.BLACK);
		
	}

	@Override
	public void pause() {

	}

	/**
	 * On return to the app during a player turn, the puzzle is launched again, but only if it is
	 * still in its Play status and its inner puzzle is not locked.
	 */
	@Override
	public void resume() {
		if(state == GameState.PlayHuman){
			if((puzzle.status == VersesPuzzle.Status.Play) && (!puzzle.puzzle.puzzleLocked)){
				puzzle.launchPuzzle();
			}
		}	
	}

	@Override
	public void dispose() {

	}

}
