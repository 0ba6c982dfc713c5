package com.google.android.gms.ads;

/**
 * A stand-in for the ad service's request: it carries nothing, since no ad network is asked.
 */
public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		/**
		 * Ignores the id, unlike the real builder, which records it.
		 */
		public Builder addTestDevice(String deviceId){
			return this;
		}

		public AdRequest build(){
			return new AdRequest();
		}

	}

}
