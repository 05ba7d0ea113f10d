/*
 * Checks library parts on their own: the resource pack loading textures and reporting missing
 * keys, widget hit tests under scaling and pressing, name hashing, and the small helpers in
 * GameUtils. Only the first test starts the app through GameRun, and it does so before it uses the
 * pack.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.engine.ui.Widget;
import com.melvinor.pack.GameUtils;
import com.melvinor.pack.NameHasher;
import com.melvinor.pack.ResourcePack;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.b.b.d.o;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

	@Test
	public void resourcePackReadsPerKeyFilesInMemory() {
		new GameRun();
		ResourcePack pack = new ResourcePack("assets/resource/", 2, true);
		o button = pack.loadTexture("ui/map/btn");
		assertEquals(140, button.k());
		// A missing key returns null and is logged with its slash turned into an underscore, which
		// the log check below looks for.
		assertNull(pack.loadTexture("ui/none"));
		assertTrue(GameRun.logged("res not exists:ui_none"));
	}

	@Test
	public void scaledWidgetsAreHitWhereTheyLieUnlessPressed() {
		Widget widget = new Widget(10, 20, 30, 40, "ui/map/btn", "ui/map/btntxt");
		assertFalse(widget.hitTest(15, 25, 0));
		widget.applyScale(2, 1);
		assertTrue(widget.hitTest(25, 25, 0));
		assertFalse(widget.hitTest(15, 25, 0));
		// Once pressed, the widget reports no hit even at a point that hit just before.
		widget.setPressed(true);
		assertFalse(widget.hitTest(25, 25, 0));
	}

	@Test
	public void namesHashAsLowercaseMd5() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", NameHasher.digestString("abc"));
	}

	@Test
	public void gameUtilsPadsParsesAndListsKeys() {
		assertEquals("007", GameUtils.zeroPadLeft("7", 3));
		assertEquals("1234", GameUtils.zeroPadLeft("1234", 3));
		assertEquals(0, GameUtils.parseInt("x1"));
		Hashtable<Object, Object> table = new Hashtable<Object, Object>();
		table.put(-1, "menu");
		table.put("x", "none");
		int[] keys = GameUtils.keysAsInts(table);
		// Hashtable order is unspecified, so the keys are sorted before comparing; the non-numeric
		// key "x" comes back as 0.
		java.util.Arrays.sort(keys);
		assertArrayEquals(new int[] { -1, 0 }, keys);
	}
}
