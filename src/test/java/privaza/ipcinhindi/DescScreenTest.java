/*
 * Drives DescScreen under Robolectric against the bundled chapter database. Each test picks a
 * chapter through the shared static AppState.currentId before the activity is built. It then
 * clicks buttons and checks text, icons, toasts, preferences and started intents through
 * Robolectric shadows. image() tells an enabled button from a disabled one by the drawable
 * resource id its ImageView was created from.
 */
package privaza.ipcinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import common.AppState;
import common.Prefs;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DescScreenTest {

	DescScreen open(int chapter){
		// setup() takes the activity through create, start and resume, so currentId must already
		// hold the chapter.
		AppState.currentId = chapter;
		return Robolectric.buildActivity(DescScreen.class).setup().get();
	}

	static String text(View parent, int id){
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(DescScreen desc, int id){
		return text(desc.getWindow().getDecorView(), id);
	}

	static int image(DescScreen desc, int id){
		return shadowOf(((ImageView) desc.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static void click(DescScreen desc, int id){
		desc.findViewById(id).performClick();
	}

	@Test
	public void showsTheChapterWithOneRowPerSection(){
		// Id 18 carries chapter number 16, so database ids and chapter numbers differ; this
		// chapter has three sections.
		DescScreen desc = open(18);
		assertEquals("अध्याय 16", text(desc, R.id.txt_title));
		assertEquals("मानव शरीर पर प्रभाव डालने वाले अपराधों के विषय में", text(desc, R.id.desc_txt_title));
		ListView list = (ListView) desc.findViewById(R.id.desc_lv);
		// The chapter header is the list's first row.
		assertEquals(1 + 3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("धारा 299", text(row, R.id.desc_lv_dhara));
		assertEquals("आपराधिक मानव वध", text(row, R.id.desc_lv_title));
		assertTrue(text(row, R.id.desc_lv_text).startsWith("मृत्यु कारित करने"));
	}

	@Test
	public void pagingStopsAtTheFirstAndLastChapterWithOneHint(){
		DescScreen desc = open(1);
		// From chapter 1, two prev taps leave the page where it is, switch prev to the prev0 icon
		// and show the first hint only once.
		click(desc, R.id.prev);
		click(desc, R.id.prev);
		assertEquals(R.drawable.prev0, image(desc, R.id.prev));
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(desc.getString(R.string.first), ShadowToast.getTextOfLatestToast());
		click(desc, R.id.next);
		assertEquals("अध्याय 2", text(desc, R.id.txt_title));
		assertEquals(R.drawable.prev, image(desc, R.id.prev));

		// Id 26 is the last chapter, numbered 23; next keeps the page there and shows the last
		// hint.
		desc = open(26);
		click(desc, R.id.next);
		assertEquals("अध्याय 23", text(desc, R.id.txt_title));
		assertEquals(R.drawable.next0, image(desc, R.id.next));
		assertEquals(desc.getString(R.string.last), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPageChangeClosesItsCursor(){
		DescScreen desc = open(1);
		final ArrayList<Cursor> cursors = new ArrayList<Cursor>();
		// Replaces the screen's database handle with one on the same file whose CursorFactory
		// records every cursor, so the next page load can be checked.
		desc.db.database = SQLiteDatabase.openDatabase(desc.db.dbPath, new SQLiteDatabase.CursorFactory(){
			@Override
			public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query){
				Cursor cursor = new SQLiteCursor(driver, table, query);
				cursors.add(cursor);
				return cursor;
			}
		}, SQLiteDatabase.OPEN_READONLY);
		click(desc, R.id.next);
		assertEquals(1, cursors.size());
		assertTrue(cursors.get(0).isClosed());
	}

	@Test
	public void favSetsAndClearsTheOneBookmark(){
		DescScreen desc = open(3);
		// fav1 shows while this chapter is not the bookmark, fav0 while it is.
		assertEquals(R.drawable.fav1, image(desc, R.id.fav));
		click(desc, R.id.fav);
		assertEquals(3, Prefs.getInt(desc, "bookmark", 0));
		assertEquals(desc.getString(R.string.set_bookmark), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.fav0, image(desc, R.id.fav));
		click(desc, R.id.fav);
		// A default of -1 proves the key was rewritten to 0 rather than removed.
		assertEquals(0, Prefs.getInt(desc, "bookmark", -1));
		assertEquals(desc.getString(R.string.remove_bookmark), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.fav1, image(desc, R.id.fav));
	}

	@Test
	public void zoomStepsByTwoBetweenItsLimitsAndIsRestored(){
		DescScreen desc = open(1);
		// One zoomout already reaches the lower limit, and seven zoomins then reach the upper one,
		// 31, which is saved under textsize.
		click(desc, R.id.zoomout);
		assertEquals(R.drawable.zoomout0, image(desc, R.id.zoomout));
		for(int i = 0; i < 7; i++){
			click(desc, R.id.zoomin);
		}
		assertEquals(R.drawable.zoomin0, image(desc, R.id.zoomin));
		assertEquals(31, Prefs.getInt(desc, "textsize", 0));

		// AppState.textSize is set to another value before reopening, so a row showing 31 proves
		// the size is restored from the saved preference.
		AppState.textSize = 19;
		desc = open(1);
		ListView list = (ListView) desc.findViewById(R.id.desc_lv);
		TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.desc_lv_text);
		assertEquals(31f, row.getTextSize(), 0.01f);
		// The section title is drawn two larger than the body text: 31 + 2 = 33.
		assertEquals(33f, ((TextView) desc.findViewById(R.id.desc_txt_title)).getTextSize(), 0.01f);
	}

	@Test
	public void shareSendsTheStoreLink(){
		DescScreen desc = open(1);
		click(desc, R.id.share);
		Intent chooser = shadowOf(desc).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.ipcinhindi", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backGoesToTheIndexWhenNoAdIsLoaded(){
		// The InterstitialAd here never reports a loaded ad, so back skips any ad and goes
		// straight to the index.
		DescScreen desc = open(1);
		desc.onBackPressed();
		assertEquals(IndexScreen.class.getName(), shadowOf(desc).getNextStartedActivity().getComponent().getClassName());
		assertTrue(desc.isFinishing());
	}

}
