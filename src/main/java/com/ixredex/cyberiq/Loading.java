/*
 * Loads every shared asset and the saved settings in a single update, then hands over to MainMenu.
 * The pictures and sounds are created through the game's Graphics and Audio and stored in the
 * static fields of Assets. Settings.load then reads the player's file before the menu is built.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.framework.Audio;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Screen;

/**
 * The screen the game opens on: loads the pictures, the sounds and the saved settings, then shows
 * the main menu.
 */
public class Loading extends Screen {

	public Loading(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		// The whole load runs synchronously in this one call, so the frame blocks until every file
		// has been read.
		Graphics g = game.getGraphics();
		Audio a = game.getAudio();
		// Each file name matches its Assets field one to one; a screen that uses a field left
		// unassigned here gets null.
		Assets.bots = g.newPixmap("bots.png");
		Assets.human = g.newPixmap("human.png");
		Assets.puzzleitems = g.newPixmap("puzzleitems.png");
		Assets.verses = g.newPixmap("verses.png");

		Assets.bot0 = a.newSound("bot0.wav");
		Assets.bot1 = a.newSound("bot1.wav");
		Assets.bot2 = a.newSound("bot2.wav");
		Assets.bot3 = a.newSound("bot3.wav");
		Assets.bot4 = a.newSound("bot4.wav");
		Assets.bot5 = a.newSound("bot5.wav");
		Assets.bot6 = a.newSound("bot6.wav");
		Assets.bot7 = a.newSound("bot7.wav");
		Assets.bothit = a.newSound("bothit.wav");
		Assets.button0 = a.newSound("button0.wav");
		Assets.button2 = a.newSound("button2.wav");
		Assets.button3 = a.newSound("button3.wav");
		Assets.cut = a.newSound("cut.wav");
		Assets.explosion1 = a.newSound("explosion1.wav");
		Assets.failclassic = a.newSound("failclassic.wav");
		Assets.failjeopardy = a.newSound("failjeopardy.wav");
		Assets.failover = a.newSound("failover.wav");
		Assets.keyboard = a.newSound("keyboard.wav");
		Assets.numberscroll = a.newSound("numberscroll.wav");
		Assets.phase = a.newSound("phase.wav");
		Assets.successadvanced = a.newSound("successadvanced.wav");
		Assets.successclassic = a.newSound("successclassic.wav");
		Assets.successcomplete = a.newSound("successcomplete.wav");
		Assets.successlightning = a.newSound("successlightning.wav");
		Assets.tapglass = a.newSound("tapglass.wav");
		Assets.taphardthud = a.newSound("taphardthud.wav");
		Assets.type = a.newSound("type.wav");

		// Settings.load keeps the defaults when the file is missing or unreadable, so a first run
		// still reaches the menu. It runs before setScreen so later screens see the saved values.
		Settings.load(game.getFileIO());
		game.setScreen(new MainMenu(game));
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		// A black background with the caption centred at x 160, the middle of the 320-wide layout.
		g.drawBackground(true, Color.BLACK);
		g.drawText("Loading...", 160, 240, 1, 2, 30, Color.WHITE);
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
