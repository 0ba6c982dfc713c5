package com.google.android.gms.ads;

/**
 * A stand-in for the ad service's listener: the callbacks that AdManager overrides, doing nothing
 * here.
 */
public abstract class AdListener {

	public void onAdClosed(){
	}

	public void onAdLoaded(){
	}

	public void onAdFailedToLoad(int errorCode){
	}

}
