// Stand-in for Google's ad SDK (not served by any registry here): an ad request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "DEVICE_ID_EMULATOR";

	public static class Builder {

		/**
		 * Ignores the id in this stub. The real builder records it as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
