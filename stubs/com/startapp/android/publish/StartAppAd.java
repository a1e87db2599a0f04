// Stand-in for StartApp's full-screen StartAppAd: no ad network is here, so no ad is ever received or shown.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onFailedToReceiveAd(this);
	}

	public void showAd() {
	}
}
