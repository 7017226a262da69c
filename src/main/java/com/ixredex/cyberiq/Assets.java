/*
 * Static holders for the shared pictures and sounds. Every field stays null until Loading's update
 * assigns it, so screens may read them only after that screen has run.
 */
package com.ixredex.cyberiq;

import com.ixredex.framework.Pixmap;
import com.ixredex.framework.Sound;

/**
 * The pictures and sounds the screens share; Loading fills them in before any other screen runs.
 */
public class Assets {
	/**
	 * Sprite sheets, each loaded from the PNG file of the same name.
	 */
	public static Pixmap bots;
	public static Pixmap human;
	public static Pixmap puzzleitems;
	public static Pixmap verses;

	/**
	 * Each sound is loaded from the WAV file of the same name; menus play button0 with play(1) on
	 * each accepted tap.
	 */
	public static Sound bot0, bot1, bot2, bot3, bot4, bot5, bot6, bot7;
	public static Sound bothit;
	public static Sound button0, button2, button3;
	public static Sound cut;
	public static Sound explosion1;
	public static Sound failclassic, failjeopardy, failover;
	public static Sound keyboard;
	public static Sound numberscroll;
	public static Sound phase;
	public static Sound successadvanced, successclassic, successcomplete, successlightning;
	public static Sound tapglass;
	public static Sound taphardthud;
	public static Sound type;
}
