/*
 * Drives HomeScreen under Robolectric, covering its start state, the background database copy
 * behind the sanhita button, the bookmark shortcut, market links gated on connectivity, and back.
 * Results are read from shadows of the activity, the toasts and ConnectivityManager, and from the
 * shared statics AppState and Decoder.
 */
package privaza.ipcinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import common.AppState;
import common.Decoder;
import common.Prefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	HomeScreen start(){
		return Robolectric.buildActivity(HomeScreen.class).setup().get();
	}

	@Test
	public void startsWithItsFourButtonsAndSetsDecoderData(){
		// Cleared first, so the check below proves that starting the screen sets it.
		Decoder.data = null;
		HomeScreen home = start();
		for(int id : new int[]{R.id.home_sanhita, R.id.home_book, R.id.home_rate, R.id.home_moreapp}){
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, home.findViewById(R.id.progress_bar).getVisibility());
		assertEquals("", Decoder.data);
	}

	@Test
	public void sanhitaCopiesTheDatabaseAndOpensTheIndex() throws Exception{
		HomeScreen home = start();
		home.findViewById(R.id.home_sanhita).performClick();
		// A second tap while the copy runs opens nothing more.
		home.findViewById(R.id.home_sanhita).performClick();
		// Waits up to 30 seconds for the copy in loadTask, then runs the main looper so its
		// completion step can start IndexScreen.
		home.loadTask.get(30, TimeUnit.SECONDS);
		ShadowLooper.idleMainLooper();
		assertEquals(IndexScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Only one activity was started, so the second tap added no launch.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(home.isFinishing());
		assertTrue(home.getDatabasePath("ipc_data.db").exists());
		// The copied file holds 26 chapters, the same count the index lists.
		assertEquals(26, AppState.dbHelper.loadAllItems().size());
	}

	@Test
	public void bookOpensTheBookmarkOrSaysThereIsNone(){
		HomeScreen home = start();
		// Bookmark 0 counts as none: a toast appears, nothing is launched and the screen stays
		// open.
		home.findViewById(R.id.home_book).performClick();
		assertEquals(home.getString(R.string.no_bookmark), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());

		// A stored id becomes AppState.currentId for DescScreen to open.
		Prefs.putInt(home, "bookmark", 7);
		home.findViewById(R.id.home_book).performClick();
		assertEquals(DescScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals(7, AppState.currentId);
		assertTrue(home.isFinishing());
	}

	@Test
	public void rateAndMoreAppsOpenTheMarketOnlyWhenOnline(){
		HomeScreen home = start();
		// Robolectric starts with a connected network, so these taps launch market intents without
		// a toast.
		home.findViewById(R.id.home_rate).performClick();
		Intent rate = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.example.ipcinhindi", rate.getDataString());
		home.findViewById(R.id.home_moreapp).performClick();
		assertEquals("market://search?q=pub:Example+Developer", shadowOf(home).getNextStartedActivity().getDataString());

		ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network Utils.isOnline is false, so both taps show a toast instead; the
		// count of 2 shows the online taps raised none.
		shadowOf(manager).setActiveNetworkInfo(null);
		home.findViewById(R.id.home_rate).performClick();
		home.findViewById(R.id.home_moreapp).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void backClosesTheApp(){
		HomeScreen home = start();
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

}
