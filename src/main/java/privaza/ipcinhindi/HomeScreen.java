/*
 * Start screen with four image buttons, each of which fades briefly when tapped. The bookmark
 * button opens DescScreen at the stored bookmark, or shows a toast when none is set. The rate and
 * more-apps buttons open links only when the device is online. The index button runs LoadTask,
 * which prepares and opens the shared database on a background thread, then starts IndexScreen and
 * finishes this screen. onCreate also fills Decoder.data, which DatabaseHelper.loadPage relies on
 * through Decoder.decode.
 */
package privaza.ipcinhindi;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import common.AppState;
import common.Decoder;
import common.Prefs;
import common.Utils;

public class HomeScreen extends BaseScreen{

	DatabaseHelper db;
	ImageView sanhitaButton;
	ImageView bookButton;
	ImageView rateButton;
	ImageView moreAppButton;
	Animation clickAnimation;
	LoadTask loadTask;
	Intent i;

	public View.OnClickListener createClickListener(){
		return new View.OnClickListener(){
			@Override
			public void onClick(View view){
				view.startAnimation(clickAnimation);
				switch (view.getId()){
					case R.id.home_book:
						i = new Intent(getActivity(), DescScreen.class);
						AppState.source = "fav";
						int bookmark = Prefs.getInteger(getActivity(), "bookmark", 0);
						// currentId is written even when the bookmark is 0, but only a nonzero
						// bookmark opens DescScreen.
						AppState.currentId = bookmark;
						if(bookmark != 0){
							startActivity(i);
							finish();
						}else{
							Utils.showToast(getActivity(), getResources().getString(R.string.no_bookmark));
						}
						break;
					case R.id.home_rate:
						if(Utils.isOnline(getActivity())){
							Utils.openLink(getActivity(), "market://details?id=com.example.ipcinhindi");
						}else{
							Utils.showToast(getActivity(), getResources().getString(R.string.no_internet));
						}
						break;
					case R.id.home_moreapp:
						if(Utils.isOnline(getActivity())){
							Utils.openLink(getActivity(),"market://search?q=pub:Example+Developer");
						}else{
							Utils.showToast(getActivity(), getResources().getString(R.string.no_internet));
						}
						break;
					case R.id.home_sanhita:
						i = new Intent(getActivity(), IndexScreen.class);
						AppState.source = "sanhita";
						// The database is prepared off the main thread, and the index screen opens
						// in onPostExecute using the intent i set above. A tap while it runs is ignored.
						if(loadTask.getStatus() == AsyncTask.Status.PENDING){
							loadTask.execute();
						}
						break;
				}
			}
		};
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
		sanhitaButton = (ImageView) findViewById(R.id.home_sanhita);
		bookButton = (ImageView) findViewById(R.id.home_book);
		rateButton = (ImageView) findViewById(R.id.home_rate);
		moreAppButton = (ImageView) findViewById(R.id.home_moreapp);
		// The alpha goes from 1 to 0 over 300 ms with no fill, so the tapped view fades out and
		// then returns to full opacity.
		clickAnimation = new AlphaAnimation(1, 0);
		clickAnimation.setDuration(300);
		// An AsyncTask runs only once, so the click listener executes it only while it is pending.
		// This screen finishes after the first run.
		loadTask = new LoadTask();
		sanhitaButton.setOnClickListener(createClickListener());
		rateButton.setOnClickListener(createClickListener());
		bookButton.setOnClickListener(createClickListener());
		moreAppButton.setOnClickListener(createClickListener());
		Decoder.data = DatabaseHelper.decodeText(getResources().getString(R.string.data));
	}
	
	class LoadTask extends AsyncTask<String, String, String> {
		
		ProgressBar progressBar;
		
		/**
		 * The progress bar is looked up in the constructor, so the task must be built after
		 * setContentView, as onCreate does.
		 */
		public LoadTask() {
			progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		}
		
		@Override
		protected void onPreExecute() {
			// Runs on the main thread before loadData starts.
			progressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected String doInBackground(String... params) {
			return loadData(params);
		}
		
		@Override
		protected void onProgressUpdate(String... params) {
			onProgress(params);
		}
		
		@Override
		protected void onPostExecute(String result) {
			openNextScreen(result);
		}
		
		protected String loadData(String[] params) {
			// Runs off the main thread and stores the helper in both AppState.dbHelper and this
			// screen's db field; on first launch, the copy from assets happens here.
			AppState.dbHelper = new DatabaseHelper(getActivity());
			AppState.dbHelper.prepareDatabase();
			AppState.dbHelper.openDatabase();
			db = AppState.dbHelper;
			return "";
		}
		
		protected void onProgress(String...params) {
		}
		
		/**
		 * Runs on the main thread after loadData returns; the returned string is not used.
		 */
		protected void openNextScreen(String result) {
			getActivity().startActivity(i);
			getActivity().finish();
			progressBar.setVisibility(View.GONE);
		}
	}

}
