package com.ixredex.cyberiq;

import com.ixredex.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The player's identity, progress and scores, kept in one file in the game's storage.
 */
public class Settings {
	/**
	 * A single file holds every value below.
	 */
	static final String FILE = ".cyberiq";

	public static String name = "Human";
	public static int age = 0;
	public static boolean instructionsOn = true;
	public static int levelReached = 0;
	public static int typerReached = 0;
	public static int cyberScore = 0;
	public static int iqRating = 0;
	public static int globalRank = 0;
	public static int survivalScore = 0;
	public static int[][] freeplayScores = new int[8][5];
	public static int[] versesScores = new int[8];

	/**
	 * Keeps the defaults when there is no file yet or it cannot be read.
	 */
	public static void load(FileIO files) {
		// The file has one value per line, in this order: the nine single fields, the 40 free-play
		// scores puzzle by puzzle, then the 8 Versus ratings. Load and save must keep the same
		// order.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE), "UTF-8"))) {
			// A short or corrupt file stops at the first bad line, because a null or non-numeric
			// line throws. Fields read before that line keep the loaded values; the rest keep what
			// they had.
			name = in.readLine();
			age = Integer.parseInt(in.readLine());
			// Any text other than "true", in any case, reads as false.
			instructionsOn = Boolean.parseBoolean(in.readLine());
			levelReached = Integer.parseInt(in.readLine());
			typerReached = Integer.parseInt(in.readLine());
			cyberScore = Integer.parseInt(in.readLine());
			iqRating = Integer.parseInt(in.readLine());
			globalRank = Integer.parseInt(in.readLine());
			survivalScore = Integer.parseInt(in.readLine());
			for (int i = 0; i < 8; i++)
				for (int j = 0; j < 5; j++)
					freeplayScores[i][j] = Integer.parseInt(in.readLine());
			for (int i = 0; i < 8; i++)
				versesScores[i] = Integer.parseInt(in.readLine());
		} catch (IOException | RuntimeException e) {
			// no saved settings yet: the defaults stand
		}
	}

	public static void save(FileIO files) {
		try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(files.writeFile(FILE), "UTF-8"))) {
			// A name holding a line break would shift every later field when it is loaded.
			out.write(name + "\n" + age + "\n" + instructionsOn + "\n" + levelReached + "\n" + typerReached + "\n"
					+ cyberScore + "\n" + iqRating + "\n" + globalRank + "\n" + survivalScore + "\n");
			for (int i = 0; i < 8; i++)
				for (int j = 0; j < 5; j++)
					out.write(freeplayScores[i][j] + "\n");
			for (int i = 0; i < 8; i++)
				out.write(versesScores[i] + "\n");
		} catch (IOException e) {
			// nothing to do: the settings stay in memory
		}
	}

	/**
	 * Keeps the puzzle's five best scores, highest first; a score equal to one already listed goes
	 * below it.
	 */
	public static void addFreePlayScore(int puzzle, int score) {
		int[] scores = freeplayScores[puzzle];
		for (int i = 0; i < 5; i++) {
			// The test is strictly greater, so ties go below the existing entry, and a score no
			// higher than the fifth is dropped. Adding 40 to 50,40,40,0,0 gives 50,40,40,40,0.
			if (score > scores[i]) {
				// Shifts the lower entries down one place, and the fifth falls off.
				for (int j = 4; j > i; j--)
					scores[j] = scores[j - 1];
				scores[i] = score;
				break;
			}
		}
		updateCyberScore();
		updateIQ();
	}

	/**
	 * Keeps the best rating for each bot.
	 */
	public static void addVersesScore(int botNumber, int levelScore) {
		if (levelScore > versesScores[botNumber])
			versesScores[botNumber] = levelScore;
		// IQ is not recomputed, since it depends only on free-play scores and age.
		updateCyberScore();
	}

	/**
	 * CyberScore: the rating of each Versus level, the five best FreePlay scores of each game and
	 * the best Survival score.
	 */
	static void updateCyberScore() {
		int total = survivalScore;
		for (int i = 0; i < 8; i++) {
			total += versesScores[i];
			for (int j = 0; j < 5; j++)
				total += freeplayScores[i][j];
		}
		cyberScore = total;
	}

	/**
	 * IQ from free-play performance (the mean best score of the games played, 0 to 500 a round)
	 * and age: 60 plus a fifth of that mean, plus 2 for each year under 16. Stays 0, shown as
	 * unknown, until there is a free-play score. An age of 0 (never entered) counts as 16.
	 */
	public static void updateIQ() {
		int total = 0, played = 0;
		for (int i = 0; i < 8; i++) {
			// A game counts as played only if its best score is above 0.
			if (freeplayScores[i][0] > 0) {
				total += freeplayScores[i][0];
				played++;
			}
		}
		if (played == 0) {
			iqRating = 0;
			return;
		}
		int years = age == 0 ? 16 : age;
		// The division is integer. With bests of 300 and 200 at age 12: 500 / 2 / 5 = 50, plus 8
		// for the years, gives 118.
		iqRating = 60 + total / played / 5 + (years < 16 ? (16 - years) * 2 : 0);
	}
}
