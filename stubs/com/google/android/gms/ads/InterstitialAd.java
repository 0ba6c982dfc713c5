package com.google.android.gms.ads;

import android.content.Context;

/**
 * A stand-in for the ad service's full-screen ad. There is no ad network here, so no ad ever
 * loads and isLoaded stays false.
 */
public class InterstitialAd {

	public InterstitialAd(Context context){
	}

	public void setAdUnitId(String adUnitId){
	}

	public void loadAd(AdRequest request){
	}

	public void setAdListener(AdListener listener){
	}

	public boolean isLoaded(){
		// Fixed false, unlike the real ad once loaded.
		return false;
	}

	public void show(){
	}

	public void a(){
	}

}
