/*
 * Shows the outcome of a free-play round. The constructor records the score in Settings, saves it,
 * builds three buttons and picks a remark from the commentary table. Each update raises a tick
 * counter by two and plays a scroll sound until the tick reaches the score; it then marks
 * scrolling finished and, for a new record, plays a success sound once. present draws the climbing
 * tick while scrolling, then the final score, the buttons, and either a flashing NEW RECORD label
 * or the typed remark. Button taps are ignored until scrolling ends, and each tap leads to another
 * screen.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.cyberiq.typer.Typer;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;
import java.util.Random;

public class FreePlayResult extends Screen {
	Graphics graphics;
	/**
	 * puzzleNumber selects the row of Settings.freeplayScores. modeNumber is only handed on to the
	 * retry screen.
	 */
	int puzzleNumber, modeNumber;
	Typer message;
	int score;
	boolean newRecord;
	/**
	 * tick counts up by two per update and is drawn in place of the score until it reaches the
	 * score.
	 */
	int tick;
	boolean finishedScrolling;
	Button menu, retry;
	Button level;
	Random rand = new Random();
	
	/**
	 * comScore is a working copy of score that generateCommentary adjusts. remarkNum is the
	 * resulting index into commentary.
	 */
	int comScore;
	int remarkNum;
	int age;
	
	public FreePlayResult(Game game, int puzzle, int mode, int score){
		super(game);
		graphics = game.getGraphics();
		puzzleNumber = puzzle;
		modeNumber = mode;
		this.score = score;
		comScore = score;
		// Slot 0 is read before the new score is added. While slot 0 is still zero, no record is
		// flagged even for a higher score.
		if(score > Settings.freeplayScores[puzzle][0]){
			if(Settings.freeplayScores[puzzle][0] != 0){
				newRecord = true;
			}
		}
		// The score must be added before generateCommentary, which searches the stored slots for
		// this score.
		Settings.addFreePlayScore(puzzle, score);
		Settings.save(game.getFileIO());
		
		menu = new Button(graphics, 6, 410, 96, 60, 5, "MENU", 1, 24, 54, 450, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		level = new Button(graphics, 112, 410, 96, 60, 5, "CHANGE", "LEVEL", 1, 20, 160, 160, 437, 459, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		retry = new Button(graphics, 218, 410, 96, 60, 5, "RETRY", 1, 24, 266, 450, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
		// generateCommentary sets remarkNum, so it must run before the Typer is built from
		// commentary[remarkNum].
		generateCommentary();
		message = new Typer(graphics, commentary[remarkNum]);
		
	}
	// Picks a remark index from the score, boosted for young players and for placing in the top five.
	private void generateCommentary() {
		age = Settings.age;
		// An age of 0 is treated as 16, so it gets no bonus. Players under 16 gain 2.5 per year
		// below 16, truncated by the cast: age 10 adds 15, and age 15 turns 40 into 42.
		if (age == 0) age = 16;
		if (age < 16) {
			comScore = (int) (comScore + (16 - age) * 2.5);
		}
		
		// The first of the five slots equal to the score adds (5 - i) * 7: slot 0 adds 35 and slot
		// 4 adds 7. The break stops equal scores in later slots from adding again. A score absent
		// from all five slots gets nothing.
		for (int i = 0; i < 5; i++) {
			if(score == Settings.freeplayScores[puzzleNumber][i])
			{
				comScore += (5 - i) * 7;
				break;
			}
		}
		// Clamping comScore to 0..500 keeps remarkNum within 0..129, the bounds of commentary.
		if(comScore < 0)
		{
			comScore = 0;
		}
		if(comScore > 500)
		{
			comScore = 500;
		}
		// The bands step 5 points per remark below 100, 3 points from 100 to 399, and 10 points
		// from 400 to 499. For example, 99 gives 19, 100 gives 20, 250 gives 70, 399 gives 119,
		// 400 gives 120, and 499 or 500 gives 129.
		if (comScore < 100) {
			remarkNum = comScore/5;
		} else if (comScore < 400) {
			remarkNum = ((comScore - 100) / 3) + 20;
		} else if (comScore < 500) {
			remarkNum = ((comScore - 400) / 10) + 120;
		} else {
			remarkNum = 129;
		}
	}
	public void update(float deltaTime) {
		if(!finishedScrolling){
			// Because tick grows by two per frame, scores of 0 to 2 finish on the first update.
			// The scroll sound is replayed on every frame while tick is below the score.
			tick += 2;
			if(tick < score) Assets.numberscroll.play(0.8f);
			else {
				// The success sound plays only once, because finishedScrolling is set in the same
				// branch.
				if(newRecord) Assets.successlightning.play(0.75f);
				finishedScrolling = true;
			}
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only finger-up events count, and only after scrolling has ended, so taps during the
			// count are dropped.
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				if(finishedScrolling) {
					if(menu.click(event.x, event.y)){
						// Returning right after setScreen keeps the remaining events of this frame
						// from being handled by a screen that has been replaced.
						game.setScreen(new MainMenu(game));
						return;
					}
					else if(level.click(event.x, event.y)){
						game.setScreen(new FreePlayMenu(game));
						return;
					}
					else if(retry.click(event.x, event.y)){
						// Retry restarts the same puzzle and mode.
						game.setScreen(new FreePlayScreen(game, puzzleNumber, modeNumber, false));
						return;
					}
				}
			}
		}
	}
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		// While scrolling, the shown number is tick, so only even values appear. The frame in
		// which tick reaches the score switches to drawing the score itself.
		if(!finishedScrolling) graphics.drawText("" + tick, 160, 230, 1, 2, 78, Color.BLUE);
		else {
			graphics.drawText("" + score, 160, 230, 1, 2, 78, Color.BLUE);
			menu.draw();
			level.draw();
			retry.draw();
		
			// A new record replaces the typed remark. The label gets a fresh random colour each
			// frame, with components from 0 to 254, so it flickers.
			if(newRecord){
				graphics.drawText("NEW RECORD", 160, 290, 1, 2, 20, Color.argb(255, rand.nextInt(255), rand.nextInt(255), rand.nextInt(255)));
			} else message.display(deltaTime);
		}
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() 
	{
	}
	
	/**
	 * The table has 130 entries, indexed 0 to 129 to match the range of remarkNum, and a higher
	 * comScore reaches a higher index. Adjacent literals joined with + form a single remark.
	 */
	public String[] commentary = { "               Terrible.", //0 
			"uninstall this app.  quick!", //1
			"future cashier?", //2
			"The horror...               The horror...", //3
			"pathetic", //4
			"Are you even trying?", //5
			"              Fail!", //6
			"please stop playing.  that  was atrocious", //7
			"just awful...", //8
			"just not your game...", //9
			"the pain of defeat...", //10 
			
			"       stay in school", //11
			"This game is free,              what did you expect?", //12
			"laughter is good medicine", //13
			"not a chance", //14
			"       hakuna matata...", //15
			"an intellectual catastrophe",//16
			"what happened there?!", //17
			"just not your day", //18
			"play Angry Birds instead?", //19
			
			"He who hesitates is lost", //20
			"perhaps you should rest and try later", //21
			"The grass is not necessarily" + "greener on the other side   of the fence", //22
			"ready to call it quits?", //23
			"Don't give up!!", //24
			"   nothing to cry about...", //25
			"       Is that all you got?", //26
			"     I've seen worse... ", //27
			"admit your weaknesses so you" + "can improve on them", //28
			"   Throw in the towel?", //29
			"Exercise your brain and stay" + "mentally fit.", //30
			
			"      Keep the dream alive: Hit the snooze button.", //31
			"The early bird might get the" + "worm, but the second mouse  gets the cheese.", //32
			"Do or do not.               There is no try...", //33
			"Draw Not Your Bow Till the  Arrow is Fixed", //34
			"     Genius is only a great aptitude for patience.", //35
			"Demasiado lento mi amigo.", //36
			"Persistence is the key. ", //37
			"The strong fall down but the" + "weak stay down.", //38
			"Doesn't your mom want you to" + "play outside?", //39
			"       is that the best you can do?", //40
			
			"Better to aim high and miss," + "than to reach the low target", //41
			"Danger can never be overcome without taking risks ", //42
			"                                ZOMBIE STYLE", //43
			"     believe in yourself", //44
			"... what did you eat?", //45
			"                             You had time for more.", //46
			"                                A good warm-up", //47
			"It is far easier to start   something than to finish it", //48
			"Now try to get 4 digits", //49
			"                              patience you must have", //50
			
			"If winning isn't everything," + "why does this game keep     score?", //51
			"    it's all about speed", //52
			"your rocking the boat...         just find balance now", //53
			"                                better than ClunkBot", //54
			"      No pain, no gain", //55
			"When the crocodile smiles,  be extra careful", //56
			"                             an above average score...", //57
			"press retry.      do it!", //58
			"                                MONKEY STYLE", //59
			"ByteWren could do better", //60
			
			"what did you expect?", //61
			"     I've seen better...", //62
			"                                PIRATE STYLE", //63
			"                              Practice makes perfect.", //64
			"                              one more time?", //65
			"Keep your eyes on the stars," + "and your feet on the ground", //66
			"just go with the flow,      accuracy & speed", //67
			"Sooo your not a fan of the  iPhone either?", //68
			"                                ROBOT STYLE", //69
			"Your doing fine." + "   continue to challenge yourself", //70
			
			"     slow and steady...", //71
			"Time waits for nobody", //72
			"your trying. that's good", //73
			"Now, aim for the highest.", //74
			"that was all over the place", //75
			"above average.", //76
			"that's the way it's done", //77
			"   Quit while your ahead?", //78
			"  a good overall score.", //79
			"you were fortunate there...", //80
			
			"Good....       for a human", //81
			"Improving! the smart way", //82
			"not bad.  not bad at all", //83
			"with rounds like that, you" + "  could be among the top 50   players worldwide.", //84
			"OMG!   that was great.", //85
			"Your mother should be proud", //86
			"                                 A winner is you!", //87
			"I admit, i didn't think you" + "  could actually reach this   score.", //88
			"That's quite an improvement you've made", //89
			"They should try cloning your"+"brain", //90
			
			"I think you\u2019ve got it now", //91
			"                                NINJA STYLE", //92
			"You've been blessed", //93
			"impressive brain work", //94
			"That's going on the fridge!", //95
			"Amazing Effort!", //96
			"      Your reaching a level of mastery", //97
			"that's the way it's done.", //98
			"Powerful you have become," + "   the dark side I sense in you", //99
			"The only true wisdom is in" + "  knowing you know nothing.", //100
			
			"alert the press! good score", //101
			"Hallelujah!", //102
			"on target!   like a ninja", //103
			"Well done, but our Princess is in another castle!", //104
			"Go ahead and check your IQ" + "  now", //105
			"amazing show of dexterity!", //106
			"take the cake! it's yours", //107
			"The key to wisdom is knowing" + "all the right questions.", //108
			"                              Don't overdo it now", //109
			"You're Very Talented!", //110
			
			"you proved me wrong.", //111
			"I think you have the ability" + "to beat a computer in chess", //112
			"ever heard of Mensa?", //113
			"                             right on the mark!", //114
			"Nothing seems to stop you", //115
			"going for the top rank?", //116
			"                              watch out, Einstein! ", //117
			"You've Outdone Yourself!", //118
			"                                SUPERB! ", //119
			"                                EXCELLENT! ", //120
			
			"                                PHENOMENAL", //121
			"You're not cheating, right?", //122
			"                                STUPENDOUS!", //123
			"GOOOOAAAAAAAAAAALLLLLL!", //124
			"                                SPECTACULAR", //125
			"are you a hacker?", //126
			"                                WOW!", //127
			"                                DYNAMITE", //128
			"                                OUTSTANDING!", //129
	};

}
