package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.engine.cache.ResourceCache;
import com.game.engine.ui.HandlerRegistry;
import com.game.engine.ui.Widget;
import com.game.engine.ui.WidgetContext;
import com.game.engine.ui.handler.ButtonHandler;
import com.game.engine.ui.handler.ClockHandler;
import com.game.engine.ui.handler.Handler;
import com.melvinor.pack.GameUtils;
import com.melvinor.pack.GeometryUtil;
import com.melvinor.pack.NameHasher;
import com.melvinor.pack.PackHeader;
import com.melvinor.pack.ResourcePack;
import com.melvinor.pack.StatBlock;
import com.mirorix.jigsawpuzzlesrc.panel.CloseFrame;
import com.mirorix.jigsawpuzzlesrc.panel.SimpleTagFrame;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.o;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

	@Test
	public void resourcePackReadsPackFilesAndPerKeyFilesByMode() {
		new GameRun();
		ResourcePack pack = new ResourcePack("assets/resource/", 2, true);
		o button = pack.loadTexture("ui/map/btn");
		assertEquals(140, button.k());
		assertNull(pack.loadTexture("ui/none"));
		assertTrue(GameRun.logged("res not exists:ui_none"));
		String file = "assets/test.pack";
		ResourcePack raw = new ResourcePack(file, 0);
		PackHeader header = raw.readHeader(file);
		assertArrayEquals("RAW!".getBytes(), raw.readPackBytes(header, file, "raw"));
		assertArrayEquals("STANDARD".getBytes(), new ResourcePack(file, 1).readPackBytes(header, file, "std"));
		assertArrayEquals("COMPRESSED".getBytes(), new ResourcePack(file, 2).readPackBytes(header, file, "zip"));
		assertNull(raw.loadTexture("ui/raw2"));
		assertTrue(GameRun.logged("res not exists:ui_raw2"));
	}

	@Test
	public void resourceCacheLoadsAgainOnceDisposedAndClears() {
		new GameRun();
		ResourceCache.init();
		ResourceCache.putLoaderPath(ResourceCache.TYPE_SPRITE, "gold", "resource/none");
		o first = ResourceCache.loadImage(ResourceCache.TYPE_SPRITE, "gold");
		assertSame(first, ResourceCache.loadImage(ResourceCache.TYPE_SPRITE, "gold"));
		first.c();
		o second = ResourceCache.loadImage(ResourceCache.TYPE_SPRITE, "gold");
		assertNotSame(first, second);
		ResourceCache.clear2();
		assertTrue(second.v());
		assertFalse(ResourceCache.initialized);
	}

	@Test
	public void handlersAreFoundByTypeAndDispatchReachesChildren() {
		assertTrue(HandlerRegistry.findHandler(110) instanceof ButtonHandler);
		assertTrue(HandlerRegistry.findHandler(600) instanceof ClockHandler);
		assertNull(HandlerRegistry.findHandler(950));
		Handler late = new Handler(100, 999) {
		};
		HandlerRegistry.register(late);
		assertTrue(HandlerRegistry.findHandler(110) instanceof ButtonHandler);
		assertSame(late, HandlerRegistry.findHandler(950));
		HandlerRegistry.handlers.remove(late);

		Widget clock = new Widget(0, 0, 10, 10, "clock", 600);
		Widget button = new Widget(0, 0, 10, 10, "button", 110);
		button.setPressed(true);
		clock.addChild(button);
		clock.dispatch(40, new WidgetContext());
		clock.dispatch(60, new WidgetContext());
		assertEquals(100, clock.state);
		assertFalse(button.pressed);
	}

	@Test
	public void copiedWidgetsGetANewIdAndScaledWidgetsAreHit() {
		Widget widget = new Widget(10, 20, 30, 40, "ui/map/btn", "ui/map/btntxt");
		Widget copy = Widget.copy(widget);
		assertNotEquals(widget.id, copy.id);
		assertEquals(10, copy.x, 0);
		assertEquals("button", copy.getText());
		assertFalse(widget.hitTest(15, 25, 0));
		widget.applyScale(2, 1);
		assertTrue(widget.hitTest(25, 25, 0));
		assertFalse(widget.hitTest(15, 25, 0));
		widget.setPressed(true);
		assertFalse(widget.hitTest(25, 25, 0));
	}

	@Test
	public void closeFrameAnswersThreeOnItsCloseBoxAndSimpleTagFrameOne() {
		CloseFrame close = new CloseFrame();
		assertEquals(3, close.onTouch(260, 60));
		assertEquals(-1, close.onTouch(100, 100));
		SimpleTagFrame tags = new SimpleTagFrame(null);
		tags.init();
		assertEquals(1, tags.onTouch(10, 10));
	}

	@Test
	public void pointsAndRectanglesMeetUnderRotation() {
		l box = new l(0, 0, 10, 10);
		assertTrue(GeometryUtil.pointInRotatedRect(0, 0, box, 0));
		assertFalse(GeometryUtil.pointInRotatedRect(10, 5, box, 0));
		assertTrue(GeometryUtil.pointInRotatedRect(5, 5, box, 45));
		assertFalse(GeometryUtil.pointInRotatedRect(0, 0, box, 45));
		assertTrue(GeometryUtil.collidesWithRotation(box, new l(8, 8, 10, 10), 0, 180));
		assertFalse(GeometryUtil.collidesWithRotation(box, new l(30, 30, 10, 10), 0, 0));
		assertTrue(GeometryUtil.collidesRotated(box, new l(9, 0, 10, 10), 45));
		assertEquals(1, GeometryUtil.minClamped(0.4f, 5, 1));
		assertTrue(GameUtils.hitTestRotated(5, 5, new l(0, 0, 10, 10), 30));
	}

	@Test
	public void namesHashAsLowercaseMd5() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", NameHasher.digestString("abc"));
		assertTrue(NameHasher.verifyDigest("abc", "900150983cd24fb0d6963f7d28e17f72"));
		assertFalse(NameHasher.verifyDigest("abc", "900150983CD24FB0D6963F7D28E17F72"));
	}

	@Test
	public void statBlockClampsAndCountsVersions() {
		StatBlock block = new StatBlock();
		block.addX(3);
		block.subX(5);
		assertEquals(0, block.x);
		assertEquals(1, block.getVersion());
		block.clamp = false;
		block.subX(2);
		assertEquals(-2, block.x);
		assertEquals(0, block.getVersion());
		block.addAxisClamped(1, 5, 4);
		assertEquals(0, block.y);
		block.setXYZ(1, 2, 9);
		assertEquals(0, block.x);
		assertEquals(2, block.type);
		assertEquals(3, block.getVersion());
	}

	@Test
	public void gameUtilsTextAndTableRules() {
		assertEquals("007", GameUtils.zeroPadLeft("7", 3));
		assertEquals("1234", GameUtils.zeroPadLeft("1234", 3));
		assertEquals("a-b-c", GameUtils.replaceAll("a.b.c", ".", "-"));
		assertEquals(0, GameUtils.parseInt("x1"));
		assertArrayEquals(new String[] { "1", " 2 ", "3" }, GameUtils.splitTrim("1, 2 ,3 ", ","));
		int[][] rows = GameUtils.insertRowSorted(new int[][] { { 5 }, { 1 } }, new int[] { 3 }, 0, true, 2);
		assertArrayEquals(new int[] { 5 }, rows[0]);
		assertArrayEquals(new int[] { 3 }, rows[1]);
		Hashtable<Object, Object> table = new Hashtable<Object, Object>();
		table.put(-1, "menu");
		table.put("x", "none");
		int[] keys = GameUtils.keysAsInts(table);
		java.util.Arrays.sort(keys);
		assertArrayEquals(new int[] { -1, 0 }, keys);
		assertTrue(GameUtils.rollChance(1.0f));
		assertEquals(4, GameUtils.randomRange(3, 4));
	}
}
