/*
 * Opens the system live wallpaper chooser, shows a short toast from a string resource and finishes
 * at once, so this activity never stays on screen.
 */
package com.mivivel.lovely_valentine;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class AppLauncher extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If starting the chooser throws, for example because no activity handles the action, the
		// exception is swallowed and the toast and finish still run.
		try {
	        Intent intent = new Intent();
	        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	        startActivity(intent);
	    }
	    catch(Exception e) {
	        /*Quit silently*/
	    }
	    Toast.makeText(getApplicationContext(), getResources().getString(R.string.app_launcher_toast_text), Toast.LENGTH_SHORT).show();

	    finish();
	}

}
