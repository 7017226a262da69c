/*
 * Tests the settings screen through taps. It covers typing a name and an age on the on-screen
 * keyboard, the checks made before either is stored, erasing saved progress and toggling
 * instructions. Each test starts a fresh game opened on SettingsMenu. Typer messages are read from
 * a private field once they have finished typing.
 */
package com.ixredex.cyberiq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.ixredex.cyberiq.typer.Typer;
import com.ixredex.cyberiq.typer.VersesTyper0;
import com.ixredex.framework.impl.GameRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsMenuTest {
	GameRunner<CyberIQ> run;

	@Before
	public void openSettings() {
		run = new GameRunner<>(CyberIQ.class);
		run.step();
		run.tap(160, 400);
		assertTrue(run.screen() instanceof SettingsMenu);
	}

	/** Taps each key's middle: letter rows at y 300, 345 and 390, numbers at y 255. */
	void type(String keys) {
		for (char c : keys.toCharArray()) {
			// Starts from the top letter row. row is an offset from that row: -1 for numbers, 1 or
			// 2 for the lower letter rows. start is the left edge of the row.
			int i = "QWERTYUIOP".indexOf(c), row = 0, start = 3;
			if ("1234567890".indexOf(c) >= 0) {
				i = "1234567890".indexOf(c);
				row = -1;
			} else if (i < 0 && "ASDFGHJKL".indexOf(c) >= 0) {
				i = "ASDFGHJKL".indexOf(c);
				row = 1;
				start = 15;
			} else if (i < 0) {
				i = "ZXCVBNM-".indexOf(c);
				row = 2;
				start = 28;
			}
			// Keys are 32 pixels apart and 13 more reaches a key's middle. For example, S has i 1
			// in row 1, so x = 15 + 32 + 13 = 60 and y = 319 + 45 = 364.
			run.tap(start + 32 * i + 13, 319 + 45 * row);
		}
	}

	/** The typer's message once it has been typed out in full. */
	String message() throws Exception {
		Field field = VersesTyper0.class.getDeclaredField("message");
		field.setAccessible(true);
		Typer typer = (Typer) field.get(run.screen());
		// The typer writes its message over several frames, so frames step until it is done, plus
		// one more frame before the text is read.
		while (!typer.finishedTyping)
			run.step();
		run.step();
		return typer.message;
	}

	@Test
	public void nameAndAgeAreTypedOnTheKeyboardAndCheckedBeforeTheyAreKept() throws Exception {
		Settings.name = "Human";
		Settings.age = 0;
		run.tap(160, 40);
		assertEquals("Please enter your name", message());
		run.tap(160, 455);
		assertEquals("type your name first", message());
		type("T");
		run.tap(160, 455);
		assertEquals("I meant your full name", message());
		// DEL sits at the right end of the third letter row.
		type("OZ");
		// Deletes the Z, leaving TO before M is typed.
		run.tap(300, 409);
		type("M");
		run.tap(160, 455);
		assertEquals("TOM", Settings.name);
		assertEquals("enter your age", message());
		// The finish button has moved up to y 300, above the number-only keyboard.
		run.tap(160, 320);
		assertTrue(message().startsWith("Don't be so hasty"));
		type("100");
		run.tap(160, 320);
		// A typed 100 is refused and the age stays 0.
		assertTrue(message().startsWith("There is a high probability"));
		assertEquals(0, Settings.age);
		// With letters off, DEL sits beside the number row.
		run.tap(300, 319);
		run.tap(160, 320);
		assertEquals(10, Settings.age);
		assertEquals("Data saved.", message());
		run.tap(266, 440);
		assertTrue(run.screen() instanceof SettingsMenu);
	}

	@Test
	public void eraseMemoryTakesTwoConfirmationsAndInstructionsToggle() {
		Settings.name = "TOM";
		Settings.age = 10;
		Settings.freeplayScores[2][0] = 99;
		// The first erase is confirmed once and then cancelled, so the name is kept. The second
		// keeps the age after one confirmation and wipes name, age and scores only after the
		// second.
		run.tap(78, 110);
		run.tap(90, 295);
		run.tap(230, 295);
		assertEquals("TOM", Settings.name);
		run.tap(78, 110);
		run.tap(90, 295);
		assertEquals(10, Settings.age);
		run.tap(90, 295);
		assertEquals("Human", Settings.name);
		assertEquals(0, Settings.age);
		assertEquals(0, Settings.freeplayScores[2][0]);

		// The guide button's background follows the instructions setting: transparent when off,
		// grey when on.
		Button guide = ((SettingsMenu) run.screen()).guide;
		run.tap(238, 110);
		run.tap(230, 295);
		assertFalse(Settings.instructionsOn);
		assertEquals(Color.TRANSPARENT, guide.backgroundColor);
		run.tap(238, 110);
		run.tap(90, 295);
		assertTrue(Settings.instructionsOn);
		assertEquals(Color.GRAY, guide.backgroundColor);
	}
}
