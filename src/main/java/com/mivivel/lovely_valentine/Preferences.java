/*
 * Wraps one private SharedPreferences file with typed getters and setters for the wallpaper's
 * settings, text position and rate-app and counter bookkeeping. Each setter opens an editor,
 * writes one key and calls commit, which writes synchronously. Getters supply a default when a key
 * is absent. The text position defaults are derived from ValentineWallpaper's static _xpos and
 * _ypos.
 */
package com.mivivel.lovely_valentine;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences 
{
	/**
	 * Every key lives in this one file, so changing a key string leaves values saved under the old
	 * name unread.
	 */
	String MASTER_NAME = "mysticmatrix_master";
	String RATE_THIS_APP_PREF = "rateThisAppPref";
	String RATE_THIS_APP_COUNT = "rateThisAppCount";
	
	String Speed_controler="speedcont";
	String Chose_Background="chose_back_str";
	String Density_controler="densitycont";
	String Touch_action="touchaction";
	
	String COUNT_THIS_APP_PREF = "countThisAppPref";
	/**
	 * The saved value is identified by the key string, not by the field name.
	 */
	String REVIW_THIS_APP_PREF = "vibrateThisAppPref";
	
	/**
	 * This key contains a space, which SharedPreferences accepts like any other string key.
	 */
	String fingerButton="toast activity";
	
	String _Typeofsnow="typesnow";

	String _PositionX="positionLoveX";
	String _PositionY="positionLoveY";
	
	SharedPreferences mysticMatrixPref;
	
	public Preferences(Context context)
	{
		mysticMatrixPref = context.getSharedPreferences(MASTER_NAME, Context.MODE_PRIVATE);
	}
	
	void setRateThisAppPref(boolean val)
	{
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
		prefEditor.commit();
	}
	
	boolean getRateThisAppPref()
	{
		return mysticMatrixPref.getBoolean(RATE_THIS_APP_PREF, false);
	}
	
	void setRateAppCount(int count)
	{
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, count);
		prefEditor.commit();	
	}
	
	int getRateThisAppCount()
	{
		return mysticMatrixPref.getInt(RATE_THIS_APP_COUNT, 0);
	}
	
	void setCounterThisApp()
	{
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		// Reads and then writes the counter. Because the default is 1, the first call stores 2 and
		// the next stores 3.
		prefEditor.putInt(COUNT_THIS_APP_PREF, getCounterThisApp()+1);
		prefEditor.commit();
	}
	
	int getCounterThisApp()
	{
		// Reads 1 before any increment has been saved.
		return mysticMatrixPref.getInt(COUNT_THIS_APP_PREF, 1);
	}

	boolean getSettingPref() {

		return mysticMatrixPref.getBoolean(fingerButton, false);

	}

	/**
	 * Only ever stores true, and nothing in this class clears the flag.
	 */
	void setSettingPref() {

		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();

		prefEditor.putBoolean(fingerButton, true);

		prefEditor.commit();

	}
	
	public int getTypeofsnowmethod() {

		return mysticMatrixPref.getInt(_Typeofsnow, 0);

	}

	public void setTypeofsnowmethod(int _type) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(_Typeofsnow, _type);
		prefEditor.commit();
	}

	public int getSpeed_controler() {

		return mysticMatrixPref.getInt(Speed_controler, 0);

	}

	public void setSpeed_controler(int speed_controler) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(Speed_controler, speed_controler);
		prefEditor.commit();
	}
	
	/**
	 * GalleryActivity and QuotesActivity use this value as an index into mImageIds, so it must
	 * stay below that array's length.
	 */
	public int getChose_Background() {

		return mysticMatrixPref.getInt(Chose_Background, 0);

	}

	public void setChose_Background(int chose_Background) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(Chose_Background, chose_Background);
		prefEditor.commit();
	}
	
	
public int getDensity_controler() {

		return mysticMatrixPref.getInt(Density_controler, 0);

	}

	public void setDensity_controler(int density_controler) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(Density_controler, density_controler);
		prefEditor.commit();
	}

	public int getTouch_action() {

		return mysticMatrixPref.getInt(Touch_action, 0);

	}

	public void setTouch_action(int touch_action) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(Touch_action, touch_action);
		prefEditor.commit();
	}

	public int getPosition_controlerX() {
		
		// Until a position is saved, X defaults to 30 percent of _xpos: for _xpos 720,
		// (int)(720*0.3) is 216. The default is computed on each call, so it follows _xpos.
		return mysticMatrixPref.getInt(_PositionX, (int)(ValentineWallpaper._xpos*0.3));
	}

	public void setPosition_controlerX(int positionLoveX) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(_PositionX, positionLoveX);
		prefEditor.commit();
	}

	public int getPosition_controlerY() {
		
		// Y defaults to 60 percent of _ypos: for _ypos 1280 that is 768.
		return mysticMatrixPref.getInt(_PositionY, (int)(ValentineWallpaper._ypos*0.6));
	}

	public void setPosition_controlerY(int positionLoveY) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(_PositionY, positionLoveY);
		prefEditor.commit();
	}
	
}
