/*
 * Checks that a new game shows Loading until its first frame and then MainMenu, and that each
 * main-menu button opens its screen and the back taps return to the menu.
 */
package com.ixredex.cyberiq;

import static org.junit.Assert.assertTrue;

import com.ixredex.cyberiq.records.RecordsMenu;
import com.ixredex.framework.impl.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startsOnLoadingThenMainMenuWhoseButtonsOpenTheirScreens() throws Exception {
		GameRunner<CyberIQ> run = new GameRunner<>(CyberIQ.class);
		assertTrue(run.screen() instanceof Loading);
		run.step();
		assertTrue(run.screen() instanceof MainMenu);
		run.tap(160, 180);
		assertTrue(run.screen() instanceof VersesMenu);
		run.tap(45, 445);
		assertTrue(run.screen() instanceof MainMenu);
		run.tap(160, 255);
		assertTrue(run.screen() instanceof FreePlayMenu);
		// FreePlayMenu is left by setting MainMenu directly rather than by a tap.
		run.game.setScreen(new MainMenu(run.game));
		run.tap(160, 330);
		assertTrue(run.screen() instanceof RecordsMenu);
		run.tap(160, 450);
		assertTrue(run.screen() instanceof MainMenu);
		run.tap(160, 405);
		assertTrue(run.screen() instanceof SettingsMenu);
		run.tap(45, 445);
		assertTrue(run.screen() instanceof MainMenu);
	}
}
