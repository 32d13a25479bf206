// Stand-in for the StartApp SDK's StartAppAd (ad services are not rebuilt): every load reports an
// ad received at once, and showing it shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd extends Ad {

	public static void init(Context context, String developerId, String appId) {
	}

	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onReceiveAd(this);
	}

	public boolean showAd() {
		return false;
	}
}
