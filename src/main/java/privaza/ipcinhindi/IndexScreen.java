/*
 * Lists every entry from the data table with IndexAdapter and opens DescScreen for a tapped entry,
 * passing its id through AppState.currentId. Each visit opens its own DatabaseHelper and closes
 * the database on destroy. A banner ad is managed through AdManager, with no interstitial, and
 * back returns to HomeScreen.
 */
package privaza.ipcinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import adapters.IndexAdapter;

import common.AdManager;
import common.AppState;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class IndexScreen extends BaseScreen {
	
	AdView adView;
	LinearLayout adContainer;
	AdManager adManager;
	DatabaseHelper db;
	TextView titleView;
	ListView list;
	ArrayList<Entry> items;
	IndexAdapter adapter;
	
	void bindViews(){
		titleView = (TextView) findViewById(R.id.txt_title);
		list = (ListView) findViewById(R.id.index_lv);
		adView = (AdView) findViewById(R.id.adsbar);
		adContainer = (LinearLayout) findViewById(R.id.ll_divider_bottom);
	}
		
	@Override
	public void onBackPressed() {
		Intent i = new Intent(getActivity(), HomeScreen.class);
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_screen);
		db = new DatabaseHelper(this);
		db.prepareDatabase();
		db.openDatabase();
		bindViews();
		// AppState.indexItems refers to this same list.
		items = db.loadAllItems();
		AppState.indexItems = items;
		adapter = new IndexAdapter(getActivity(), items);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Intent intent = new Intent(getActivity(), DescScreen.class);
                // pos indexes items directly because this list has no header view; the entry id,
                // not the row position, becomes the page to show.
                AppState.currentId = items.get(pos).getId();
				startActivity(intent);
				finish();
			}
		});
		// Only the banner is set up here; the AdManager interstitial methods would need
		// setupInterstitial to run first.
		adManager = new AdManager(getActivity(),adView, adContainer);
        adManager.setupBanner();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		db.database.close();
		adManager.destroyAds();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		adManager.pauseAds();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		adManager.resumeAds();
	}

}
