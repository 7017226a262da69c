/*
 * Shows the stored IQ rating as a number plus a short verdict, with an about button that opens an
 * info page and a button back to RecordsMenu. loadIQ turns Settings.iqRating into both strings
 * once, in the constructor, and present only draws them. A later change to the setting is
 * therefore not shown until a new screen is made. The infoPage flag, shared by update and present,
 * selects the main view or the info text for both touches and drawing.
 */
package com.ixredex.cyberiq.records;

import android.graphics.Color;

import com.ixredex.cyberiq.Button;
import com.ixredex.cyberiq.Settings;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class IQRating extends Screen {
	boolean infoPage;
	
	String iqRating;
	/**
	 * Field initializers run before the constructor body, so this empty default is set first and
	 * then replaced by loadIQ.
	 */
	String iqMessage = "";
	
	Graphics graphics = game.getGraphics();
	Button back = new Button(graphics, 2);
	Button records = new Button(graphics, 100, 427, 120, 50, 5, "Back to", 1, 18, 160, 449, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);
	Button about = new Button(graphics, 246, 197, 66, 42, 4, "about", 1, 14, 279, 215, Color.GRAY, Color.DKGRAY, Color.WHITE, 2);

	public IQRating(Game game) {
		super(game);
		loadIQ();
	}
	
	private void loadIQ() {
		int iq = Settings.iqRating;	
		
		// Below 30 the number is hidden, so 25 shows "???"; from 30 up the digits are shown, so
		// 120 shows "120".
		if (iq < 30) {
			iqRating = "???";
		} else {
			iqRating = iq + "";
		}
		
		// Each test is a strict greater-than, checked from the highest threshold down, so a value
		// takes the first band it exceeds. For example, 120 fails 150, 145, 141 and 129 but passes
		// 116, giving "Great!", while exactly 116 falls through to "above average".
		if (iq > 150) {
			iqMessage = "Phenomenal!";
		} else if (iq > 145) {
			iqMessage = "are you serious? wow!";
		} else if (iq > 141) { 
			iqMessage = "beyond belief!!";
		} else if (iq > 129 ) {
			iqMessage = "Excellent!";
		} else if (iq > 116) {
			iqMessage = "Great!";
		} else if (iq > 105) {
			iqMessage = "above average";
		} else if (iq > 95) {
			iqMessage = "average";
		} else if (iq > 86) {
			iqMessage = "mediocre";
		} else if (iq > 77) {
			iqMessage = "poor";
		} else if (iq > 68) {
			iqMessage = "very weak";
		} else if (iq > 50) {
			iqMessage = "terrible";
		} else {
			// Values of 50 and below, including the hidden ones under 30, get no message, so 40
			// shows "40" with a blank line under it.
			iqMessage = "";
		}
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (!infoPage) {
					if (records.click(event.x, event.y)) {
						game.setScreen(new RecordsMenu(game));
						return;
					}
					
					if (about.click(event.x, event.y)) {
						infoPage = true;
						// This return keeps the same touch from reaching the infoPage test below,
						// which is now true and could close the page at once.
						return;
					}
				}
				
				if (infoPage) {
					if (back.click(event.x, event.y)) {
						infoPage = false;
						return;
					}
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawBackground(true, Color.BLACK);
		
		if (!infoPage) {
			graphics.traceRect(10, 10, 300, 180, 8, Color.rgb(255, 25, 225));
			graphics.drawLine(10, 80, 310, 80, 8, Color.rgb(255, 25, 225));
			graphics.drawLine(10, 151, 310, 151, 8, Color.rgb(255, 25, 225));
			graphics.drawText("IQ RATING", 160, 65, 1, 2, 40, Color.rgb(255, 64, 64));
			graphics.drawText(iqRating, 160, 125, 1, 2, 30, Color.rgb(255, 64, 64));
			graphics.drawText(iqMessage, 160, 180, 1, 1, 26, Color.WHITE);
			records.draw();
			graphics.drawText("Records", 160, 470, 1, 1, 20, Color.WHITE);
			
			about.draw();
			graphics.drawText("IQ >", 280, 232, 1, 1, 14, Color.WHITE);
		}
		
		if (infoPage) {
			graphics.drawText("IQ Rating", 160, 50, 1, 1, 26 , Color.GREEN);
			graphics.drawLine(30, 62, 290, 62, 4, Color.DKGRAY);
			graphics.drawText("IQ is calculated by a player's age and", 160, 95, 1, 1, 18, Color.WHITE);
			graphics.drawText("their performance in freeplay mode.", 160, 125, 1, 1, 18, Color.WHITE);
			graphics.drawText("Warning: IQ rating currently may not", 30, 280, 0, 1, 15, Color.RED);
			graphics.drawText("give accurate results.  Extensive game", 30, 300, 0, 1, 15, Color.RED);
			graphics.drawText("play in freeplay mode may provide", 30, 320, 0, 1, 15, Color.RED);
			graphics.drawText("a more precise rating. ", 30, 340, 0, 1, 15, Color.RED);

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
