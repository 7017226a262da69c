/*
 * Starts the app by giving the framework a Loading screen first.
 */
package com.ixredex.cyberiq;

import com.ixredex.framework.Screen;
import com.ixredex.framework.impl.AndroidGame;

public class CyberIQ extends AndroidGame {
	
	@Override
	public Screen getStartScreen() {
		return new Loading(this);
	}
}
