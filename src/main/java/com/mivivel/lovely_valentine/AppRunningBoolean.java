/*
 * Reports whether this app's own process currently has foreground importance, by scanning the
 * running processes that ActivityManager returns.
 */
package com.mivivel.lovely_valentine;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppRunningBoolean {

	
	public static boolean isAppOnForeground(Context context) {
		boolean status = false;
		
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    final List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
	    // A null process list leaves status false, so the method returns false rather than
	    // failing.
	    if (processInfos != null) {
	        final String packageName = context.getPackageName();
	        for (final ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
	            // The process name must equal the package name exactly, so a process whose name
	            // adds a suffix to the package is not counted.
	            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(packageName)) {
	                status = true; break;
	            }
	        }
	    }
		
	    return status;
	}
	
	
}
