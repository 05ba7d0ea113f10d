/*
 * Background thread that checks for a network and, if one is found, records a network time in
 * Main. Three static flags report its progress to the rest of the game. In startup mode, run
 * clears all three flags, waits 200 ms, checks the network, then sets advReady. Otherwise it sets
 * shopReady first and loaded at the end. isAdvAvailable reads these flags.
 */
package com.mirorix.jigsawpuzzlesrc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mirorix.jigsawcat.Main;
import com.melvinor.pack.Logger;

import org.loon.framework.android.game.b.f_2;

import java.net.URL;
import java.net.URLConnection;

public class AppSettings extends Thread {
	//用户当前显示广告
	private static final String SHOW_ADV_KEY = "show_adv";
	
	//用户当前显示商店
	private static final String SHOW_SHOP_KEY = "show_shop";
	

	public static volatile boolean advReady = false;
	public static volatile boolean shopReady = false;
	public static volatile boolean loaded = false;
	
	/**第一次启动*/
	public boolean startupMode = false;
	
	public AppSettings(boolean appMode)
	{
		super();
		startupMode = appMode;
	}
	

	
	/**
	 * Only the case of shop not ready and ads ready defers to loaded. Example: after a startup
	 * run, advReady is true, shopReady false and loaded false, so this returns false.
	 */
	public static boolean isAdvAvailable() {
		boolean available = true;
		if (!shopReady && advReady) {
			available = AppSettings.isLoaded();
		}
		return available;
	}
	
    public static boolean isLoaded()
    {
    	return loaded;
    }		

	@Override
	public void run() {
		if(startupMode)
		{
			advReady = false;
			shopReady = false;
			loaded = false;
		}else
			shopReady = true;
		try {
			Thread.sleep(200);
           initConfig();
		} catch (Exception ex) {
			// Failures in the sleep or the network check are only printed, and the flag below is
			// still set.
			ex.printStackTrace();
		}
		
		if(startupMode)
			advReady = true;
		else
			loaded = true;
	}
	
	//更新当前配置信息
	public void initConfig() {
		Logger.debug("initConfig ...");
		
		// With no network the method returns early, leaving Main.loginTime and Main.connected as
		// they were.
		if(!isNetworkConnected())
		{
			Logger.debug("no connect available!");
			return;
		}

		Main.loginTime = getNetTime();
		Main.connected = true;
		Logger.debug("hometime=" + Main.homeTime + ",logintime=" + Main.loginTime +",isconnect=" + Main.connected +",msisdn=" + Main.msisdn);
	}

	public static int getLoginTime()
	{
        int loginTime = Main.loginTime;

		// A zero loginTime or no connection starts a fresh, blocking network request on every
		// call.
		if(!Main.connected || loginTime == 0)
			return getNetTime();

		return loginTime;
	}
	
	public static int getNetTime() {
		int time = 0;
		try {
	           URL url=new URL("http://www.bjtime.cn");//取得资源对象
	           URLConnection uc=url.openConnection();//生成连接对象
	           uc.setReadTimeout(2000);
	           uc.setConnectTimeout(2000);
	           uc.connect(); //发出连接
	           // getDate gives milliseconds since the epoch, or 0 when the response has no date.
	           // Dividing by 3,600,000 yields whole hours, so 1,800,000,000,000 ms becomes
	           // 500,000.
	           long ld=uc.getDate(); //取得网站日期时间
	           Logger.debug("time=" + ld);
	           time = (int)(ld/3600/1000);
	          } catch (Exception e) { }
		return time;
	  }	
	
	/**
	 * 检查网络连接
	 * @return 检查结果，如果有连接可用，则返回true
	 */
	public static boolean isNetworkConnected() {

		// 获取网络连接管理的对象
		ConnectivityManager connect = (ConnectivityManager) f_2.F()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connect != null) {
			NetworkInfo[] info = connect.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Returns true as soon as any reported network is in the CONNECTED state.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
