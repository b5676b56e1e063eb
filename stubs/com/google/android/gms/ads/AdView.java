// Stand-in for Google's ad SDK (not served by any registry here): a banner view that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Does nothing in this stub. The real AdView requests and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
