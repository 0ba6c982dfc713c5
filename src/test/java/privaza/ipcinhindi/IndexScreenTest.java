/*
 * Drives IndexScreen under Robolectric, covering the chapter list and its bookmark mark, opening a
 * chapter, how the banner reacts to ad results, and back. Ad callbacks come from the AdView shown
 * here, which posts them to the main looper, so the tests idle the looper before looking at the
 * banner.
 */
package privaza.ipcinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import common.AppState;
import common.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest {

	@Test
	public void listsEveryChapterAndMarksTheBookmark(){
		// Written to the application's preferences before the screen is built, so the screen sees
		// it when it fills its list.
		Prefs.putInt(RuntimeEnvironment.getApplication(), "bookmark", 5);
		IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();
		ListView list = (ListView) index.findViewById(R.id.index_lv);
		assertEquals(26, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("अध्याय 1: प्रस्तावना", ((TextView) first.findViewById(R.id.index_txt_1)).getText().toString());
		assertEquals(View.INVISIBLE, first.findViewById(R.id.index_book).getVisibility());
		// Bookmark 5 marks position 4: list positions are ids minus one.
		assertEquals(View.VISIBLE, list.getAdapter().getView(4, null, list).findViewById(R.id.index_book).getVisibility());
	}

	@Test
	public void aTapOpensThatChapter(){
		IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();
		ListView list = (ListView) index.findViewById(R.id.index_lv);
		// Position 17 opens id 18, the same offset of one.
		list.performItemClick(null, 17, 0);
		assertEquals(DescScreen.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
		assertEquals(18, AppState.currentId);
		assertTrue(index.isFinishing());
	}

	@Test
	public void withNoAdTheBannerHidesAndTheBottomBarTakesItsPlace(){
		IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();
		// Runs the posted failure callback, after which the banner is gone and the bottom divider
		// drops its ABOVE rule (0 means unset) to sit on the parent's bottom.
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, index.findViewById(R.id.adsbar).getVisibility());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) index.findViewById(R.id.ll_divider_bottom).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(0, params.getRules()[RelativeLayout.ABOVE]);
	}

	@Test
	public void aLoadedBannerStaysShown(){
		IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();
		ShadowLooper.idleMainLooper();
		// listener is package-private in AdView, so the test reads it by reflection; calling
		// onAdLoaded after the failure has run must show the banner again.
		AdListener listener = ReflectionHelpers.getField(index.adView, "listener");
		listener.onAdLoaded();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, index.adView.getVisibility());
	}

	@Test
	public void backGoesHome(){
		IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();
		index.onBackPressed();
		assertEquals(HomeScreen.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
		assertTrue(index.isFinishing());
	}

}
