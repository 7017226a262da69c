/*
 * Shows the level rating after a won match and then offers quit, replay or next. The constructor
 * computes the rating once in addScore, stores it through Settings, raises levelReached and saves.
 * update counts a displayed number up to the rating, one step per frame, and the buttons only
 * respond once the count has finished.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.cyberiq.typer.VersesTyperFinal;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input.TouchEvent;
import com.ixredex.framework.Screen;

import java.util.List;

public class VersesWinResult extends Screen {
	
	Graphics graphics;
	int levelScore;
	BotData data = new BotData();
	boolean flickerOn;
	float flickerTime;
	int botNumber;
	int nextLevel;
	int scoreDifference;
	boolean finishedScrolling;
	int tick = 0;
	Button quit;
	Button retry;
	Button next;
	float totalTime;
	int totalTurns;

	public VersesWinResult(Game game, int botNumber, int scoreDifference, int totalTurns, float totalTime) {
		super(game);
		this.graphics = game.getGraphics();
		this.botNumber = botNumber;
		// The next level is stored as botNumber+2, and addScore raises levelReached to it if it is
		// higher.
		this.nextLevel = botNumber+2;
		this.scoreDifference = scoreDifference;
		this.totalTurns = totalTurns;
		this.totalTime = totalTime;
		quit = new Button(graphics, 6, 410, 96, 60, 5, "QUIT", 1, 24, 54, 450, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		retry = new Button(graphics, 112, 410, 96, 60, 5, "REPLAY", 1, 23, 160, 450, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		next = new Button(graphics, 218, 410, 96, 60, 5, "NEXT", 1, 24, 266, 450, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		addScore();
	}

	@Override
	public void update(float deltaTime) {
		flickerTime+=deltaTime; 
		// Same half-second toggle as the match screen: Math.round(flickerTime*2) is even for
		// [0,0.25), odd for [0.25,0.75).
		flickerOn = Math.round(flickerTime * 2)%2 == 0;
		//score scroll stuff
		if(!finishedScrolling){
			tick++;
			if (tick<levelScore){
				Assets.numberscroll.play(0.8f);
			}
			else {
				Assets.taphardthud.play(0.9f);
				finishedScrolling = true;
			}
		}
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++){
        	TouchEvent event = touchEvents.get(i);
        	if(event.type == TouchEvent.TOUCH_UP && finishedScrolling){
        		if(quit.click(event.x, event.y)){
        			game.setScreen(new MainMenu(game));
        			return;
        		}
        		if(retry.click(event.x, event.y)){
        			game.setScreen(new VersesScreen(game, botNumber));
        			return;
        		}
        		if(next.click(event.x, event.y)){
        			// Opponents 0–6 lead to the next bot's profile. Beating opponent 7 leads to
        			// VersesTyperFinal.
        			if(botNumber < 7){
        				game.setScreen(new VersesProfile(game, botNumber+1, true));
            			return;
        			}
        			else{
        				game.setScreen(new VersesTyperFinal(game));
            			return;
        			}
        		}
        	}
        	
        }

	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		if(!finishedScrolling){
			if(flickerOn){
				graphics.drawText("Level Rating:", 160, 126, 1, 2, 33, Color.RED);
			}
			graphics.drawText(""+tick, 160, 305, 1, 2, 120, Color.GREEN);
		}
		else{
	        graphics.drawText(""+levelScore, 160, 305, 1, 2, 120, Color.GREEN);
	        graphics.drawText("VICTORY", 158, 88, 1, 2, 68, Color.DKGRAY);
	        graphics.drawText("VICTORY", 160, 90, 1, 2, 68, Color.BLUE);
	        graphics.fillRect(52, 106, 216, 10, Color.DKGRAY);
	        graphics.fillRect(55, 108, 210 , 6, Color.RED);
	        quit.draw();
	        retry.draw();
	        next.draw();
		}
	}

	private void addScore() {
		//adds score from outside factors: turns taken, opponent, margin and time
		levelScore += totalTurns < 22 ? (22-totalTurns)*3 : 0;
		levelScore += (botNumber+1)*10;
		levelScore += scoreDifference*4;
		levelScore += data.pointsNeededToWin[botNumber]*2;
		levelScore += totalTime > 100 && totalTime < 3000 ? (30 - Math.round(totalTime/100)) : 0;
		Settings.addVersesScore(botNumber, levelScore);
		if (Settings.levelReached < nextLevel)
			Settings.levelReached = nextLevel;
		Settings.save(game.getFileIO());
		
	}
	
	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}



}
