/*
 * Reaches the application context through f_2.F() and uses it to open private SharedPreferences
 * files by name. Also holds a shared static grid array.
 */
package com.melvinor.pack;

import android.content.Context;
import android.content.SharedPreferences;

import org.loon.framework.android.game.b.f_2;

public class ContextUtil
{
	public static  android.content.Context getAppContext() {
		return f_2.F().getApplicationContext();
    }
	public static SharedPreferences getPrefs(String entry) {
		return getAppContext().getSharedPreferences(entry, Context.MODE_PRIVATE);
	}	
	
	/**
	 * Public and static, so every caller shares it. It is null until some caller assigns it.
	 */
	public static int[][] gridData;
}
