package com.mirorix.jigsawpuzzlesrc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.e.e;
import org.loon.framework.android.game.e.j;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's start on this machine (see README): runs Main with the steps of -Dsteps, separated
 * by ';': "tap X,Y" (game coordinates), "back", "wait MS", "yes" or "no" (answers the open
 * dialog), "shot NAME" (writes target/shots/NAME.png). The last frame goes to target/shots/end.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		GameRun run = new GameRun();
		run.run(500);
		for (String step : System.getProperty("steps", "").split(";")) {
			String[] words = step.trim().split("[ ,]+");
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("step: " + step.trim());
			if (words[0].equals("tap")) {
				run.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			} else if (words[0].equals("back")) {
				run.back();
			} else if (words[0].equals("wait")) {
				run.run(Long.parseLong(words[1]));
			} else if (words[0].equals("yes") || words[0].equals("no")) {
				run.answer(words[0].equals("yes"));
			} else if (words[0].equals("shot")) {
				shot(words[1]);
			}
			run.run(300);
		}
		shot("end");
	}

	private static void shot(String name) throws Exception {
		String path = "target/shots/" + name + ".png";
		e.a(j.a(), path);
		System.out.println("wrote " + path);
	}
}
