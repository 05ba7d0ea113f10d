/*
 * Holds a serializable snapshot of level, slot (kept in cell) and a comma-delimited history of
 * cells. It is stored in GameData's key store under "key_savedata_id". The constructor's energy
 * argument is kept in chapter and returned by getEnergy.
 */
package com.mirorix.jigsawpuzzlesrc.model;

import com.melvinor.pack.Logger;

import java.io.Serializable;

public class SaveData implements Serializable{
	public int level=1;//当前关卡
	public int cell=0;
	public int chapter=1;//保存时的体力
	public String history="";
	public SaveData(int levelp,int energyp,int slotp)
	{
		level=levelp;
		chapter=energyp;
		cell=slotp;
		history="";
	}
	public int getSlot() {
		return cell;
	}
	public boolean isMatch(GameData ss)
	{
		return ss.level==level && ss.slot==cell;
	}

	/**
	 * Keeps the form ",3,7," so that each number sits between commas.
	 */
	public void addCell(int cell2)
	{
		
		if (history.equals(""))
		{
			history=","+cell2+",";
		}
		else
		{
			history+=cell2+",";
		}
	}
	
	public boolean hasCell(int cell2)
	{
		// Searching for the number with commas on both sides matches whole entries only: 1 is not
		// found in ",12,".
		if (history.indexOf(","+cell2+",")>-1)
		{
			return true;
		}
		return false;
	}
	
	public int getLevel() {
		return level;
	}
	public int getEnergy() {
		return chapter;
	}
	
	public static void save(SaveData savedata,GameData ss)
	{
		ss.putObject("key_savedata_id", savedata);
	}
	/**
	 * Returns null when no entry exists; the catch covers a stored value of another type failing
	 * the cast.
	 */
	public static SaveData load(GameData ss)
	{
		SaveData savedata;
		try {
			savedata = (SaveData) ss.getObject("key_savedata_id");
			
			return savedata;
		} catch (Exception e) {
			Logger.debug("load savedata error!");
			return null;
		}
		
	}
	
	public static void clear(GameData ss)
	{
		ss.remove("key_savedata_id");
	}
	
}
