// Stand-in for Google's ad SDK (not served by any registry here): the callbacks of an ad; none is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
