/*
 * Builds a timestamped PNG path under /sdcard and passes it to the library call at the file-write
 * step, returning the path, or null when that call throws.
 */
package com.mirorix.jigsawpuzzlesrc.platform;

import com.melvinor.pack.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.loon.framework.android.game.e.j;

/**
 * "截屏"工具
 * 
 */
public class ScreenshotUtil {
	
	/**
	 * 取得时间戳
	 */
	public static String getTimestamp() {
		String timestamp = "";
		// If formatting throws, the timestamp stays empty and the path becomes /sdcard/kt_.png.
		try {
			// Ten digits with no year, so two saves in the same second share one path.
			SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss");
			timestamp = sdf.format(new Date());
		} catch (Exception e) {
		}
		return timestamp;
	}
	
	/**
	 * 取得路径
	 */
	public static String getScreenshotPath() {
		String path = "/sdcard/kt_";
		path += getTimestamp();
		path += ".png";
		return path;
	}

	/**
	 * 保存截屏
	 */
	public static String saveScreenshot() {
		//抓拍路径
		String filePath = getScreenshotPath();
		//文件写入
		try {
			org.loon.framework.android.game.e.e.a(j.a(), filePath);
			Logger.log("save ok");
		} catch (Exception e) {
			e.printStackTrace();
			filePath = null;
		}
		// null is returned when the save threw.
		return filePath;
	}
}
