/*
 * Draws fixed coloured line decorations and animates their colours by the sequence in showNumber.
 * 0 is idle, 1 is a green pulse, 2 magenta, 3 random colours and 4 red. display must be called
 * once per frame: it draws every line from line[] and then advances the active sequence one step,
 * with no time scaling. When a sequence has done its pulse count it calls setLightShow(0), which
 * restores the default colours and returns to idle.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Graphics;

import java.util.Random;

public class LightShow {
	int defaultColor = Color.rgb(190,230,230);
	
	int r = 190;
	int g = 230;
	int b = 230;
	
	/**
	 * Per-line random colours used only by wonGame; only rows 0 to 5 are ever randomized.
	 */
	int[][] rgb = new int[7][3];
	int[] line = new int[7];
	
	Random rand = new Random();
	
	Graphics graphics;
	
	boolean flip;
	float flipTime;
	boolean flashOn;
	int totalFlash;
	float totalTime;
	public int showNumber;
	
	int alpha;
	
	float index;
	
	public LightShow(Graphics graphics){
		this.graphics = graphics;
		setLightShow(0);
	}
	
	/**
	 * Any number other than 0 only resets the flash counters, so the new sequence starts from the
	 * current r, g, b and line colours.
	 */
	public void setLightShow(int number){
		showNumber = number;
		flashOn = false;
		totalFlash = 0;
		
		if (number == 0){
			for (int i=0; i<7; i++)
				line[i] = defaultColor;
			r=190;
			g=230;
			b=230;
			
			for (int i=0; i<7; i++){
				rgb[i][0] = 190;
				rgb[i][1] = 230;
				rgb[i][2] = 230;
			}			
		}
	}
	
	public void display(float deltaTime){
		totalTime +=deltaTime;
		
		displayLines();
		
		if (showNumber == 1)
			playerScored();
		
		if (showNumber == 2)
			botScored();
		
		if (showNumber == 3)
			wonGame();
		
		if (showNumber == 4)
			lostGame();
	}
	
	private void displayLines(){
		graphics.drawLine(0, 130, 8, 130, 3, line[0]);
		graphics.drawLine(0, 140, 16, 140, 3, line[1]);
		graphics.drawLine(0, 150, 24, 150, 3, line[2]);
		graphics.drawLine(0, 160, 32, 160, 3, line[3]);
		graphics.drawLine(0, 170, 40, 170, 3, line[4]);
		graphics.drawLine(0, 180, 48, 180, 3, line[5]);
		
		graphics.drawLine(220, 130, 320, 130, 3, line[0]);
		graphics.drawLine(212, 140, 320, 140, 3, line[1]);
		graphics.drawLine(204, 150, 320, 150, 3, line[2]);
		graphics.drawLine(196, 160, 320, 160, 3, line[3]);
		graphics.drawLine(188, 170, 320, 170, 3, line[4]);
		graphics.drawLine(180, 180, 320, 180, 3, line[5]);
		
		// Both thick lines share line[6], which only playerScored and botScored recolour.
		graphics.drawLine(105, 198, 305, 490, 25, line[6]);
		graphics.drawLine(-35, 307, 107, 212, 25, line[6]);
	}
	
	private void playerScored(){
		if (totalFlash < 3){
			//this is for a green flash
			if (!flashOn){
				r = r - 20;
				g++;
				b = b - 20;
				if (r <= 20)
					flashOn = true;
			}
			else{
				r = r + 20;
				g--;
				b = b + 20;
				if (r >= 190){
					flashOn = false;
					totalFlash++;
				}
			}
			for (int i=0; i<7; i++){
				if (i%2 == 0)
					line[i] = Color.rgb(r, g, b);
			}
		}
		else
			setLightShow(0);
	}
	
	/**
	 * g falls from 230 to 10 in 11 calls and returns in 11, while b rises by 22 and drops back, so
	 * a pulse takes 22 frames.
	 */
	private void botScored(){
		if (totalFlash < 3){
			//this is for a magenta flash
			if (!flashOn){
				g = g - 20;
				b = b + 2;
				if (g <= 10)
					flashOn = true;
			}
			else{
				g = g + 20;
				b = b - 2;
				if (g >= 230){
					flashOn = false;
					totalFlash++;
				}
			}
			for (int i=0; i<7; i++){
				if (i%2 == 0)
					line[i] = Color.rgb(r, g, b);
			}			
		}
		else
			setLightShow(0);
	}
	
	private void lostGame(){
		//this is for a red flash
		if (totalFlash < 8){
			if (!flashOn){
				r += 2;
				g = g - 20;
				b = b - 20;
				if (g <= 10)
					flashOn = true;
			}
			else{
				r -= 2;
				g = g + 20;
				b = b + 20;
				if (g >= 190){
					flashOn = false;
					totalFlash++;
				}
			}
			for (int i=0; i<6; i++){
				if (i%2 == 0)
					line[i] = Color.rgb(r, g, b);
			}
		}
		else
			setLightShow(0);
	}
	
	private void wonGame(){
		// pick new random colours every half second
		if (totalTime > flipTime){
			for (int i=0; i<6; i++){
				rgb[i][0] = rand.nextInt(256);
				rgb[i][1] = rand.nextInt(256);
				rgb[i][2] = rand.nextInt(256);
			}
			flipTime = totalTime + .5f;
		}
		
		// Here r, g, b only time the eight pulses; the drawn colours come from rgb.
		if (totalFlash < 8){
			if (!flashOn){
				r = r - 20;
				g++;
				b = b - 20;
				if (r <= 20)
					flashOn = true;
			}
			else{
				r = r + 20;
				g--;
				b = b + 20;
				if (r >= 190){
					flashOn = false;
					totalFlash++;
				}
			}
			for (int i=0; i<6; i++){
				if (i%2 == 0)
					line[i] = Color.rgb(rgb[i][0], rgb[i][1], rgb[i][2]);
			}
			for (int i=1; i<6; i++){
				if (i%2 == 1)
					line[i] = Color.rgb(rgb[i][0], rgb[i][1], rgb[i][2]);
			}			
		}
		else
			setLightShow(0);		
	}	
}
