/*
 * Thin wrappers over android.util.Log that write every message under one fixed tag, with an
 * optional process-wide prefix set through setPrefix. Rectangle and memory logging build their
 * text and send it through debug.
 */
package com.melvinor.pack;

import android.util.Log;

import org.loon.framework.android.game.b.a.l;

public class Logger
{
	private static final String logTag = "LOG_TAG";
	private static String prefix = "";
	
	public static void setPrefix(String header){prefix = header;}
	/**
	 * Example: prefix "A/", sub "net" and msg "ok" give "A/net:ok".
	 */
	public static String format(String sub,String msg){return prefix +sub + ":"+msg;}
	
	public static void debug(String subTag, String msg) {  
	      Log.d(logTag,format(subTag, msg));
	  }      

	public static void debug(String msg) {
       Log.d(logTag,prefix+msg);
	}	
	
	public static void log(String msg) {
       debug(msg);
	}
	
	public static void info(String msg) {
       Log.i(logTag,prefix+msg);
	}
	
	public static void error(String msg) {
       Log.e(logTag,prefix+msg);
	}
	
	public static void logRect(l rect){
		logRectWithLabel("",rect);
	}
	public static void logRectWithLabel(String label,l rect){
		debug(label+" Rect x=" + rect.e + ",y=" + rect.f_3 + ",width="  + rect.a + ",height=" + rect.b);
	}
	
	/**
	 * log warning
	 */
	public static void warn(String subTag, String msg) {  
	      android.util.Log.w(logTag,format(subTag, msg));
	  }        
	
	public static void warn(String msg) {  
	      // Unlike debug(String), this single-argument overload leaves out the prefix.
	      android.util.Log.w(logTag,msg);
	  }      
	
	public static void error(String subTag, String msg){
		android.util.Log.e(logTag,format(subTag, msg)); 
	}

    public static void logError(String tag,String message){
    	error(tag,message);
    }
    
	public static void logMemory(String tag){
		Runtime runtime = Runtime.getRuntime();
		long totalMemory = runtime.totalMemory();
		long usedMemory = totalMemory - runtime.freeMemory();
		//使用的内存
		StringBuilder memory = new StringBuilder();
		// Multiplying by 100 before the 20-bit shift keeps two decimals of megabytes. Example:
		// 3,670,016 bytes become 350, printed as 3.5.
		memory.append(""+(usedMemory*100l>>20)/100.0f);
		memory.append(" of ");
		memory.append(""+(totalMemory*100l>>20)/100.0f);
		memory.append(" MB");
		
		Logger.debug(tag + " memory " + memory.toString());
	}
}
