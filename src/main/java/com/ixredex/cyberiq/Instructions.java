/*
 * A four-page instruction screen. Each touch release moves to the next page and plays a sound. A
 * release on the last page plays a button sound and switches to VersesMenu. update changes page
 * and the blink timer, and present draws the current page's region of Assets.verses with a
 * blinking red prompt.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class Instructions extends Screen{
	public Instructions(Game game) {
		super(game);
		
		graphics = game.getGraphics();
	}

	public enum Page {Page0,Page1,Page2,Page3}
	
	Page page = Page.Page0;
	
	Graphics graphics;
	float totalTime;
	boolean flickerOn;
	
	public void update(float deltaTime) {
		totalTime += deltaTime;
		// Rounding twice the elapsed seconds toggles the prompt every half second: totalTime 0.2
		// gives round(0.4)=0, so it is shown; 0.3 gives round(0.6)=1, so it is hidden.
		flickerOn = Math.round(totalTime * 2) % 2 == 0;
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// drain pending key events
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (page == Page.Page0) {
					Assets.phase.play(0.5f);
					page = Page.Page1;
					// Returning at once means several releases in one frame advance only one page.
					return;
				}
				if (page == Page.Page1) {
					Assets.phase.play(0.5f);
					page = Page.Page2;
					return;
				}
				if (page == Page.Page2) {
					Assets.phase.play(0.5f);
					page = Page.Page3;
					return;
				}
				if (page == Page.Page3) {
					Assets.button0.play(0.6f);
					game.setScreen(new VersesMenu(game));
					return;
				}
			}
		}
	}

	public void present(float deltaTime) {
		if (page == Page.Page0){
			// The four branches differ only in the third argument, stepping 0, 320, 640, 960, one
			// width of 320 apart.
			graphics.drawPixmap(Assets.verses, 0, 0, 0, 678, 320, 480);
		}
		if (page == Page.Page1){
			graphics.drawPixmap(Assets.verses, 0, 0, 320, 678, 320, 480);
		}
		if (page == Page.Page2){
			graphics.drawPixmap(Assets.verses, 0, 0, 640, 678, 320, 480);
		}
		if (page == Page.Page3){
			graphics.drawPixmap(Assets.verses, 0, 0, 960, 678, 320, 480);
		}
		if (flickerOn){
			graphics.drawText("Click to", 285, 454, 1, 0, 16, Color.RED);
			// The last page says "finish" because the next release leaves the screen.
			if (page != Page.Page3){
				graphics.drawText("continue", 285, 473, 1, 0, 16, Color.RED);
			}
			else{
				graphics.drawText("finish", 285, 473, 1, 0, 16, Color.RED);
			}
		}
	}

	public void pause() {}

	public void resume() {}

	public void dispose() {}
}
