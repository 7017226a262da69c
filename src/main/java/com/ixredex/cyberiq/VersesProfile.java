/*
 * Shows the profile of opponent botNumber, with its name, speed and memory ratings, portrait, and
 * bio wrapped into fixed-width lines. READY opens VersesScreen, and back (unless hidden) returns
 * to VersesMenu. Before the profile becomes active, the first update compares
 * Settings.typerReached with botNumber. If they match, it switches to the matching VersesTyper
 * screen instead; if not, it clears prelude. present draws nothing while prelude is true.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.cyberiq.typer.VersesTyper0;
import com.ixredex.cyberiq.typer.VersesTyper1;
import com.ixredex.cyberiq.typer.VersesTyper2;
import com.ixredex.cyberiq.typer.VersesTyper3;
import com.ixredex.cyberiq.typer.VersesTyper4;
import com.ixredex.cyberiq.typer.VersesTyper5;
import com.ixredex.cyberiq.typer.VersesTyper6;
import com.ixredex.cyberiq.typer.VersesTyper7;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.ArrayList;
import java.util.List;

public class VersesProfile extends Screen {
	
	BotData data = new BotData();
	boolean prelude = true;

	Graphics graphics;
	int botNumber;
	Button ready, back;
	List<String> aboutString = new ArrayList<String>();
	boolean hideBackButton;
	

	/**
	 * botNumber indexes the BotData arrays and the portrait column. hideBackButton both hides the
	 * back button and stops its taps.
	 */
	public VersesProfile(Game game, int botNumber, boolean hideBackButton) {
		super(game);
		
		graphics = game.getGraphics();
		
		this.botNumber = botNumber;
		this.hideBackButton = hideBackButton;
		
		ready = new Button(graphics, 90, 370, 140, 40, 5, "READY", 2, 26,160, 403, Color.RED, Color.BLACK, Color.BLACK, 3);
		back = new Button(graphics, 2);
		
		// The bio is cut into 33-character lines that are drawn later in present.
		buildString(data.about[botNumber], 33);
	}
	
	/**
	 * A typer screen opens only when typerReached equals botNumber. For example, typerReached 3
	 * with botNumber 3 opens VersesTyper3, while typerReached 3 with botNumber 2 shows the
	 * profile. Clearing prelude means this check runs on one update call only.
	 */
	private void setScreen() {
		if(Settings.typerReached == 0 && botNumber == 0)
			game.setScreen(new VersesTyper0(game, true));
		else if(Settings.typerReached == 1 && botNumber == 1)
			game.setScreen(new VersesTyper1(game));
		else if(Settings.typerReached == 2 && botNumber == 2)
			game.setScreen(new VersesTyper2(game));
		else if(Settings.typerReached == 3 && botNumber == 3)
			game.setScreen(new VersesTyper3(game));
		else if(Settings.typerReached == 4 && botNumber == 4)
			game.setScreen(new VersesTyper4(game));
		else if(Settings.typerReached == 5 && botNumber == 5)
			game.setScreen(new VersesTyper5(game));
		else if(Settings.typerReached == 6 && botNumber == 6)
			game.setScreen(new VersesTyper6(game));
		else if(Settings.typerReached == 7 && botNumber == 7)
			game.setScreen(new VersesTyper7(game));
		else
			prelude = false;
	}

	@Override
	public void update(float deltaTime) {
		// While the prelude check runs, no touch events are read in that frame.
		if (prelude)
			setScreen();
			else {
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
			
			int len = touchEvents.size();
			for(int i = 0; i < len; i++) { 
				Input.TouchEvent event = touchEvents.get(i);
				if(event.type != Input.TouchEvent.TOUCH_UP) continue;
				if(ready.click(event.x, event.y)) {
					game.setScreen(new VersesScreen(game, botNumber));
					return;
				}
				if(!hideBackButton) {
					if(back.click(event.x, event.y)) {
						game.setScreen(new VersesMenu(game));
						return;
					}
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		if (!prelude) {
			graphics.drawBackground(true, Color.DKGRAY);
			graphics.drawText("VS", 160, 35, 1, 2, 26, Color.YELLOW);
			graphics.drawText(data.names[botNumber], 160, 85, 1, 2, 39, Color.YELLOW);

			graphics.drawText("SPEED", 70, 150, 1, 2, 24, Color.rgb(70, 252, 8));
			graphics.drawText(data.speedDisplay[botNumber] + "/10", 70, 170, 1, 2, 16, Color.rgb(70, 252, 8));
			graphics.drawText("MEMORY", 70, 215, 1, 2, 24, Color.rgb(70, 252, 8));
			graphics.drawText(data.memoryDisplay[botNumber] + "/10", 70, 235, 1, 2, 16, Color.rgb(70, 252, 8));

			// The portrait is a 140x150 cell taken from x = botNumber*140 in the sprite sheet; for
			// example, opponent 2 starts at x=280.
			graphics.drawPixmap(Assets.verses, 140, 105, botNumber*140, 0, 140, 150);
			graphics.traceRect(140, 105, 140, 150, 5, Color.BLACK);
			
			// Bio lines are spaced 27 pixels apart, starting at y=297.
			for (int a = 0; a < aboutString.size(); a++) {
				graphics.drawText(aboutString.get(a), 160, 297 + a*27, 1, 1, 18, Color.rgb(205, 205, 205));
			}

			ready.draw();
			if (!hideBackButton)
				back.draw();
		}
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
	
	/**
	 * Cuts text into fixed-size chunks, even in the middle of a word. For example, 70 characters
	 * at a limit of 33 give lines of 33, 33 and 4. An empty string adds no lines.
	 */
	private void buildString(String bioString, int charLimit) {
		for (int a = 0; a < bioString.length(); a = a+charLimit) {
			if (a+charLimit < bioString.length())
				aboutString.add(bioString.substring(a, a+charLimit));
			else
				aboutString.add(bioString.substring(a));
		}
	}

}
