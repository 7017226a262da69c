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
		System.out.println("view " + run.game.findViewById(android.R.id.content).getWidth() + "x" + run.game.findViewById(android.R.id.content).getHeight());
		run.savePng("target/menu.png");
		run.tap(160, 180);
		assertTrue(run.screen() instanceof VersesMenu);
	}
}
