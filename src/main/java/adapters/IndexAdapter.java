/*
 * Binds a list of entries to index rows, each showing "title: subtitle" and a bookmark icon. The
 * icon is visible only on the row whose entry id equals the integer stored under the "bookmark"
 * preference, which is read again for every row bound.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.Prefs;

import java.util.ArrayList;

import privaza.ipcinhindi.Entry;
import privaza.ipcinhindi.R;

public class IndexAdapter extends BaseAdapter{

	Activity activity;
	ArrayList<Entry> items;
	Entry item;
	ImageView bookmarkIcon;


	public IndexAdapter(Activity activity, ArrayList<Entry> items){
		this.activity = activity;
		this.items = items;
	}

	public Entry itemAt(int position){
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return itemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		convertView = activity.getLayoutInflater().inflate(R.layout.view_for_lv,null);   
		TextView txt = (TextView) convertView.findViewById(R.id.index_txt_1);
		bookmarkIcon = (ImageView) convertView.findViewById(R.id.index_book);
		item = items.get(pos);
		txt.setText(item.getTitle() + ": " + item.getSubTitle());
		int bookmark = Prefs.getInteger(activity, "bookmark", 0);
		if(bookmark == item.getId()){
			bookmarkIcon.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the icon's space, so the row text lines up whether
			// or not the row is bookmarked.
			bookmarkIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
