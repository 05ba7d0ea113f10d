package com.melvinor.pack;

/**
 * Settings of the game library: the logical screen size the game lays out on, and whether
 * textures come from the resource pack.
 */
public class GameConfig {

	public static int screenWidth = 320;
	public static int screenHeight = 480;
	public static boolean useResourcePack = true;
	public static boolean debug = false;
}
