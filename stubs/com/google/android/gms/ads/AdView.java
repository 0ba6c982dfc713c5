package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A stand-in for the ad service's banner: a plain view that the layouts hold. There is no ad
 * network here, so every load is answered on the main thread with onAdFailedToLoad.
 */
public class AdView extends View {

	AdListener listener;

	public AdView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	/**
	 * Always posts failure code 2; the real banner requests an ad from the network.
	 */
	public void loadAd(AdRequest request){
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			@Override
			public void run() {
				if(listener != null){
					// 2: no network answered the request.
					listener.onAdFailedToLoad(2);
				}
			}
		});
	}

	public void setAdListener(AdListener listener){
		this.listener = listener;
	}

	public void pause(){
	}

	public void resume(){
	}

	public void destroy(){
	}

}
