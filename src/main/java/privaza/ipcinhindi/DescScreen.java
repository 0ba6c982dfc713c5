/*
 * Shows one page of entries at a time, chosen by position, which starts from AppState.currentId
 * and steps between 1 and 26 with the prev and next buttons. refreshPage loads the page's rows by
 * category and publishes them through AppState.descItems for a new DescAdapter. It then sets the
 * header from allItems and redraws the bookmark icon. Other buttons toggle the bookmark
 * preference, change the shared text size in steps of 2 between 19 and 31 and save it, or share a
 * link. Back goes to the index through the interstitial ad, and lifecycle events are passed on to
 * AdManager.
 */
package privaza.ipcinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import adapters.DescAdapter;

import common.AdManager;
import common.AppState;
import common.Prefs;
import common.Utils;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DescScreen extends BaseScreen {

	AdView adView;
	LinearLayout adContainer;
	AdManager adManager;
	DatabaseHelper db;
	ArrayList<Entry> pages;
	ArrayList<Entry> allItems;
	DescAdapter adapter;
	TextView titleView;
	TextView subTitleView;
	ImageView nextButton;
    ImageView prevButton;
    ImageView zoomInButton;
    ImageView zoomOutButton;
    ImageView shareButton;
    ImageView favButton;
    ListView list;
    View titleHeader;
    /**
     * Each flag lets the first-page or last-page toast show once; moving away from that end sets
     * the flag again.
     */
    boolean firstHintPending = true;
    boolean lastHintPending = true;
    int position;
    
	void bindViews() {
		titleView = (TextView) findViewById(R.id.txt_title);		
		prevButton = (ImageView) findViewById(R.id.prev);
		nextButton = (ImageView) findViewById(R.id.next);
		zoomInButton = (ImageView) findViewById(R.id.zoomin);
		zoomOutButton = (ImageView) findViewById(R.id.zoomout);
		shareButton = (ImageView) findViewById(R.id.share);
		favButton = (ImageView) findViewById(R.id.fav);
		list  = (ListView) findViewById(R.id.desc_lv);
		adView = (AdView) findViewById(R.id.adsbar);
		adContainer = (LinearLayout) findViewById(R.id.ll_divider_bottom);
	}	
	
	void refreshPage(){
		// position serves both as the category id for loadPage and, minus one, as the index into
		// allItems, so allItems must hold the header rows in that order; for position 3, rows with
		// cat_id 3 load and the header comes from allItems.get(2).
		pages = db.loadPage(position);
		// AppState.descItems must be set before the DescAdapter below is built, because the
		// adapter reads it in its constructor.
		AppState.descItems = pages;
		titleView.setText(allItems.get(position-1).getTitle());
		subTitleView.setText(allItems.get(position-1).getSubTitle().replace("- ",""));
		adapter = new DescAdapter(getActivity());
		list.setAdapter(adapter);
		int bookmark = Prefs.getInteger(getActivity(), "bookmark", 0);
		if(bookmark == position){
			showBookmarked();
		}else{
			showUnbookmarked();
		}
	}
	
	View.OnClickListener createClickListener(){
		return new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				int bookmark;
				switch(v.getId()){
					case R.id.fav:
						// A stored bookmark of 0 means none; a tap on the bookmarked page clears
						// it to 0, and a tap on any other page replaces the earlier bookmark with
						// the current position.
						bookmark = Prefs.getInteger(getActivity(), "bookmark", 0);
						if(bookmark == position){
							Prefs.putInt(getActivity(),"bookmark",0);
							Utils.showToast(getActivity(), getResources().getString(R.string.remove_bookmark));
							showUnbookmarked();
						}else{
							Prefs.putInt(getActivity(),"bookmark",position);
							Utils.showToast(getActivity(), getResources().getString(R.string.set_bookmark));
							showBookmarked();
						}
					break;
					case R.id.prev:
						// Example: at position 2, prev moves to 1 and reloads the page; at 1, prev
						// leaves position alone and shows the disabled icon and, once, the
						// first-page toast.
						if(position > 1){
							position--;
							refreshPage();
							showNextEnabled();
							lastHintPending  = true;
						}else{
							showPrevDisabled();
						}
					break;
					case R.id.next:
						if(position < 26){
							position++;
							refreshPage();
							showPrevEnabled();
							firstHintPending = true;
						}else{
							showNextDisabled();
						}
					break;
					case R.id.zoomout:
						// Sizes run 19, 21 and so on up to 31; zooming out from 21 gives 19, and a
						// further tap at 19 only shows the disabled icon.
						if(AppState.textSize > 19){
							AppState.textSize = AppState.textSize - 2;
							updateTextSize();
							adapter.notifyDataSetChanged();
							Prefs.putInt(getActivity(),"textsize", AppState.textSize);
							showZoomInEnabled();
						}else{
							showZoomOutDisabled();
						}
					break;
					case R.id.zoomin:
						if(AppState.textSize < 31){
							AppState.textSize = AppState.textSize + 2;
							updateTextSize();
							adapter.notifyDataSetChanged();
							Prefs.putInt(getActivity(),"textsize", AppState.textSize);
							showZoomOutEnabled();
						}else{
							showZoomInDisabled();
						}
					break;
					case R.id.share:
						Utils.share(getActivity(), "https://play.google.com/store/apps/details?id=com.example.ipcinhindi");
					break;
				}
			}
		};
	}
	
	void updateTextSize(){
		// The header subtitle is kept 2 sp above the row text size, so a size of 19 gives 21.
		subTitleView.setTextSize(AppState.textSize + 2);	
	}
	
	void showUnbookmarked(){
		favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav1));
	}
	
	void showBookmarked(){
		favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav0));
	}
	
	void showPrevEnabled(){
		prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
	}
	
	void showPrevDisabled(){
		prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
		if(firstHintPending){
			Utils.showToast(getActivity(), getResources().getString(R.string.first));
			firstHintPending = false;
		}
	}
	
	void showNextEnabled(){
		nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
	}
	
	void showNextDisabled(){
		nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next0));
		if(lastHintPending){
			Utils.showToast(getActivity(), getResources().getString(R.string.last));
			lastHintPending = false;
		}
	}
	
	void showZoomInEnabled(){
		zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
	}
	
	void showZoomInDisabled(){
		zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomin0));
	}
	
	void showZoomOutEnabled(){
		zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
	}
	
	void showZoomOutDisabled(){
		zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomout0));
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getActivity(), IndexScreen.class);
		// Backing out shows a loaded interstitial first; AdManager then starts the index screen
		// and finishes this one.
		adManager.openAfterAd(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desc_screen);
		db = new DatabaseHelper(this);
		db.prepareDatabase();
		db.openDatabase();
		bindViews();
		allItems = db.loadAllItems();
		favButton.setOnClickListener(createClickListener());
		prevButton.setOnClickListener(createClickListener());
		nextButton.setOnClickListener(createClickListener());
		zoomInButton.setOnClickListener(createClickListener());
		zoomOutButton.setOnClickListener(createClickListener());
		shareButton.setOnClickListener(createClickListener());
		
		// The header is added before refreshPage first calls setAdapter, as older ListView
		// versions require, and subTitleView must exist before updateTextSize and refreshPage use
		// it.
		titleHeader = this.getLayoutInflater().inflate(R.layout.view_desc_title, null);
		subTitleView = (TextView) titleHeader.findViewById(R.id.desc_txt_title);	
		list.addHeaderView(titleHeader);
		
		position =  AppState.currentId;		
		AppState.textSize = Prefs.getInt(getActivity(), "textsize", 19);
		updateTextSize();
		refreshPage();
		// onPause, onResume, onDestroy and onBackPressed all call adManager, which exists only
		// once onCreate reaches this point.
		adManager = new AdManager(getActivity(),adView, adContainer);
        adManager.setupBanner();
        adManager.setupInterstitial();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.database.close();
		adManager.destroyAds();
		adManager.clearInterstitialListenerIfOnline();
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		adManager.clearInterstitialListener();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		adManager.pauseAds();
		adManager.reloadInterstitialIfOnline();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adManager.resumeAds();
		adManager.loadInterstitialIfOnline();
	}

}
