/*
 * Shows a two-page menu of opponents, where only entries up to Settings.levelReached can be
 * opened. Page 0 holds the instructions banner and entries 1–4, with back going to MainMenu and
 * forward going to page 1. Page 1 holds entries 5–8, and its back button returns to page 0. update
 * and present both read pageNumber, so the banners that are drawn are the same ones that can be
 * tapped.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class VersesMenu extends Screen {
	
	BotData data = new BotData();
	Button[] banner = new Button[9];
	Button back, forward;
	Graphics graphics;
	int pageNumber = 0;
	int levelReached;

	public VersesMenu(Game game) {
		super(game);
		
		graphics = game.getGraphics();
		
		// A saved value of zero is raised to 1 and written back, so the first opponent is always
		// unlocked.
		if(Settings.levelReached == 0) {
			Settings.levelReached = 1;
			Settings.save(game.getFileIO());
		}
		
		levelReached = Settings.levelReached;
		
		banner[0] = new Button(graphics, 12, 5, 300, 70, 5, "INSTRUCTIONS", 2, 36, 160, 59, Color.TRANSPARENT, Color.rgb(255, 211, 0), Color.MAGENTA, 3);
		// The y position comes from a%5, so both pages start from the top. For example, a=1 gives
		// y=85 and a=5 gives y=5. Locked entries get "?????" in dark gray instead of the opponent
		// name.
		for (int a = 1; a < 9; a++) {
			if (a <= levelReached)
				banner[a] = new Button(graphics, 5, (a%5)*80+5, 312, 70 , 5, data.names[a-1], 2, 36, 160, (a%5)*80+59, Color.TRANSPARENT, Color.YELLOW, Color.MAGENTA, 3);
			else
				banner[a] = new Button(graphics, 5, (a%5)*80+5, 312, 70 , 5, "?????", 2, 36, 160, (a%5)*80+59, Color.TRANSPARENT, Color.DKGRAY, Color.DKGRAY, 4);
		}
		
		back = new Button(graphics, 2);
		forward = new Button(graphics, 3);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched but not used.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) { 
			Input.TouchEvent event = touchEvents.get(i);
			// Only finger lifts count as clicks.
			if(event.type != Input.TouchEvent.TOUCH_UP) continue;
			
			if (pageNumber == 0) {
				if(banner[0].click(event.x, event.y)) {
					game.setScreen(new Instructions(game));
					return;
				}
				for(int a = 1; a < 5; a++) {
					// Locked banners still report clicks, so the levelReached test is what blocks
					// them. Banner a opens opponent a-1; for example, banner 3 opens VersesProfile
					// for opponent 2.
					if(banner[a].click(event.x, event.y) && a <= levelReached) {
						game.setScreen(new VersesProfile(game, a-1, false));
						return;
					}
				}
				if(back.click(event.x, event.y)) {
					game.setScreen(new MainMenu(game));
					return;
				}
				if(forward.click(event.x, event.y)) {
					pageNumber = 1;
					// Returning here stops the same finger lift from also being tested against the
					// page 1 buttons below.
					return;
				}
			}
			if (pageNumber == 1) {
				for(int a = 5; a < 9; a++) {
					if(banner[a].click(event.x, event.y) && a <= levelReached) {
						game.setScreen(new VersesProfile(game, a-1, false));
						return;
					}
				}
				if(back.click(event.x, event.y)) {
					pageNumber = 0;
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		if (pageNumber == 0) {
			for (int a = 0; a < 5; a++)
				banner[a].draw();
			back.draw();
			forward.draw();
		}
		if (pageNumber == 1) {
			for (int a = 5; a < 9; a++)
				banner[a].draw();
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

}
