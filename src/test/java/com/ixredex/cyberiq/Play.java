package com.ixredex.cyberiq;

import com.ixredex.framework.impl.GameRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/**
 * Starts the game in Robolectric, the host here (see the README): taps and drags given as
 * -Dtaps="x,y x,y>x2,y2 wait:seconds ...", in game coordinates, each followed by a screenshot
 * target/play/N.png and the name of the screen showing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		new File("target/play").mkdirs();
		GameRunner<CyberIQ> run = new GameRunner<>(CyberIQ.class);
		int shot = 0;
		run.step();
		show(run, shot++);
		// An unset property gives one empty step, which is skipped below.
		for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
			if (step.isEmpty())
				continue;
			if (step.startsWith("wait:")) {
				run.run(Float.parseFloat(step.substring(5)));
			} else {
				// "x,y>x2,y2" splits into four numbers and becomes a drag; "x,y" splits into two
				// and becomes a tap.
				int[] n = Arrays.stream(step.split("[,>]")).mapToInt(Integer::parseInt).toArray();
				if (n.length == 4)
					run.drag(n[0], n[1], n[2], n[3], run::step);
				else
					run.tap(n[0], n[1]);
			}
			// One more frame, so the screenshot shows the step's result.
			run.step();
			show(run, shot++);
		}
	}

	void show(GameRunner<CyberIQ> run, int shot) throws Exception {
		String png = "target/play/" + shot + ".png";
		run.savePng(png);
		System.out.println("[" + shot + "] " + run.screen().getClass().getSimpleName() + "  -> " + png);
	}
}
