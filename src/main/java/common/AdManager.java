/*
 * Drives one activity's banner and interstitial ads. setupBanner hides the banner until it loads,
 * then moves the given container above it, or back to the parent's bottom if loading fails.
 * setupInterstitial must run before openAfterAd, which either shows a loaded interstitial and
 * starts the pending intent and finishes the activity when the ad closes, or does both at once.
 * The remaining methods pass lifecycle events on to the ads, several of them only when
 * Utils.isOnline reports a connection.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import privaza.ipcinhindi.R;

public class AdManager{

	Activity activity;
	AdView adView;
	View adContainer;
	InterstitialAd interstitial;
	AdRequest adRequest;
	/**
	 * Intent kept for the interstitial's close callback; it is null until openAfterAd sets it, and
	 * while it is null the callback starts nothing.
	 */
	Intent pendingIntent = null;
	
	public AdManager(Activity activity, AdView adView, View adContainer){
		this.activity = activity;
		this.adView = adView;
		this.adContainer = adContainer;
	}

	public void setupInterstitial(){
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();

        interstitial = new InterstitialAd(activity);

        interstitial.setAdUnitId(activity.getString(R.string.adsId_interstitial));
        interstitial.loadAd(adRequest);
        interstitial.loadAd(new AdRequest.Builder().build());
		interstitial.setAdListener(new AdListener(){
        	@Override
			public void onAdClosed() {
				super.onAdClosed();
				if(pendingIntent != null){
					startPendingActivity();
					activity.finish();
				}
			}
        });
	}
	
	/**
	 * The intent is saved first so that onAdClosed can start it after the user dismisses the ad.
	 */
	public void openAfterAd(Intent intent){
		pendingIntent = intent;
		if(interstitial.isLoaded()){
			interstitial.show();
		}else{
			activity.startActivity(pendingIntent);
			activity.finish();
		}
	}
	
	public void setupBanner(){
        adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("")
        .build();
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener(){
        		@Override
				public void onAdLoaded() {
					super.onAdLoaded();
	                adView.setVisibility(View.VISIBLE);
	                // Passing 0 as the anchor removes the bottom alignment that an earlier failed
	                // load may have set.
	                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
	                switch(adContainer.getId()){
	                	// Only a container with the ll_divider_bottom id is placed above the
	                	// adsbar view; any other container keeps just the cleared rule.
	                	case R.id.ll_divider_bottom:layoutParams.addRule(RelativeLayout.ABOVE, R.id.adsbar);break;
	                }
	                adContainer.setLayoutParams(layoutParams);
				}
	        	
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					adView.setVisibility(View.GONE);
					layoutParams.addRule(RelativeLayout.ABOVE, 0);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	                adContainer.setLayoutParams(layoutParams);
				}
				
				// Both callbacks share this one object, so each clears the rule that the other adds.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        });
        // The banner starts hidden; only onAdLoaded makes it visible.
        adView.setVisibility(View.GONE);
	}

	public void startPendingActivity() {
		activity.startActivity(pendingIntent);
	}
	
	public void resumeAds(){
		// The banner is resumed or paused only when Utils.isOnline reports a connection.
		if(Utils.isOnline(activity)){
			adView.resume();
		}
	}
	
	public void pauseAds(){
		if(Utils.isOnline(activity)){
			adView.pause();
		}
	}
	
	public void destroyAds(){
		adView.destroy();
	}
	
	public void loadInterstitialIfOnline(){
		if(Utils.isOnline(activity)){
			interstitial.a();
		}
	}
	
	public void reloadInterstitialIfOnline(){
		if(Utils.isOnline(activity)){
			interstitial.a();
		}
	}
	
	public void clearInterstitialListenerIfOnline(){
		if(Utils.isOnline(activity)){
			interstitial.setAdListener(null);
		}
	}
		
	public void clearInterstitialListener(){
		interstitial.setAdListener(null);
	}

}
