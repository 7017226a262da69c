/*
 * Per-bot tables indexed by bot number 0 to 7, kept parallel so one index picks a bot's name,
 * sprite geometry, timings, speed and point rolls; Bot reads them by its botNum.
 */
package com.ixredex.cyberiq;

import com.ixredex.framework.Sound;

public class BotData {
	
	public final int TOTALNUMBEROFBOTS = 8;
	public final String[] names = {
			"ClunkBot",
			"LinkSRC",
			"Globe-Tron",
			"CAT8",
			"HoverBot4.0",
			"Proto-R2",
			"RAID-cat",
			"CYBER-DROID"
	};
	
	public final String[] about = {
			"Definitely not the sharpest piece of silicon you've met",
			"Great at lifting things. Not so  great in math",
			"This supercomputer takes all the necessary information it needs   directly from the World Wide Web",
			"Improved infrared sensor and claw coordination enable this bot for high precision based tasks.",
			"An offshoot derivative from the  jetpack project led to this robot",
			"It's machinery appears to be far   beyond the scope of modern       technological understanding.",
			"This century's leading choice formilitary offences in any ground  terrain",
			"..."
	};
	
	public final int[] speedDisplay = {
			2,
			3,
			5,
			6,
			8,
			6,
			9,
			10
	};

	public final int[] memoryDisplay = {
			3,
			5,
			5,
			5,
			4,
			8,
			7,
			10
	};
	
	public Sound[] battleCry = {
			Assets.bot0,
			Assets.bot1,
			Assets.bot2,
			Assets.bot3,
			Assets.bot4,
			Assets.bot5,
			Assets.bot6,
			Assets.bot7
	};
	
	
	
	public final int[] pointsNeededToWin = {
			21, 21, 25, 25, 29, 33, 37, 45	
	};
	
	public final int[] width = { 96, 96, 72, 96, 81, 80, 105, 100 };
	public final int[] height = { 120, 96, 100, 102, 99, 80, 96, 88 };
	/**
	 * Each bot's sprite row starts where the one above ends: 0 + 120 = 120, 120 + 96 = 216, and so
	 * on.
	 */
	public final int[] startingY = { 0, 120, 216, 316, 418, 517, 597, 693 };
	/**
	 * The last frame in each row is the hit pose; idle animation uses the others.
	 */
	public final int[] totalSprites = { 5, 3, 7, 8, 9, 10, 7, 10 }; 
	public final float[] speed = { 5.2f, 5.7f, 6.4f, 6.4f, 6.83f, 7.4f, 7.7f, 9.5f };
	/**
	 * actionAgility is the seconds between icon rerolls in the action phase; standbyAgility is the
	 * seconds per idle frame.
	 */
	public final float[] actionAgility = { 0.85f, 0.79f, 0.75f, 0.62f, 0.9f, 0.9f, 0.8f, 0.54f};
	public final float[] standbyAgility = { 0.6f, 0.5f, 0.4f, 0.4f, 0.3f, 0.33f, 0.45f, 0.29f };
	
	/**
	 * Difficulty is drawn uniformly from a row, so repeats weight a value: for ClunkBot, 3 fills 4
	 * of 12 slots.
	 */
	public final int[][] pointsToPlay = {
			{ 1, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 5 },		// ClunkBot
			{ 2, 3, 3, 3, 3, 4, 5, 5, 6, 6, 7, 7 },		// LINKSRC 
			{ 5, 6 },									// GLOBETRON
			{ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 },			// CAT8
			{ 3, 4, 4, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 8 },	// HoverBot
			{ 6, 8, 8, 8 },									// Proto-R2
			{ 6, 7, 7, 8, 8, 9, 9, 10 },						// RAID-Cat
			{ 7, 8, 8, 8, 9, 9, 9, 9, 10, 10, 10, 10 }			// Cyber-Droid
	};

}
