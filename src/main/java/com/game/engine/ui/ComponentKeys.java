/*
 * Holds string keys plus int and char constants shared by the UI code, with no state or behavior.
 * Several string keys end in an underscore and a digit, which is the same shape Widget.buildName
 * produces, so built names can equal fixed keys. Many int constants share a value. Code that
 * compares against them cannot tell, for example, NO_INDEX from CODE_NEG_1, or MODE_0 from
 * FIRST_INDEX.
 */
package com.game.engine.ui;

public class ComponentKeys
{
	public static final String PANEL2 = "panel2";
	public static final String PANEL3 = "panel3";
	public static final String SCROLL = "scroll";
	/**
	 * Equal to what Widget.buildName(SCROLL, 1) returns ("scroll" + "_" + 1). SCROLL_2 and
	 * SCROLL_3 match the same call with 2 and 3.
	 */
	public static final String SCROLL_1 = "scroll_1";
	public static final String SCROLL_2 = "scroll_2";
	public static final String SCROLL_3 = "scroll_3";
	public static final String INPUT = "input";
	public static final String INPUT1 = "input1";
	public static final String CLOCK = "clock";
	public static final String BAR = "bar";
	public static final String BUY = "buy";
	public static final String MENU = "menu";
	public static final String MAP = "map";
	public static final String STAR = "star";
	public static final String STAR1= "star1";
	public static final String MENU1 = "menu1";
	public static final String DEC = "dec";
	public static final String DEC1 = "dec1";
	public static final String DEC2 = "dec2";
	public static final String HOME = "home";
	public static final String ADD = "add";
	public static final String ADD1 = "add1";
	public static final String ADD2 = "add2";
	public static final String BAR1 = "bar1";
	public static final String BAR2 = "bar2";
	public static final String LOCK = "lock";
	/**
	 * Holds "lock", the same string as LOCK. As a map key or in an equals test, the two constants
	 * select the same entry.
	 */
	public static final String LOCK_1 = "lock";
	public static final String TEXT = "text";
	public static final String RANK = "rank";
	public static final String TEXT1 = "text1";
	public static final String SCORE = "score";
	public static final String SCORE1 = "score1";
	public static final String SCORE2 = "score2";
	public static final String NUMBER = "number";
	public static final String NUMBER1 = "number1";
	public static final String NUMBER2 = "number2";
	public static final String COIN = "coin";
	public static final String MONEY = "money";
	public static final String MONEY1 = "money1";
	public static final String CLOSE = "close";
	public static final String DIAMOND = "diamond";
	public static final String DIAMOND1 = "diamond1";
	public static final String INTEGRAL = "integral";
	public static final String INTEGRAL1 = "integral1";
	public static final String LEVEL = "level";
	public static final String HEAD = "head";
	public static final String TIP = "tip";
	public static final String LIGHT = "light";
	public static final String RETURN = "return";
	public static final String MESSAGE = "message";
	public static final String MESSAGE1 = "message1";
	public static final String MESSAGE2 = "message2";
	public static final String SHOP = "shop";
	public static final String QA = "qa";
	public static final String MINI = "mini";
	public static final String GAME = "game";
	public static final String ITEM = "item";
	public static final String IMAGE = "image";
	public static final String LIFE = "life";
	public static final String VALUE = "value";
	public static final String GO = "go";
	/**
	 * Appended after a widget id by Widget.getInnerName, so the widget with id 7 is named
	 * "7_inner".
	 */
	public static final String INNER_SUFFIX = "_inner";
	/**
	 * Both this and CODE_NEG_1 are -1, so a stored -1 cannot show which of the two was meant.
	 */
	public static final int NO_INDEX = -1;
	/**
	 * Same number as the type -2 that Widget's constructors give widgets built without an image.
	 */
	public static final int CODE_NEG_2 = -2;
	public static final int CODE_NEG_1 = -1;
	/**
	 * CODE_0, MODE_0 and FIRST_INDEX are all 0 and interchangeable in any comparison.
	 */
	public static final int CODE_0 = 0;
	/**
	 * Same number as the mode that Widget.setLabel assigns.
	 */
	public static final int CODE_10 = 10;
	public static final int CODE_11 = 11;
	public static final int CODE_12 = 12;
	public static final int CODE_100 = 100;
	public static final int CODE_101 = 101;
	/**
	 * Same number as the type that Widget's hint constructors pass to init when no type is given.
	 */
	public static final int CODE_110 = 110;
	public static final int CODE_111 = 111;
	public static final int CODE_120 = 120;
	public static final int CODE_121 = 121;
	public static final int CODE_122 = 122;
	public static final int CODE_131 = 131;
	public static final int CODE_132 = 132;
	public static final int CODE_200 = 200;
	public static final int CODE_300 = 300;
	/**
	 * The CODE_ constants are not declared in ascending order (311 comes before 302, and 502
	 * before 501). Declaration order carries no meaning, and only the values matter.
	 */
	public static final int CODE_301 = 301;
	public static final int CODE_311 = 311;
	public static final int CODE_302 = 302;
	public static final int CODE_310 = 310;
	public static final int CODE_400 = 400;
	public static final int CODE_401 = 401;
	public static final int CODE_500 = 500;
	public static final int CODE_502 = 502;
	public static final int CODE_501 = 501;
	public static final int CODE_600 = 600;
	public static final int CODE_700 = 700;
	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	/**
	 * Same number as Widget's default mode and the mode used by Widget.setLayerDefault.
	 */
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;
	public static final int FIRST_INDEX = 0;
	public static final int ONE_INDEX = 1;
	/**
	 * PLUS and MINUS are chars, not Strings. They compare with == against characters, but
	 * String.equals with one of them returns false.
	 */
	public static final char PLUS = '+';
	public static final char MINUS = '-';
	public static final String CONTENT = "content";
	public static final String CONTENT1 = "content1";
	public static final String CONTENT2 = "content2";
	public static final String EMPTY = "";
	public static final String TAG = "tag";
	public static final String TAG1 = "tag1";
	public static final String TAG2 = "tag2";
	public static final String PACKAGE = "package";
	/**
	 * This key contains an underscore itself, so it has the same shape as a name joined by
	 * Widget.buildName.
	 */
	public static final String DEFAULT_BUTTON = "default_button";
	public static final String OPE = "ope";
	public static final String RADIO = "radio";
	public static final String RADIO1 = "radio1";
	public static final String RADIO2 = "radio2";
	public static final String BUTTON = "button";
	public static final String BUTTON1 = "button1";
	public static final String BUTTON2 = "button2";
	public static final String BUTTON3 = "button3";
	public static final String SKILL = "skill";
	public static final String TITLE = "title";
	public static final String PANEL = "panel";
	public static final String PANEL1 = "panel1";
}
