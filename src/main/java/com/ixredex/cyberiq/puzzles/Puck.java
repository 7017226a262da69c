/*
 * Moves a 30×30 puck by its direction times deltaTime and bounces it inside x 0–290 and y 30–480.
 * Each hit reverses that axis, clamps the position and plays a tap sound, and x2 and y2 then hold
 * its bottom-right corner.
 */
package com.ixredex.cyberiq.puzzles;

import com.ixredex.cyberiq.Assets;

public class Puck {
	public float x, y;
	public int x2, y2;
	public float dirX, dirY;
	public int width = 30;
	public int height = 30;
	public Puck(float x, float y, float dirX, float dirY) {
		super();
		this.x = x;
		this.y = y;
		this.dirX = dirX;
		this.dirY = dirY;
	}
	public void update(float deltaTime)
	{
        x += dirX*deltaTime;
        y += dirY*deltaTime;
        if(x < 0)
        {
        	dirX=-dirX;
        	x=0;
        	Assets.tapglass.play(.4f);
        }
        if(x>290)
        {
        	dirX=-dirX;
        	x=290;
        	Assets.tapglass.play(.4f);
        }
        if(y<30)
        {
        	dirY=-dirY;
        	y=30;
        	Assets.tapglass.play(.4f);
        }
        if(y>480)
        {
        	dirY=-dirY;
        	y=480;
        	Assets.tapglass.play(.4f);
        }
	    x2 = (int) x + width;
	    y2 = (int) y + height;
	}
}
