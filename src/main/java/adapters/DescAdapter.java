/*
 * Feeds a list view with the entries of one page, taken from the shared AppState.descItems when
 * the adapter is built. Each row shows an entry's title, subtitle and text at the shared
 * AppState.textSize, so calling notifyDataSetChanged after that size changes redraws the rows at
 * the new size.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.AppState;

import java.util.ArrayList;

import privaza.ipcinhindi.Entry;
import privaza.ipcinhindi.R;

public class DescAdapter extends BaseAdapter{
	
	Activity activity;
	ArrayList<Entry> items;
	Entry item;

	
    public DescAdapter(Activity activity) {
        this.activity = activity;
        // The static list is read only here, so a caller must set AppState.descItems before
        // constructing the adapter.
        items = AppState.descItems;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.view_for_desc_lv,null);   
		TextView dharaView = (TextView) view.findViewById(R.id.desc_lv_dhara);
		TextView titleView = (TextView) view.findViewById(R.id.desc_lv_title);
		TextView textView = (TextView) view.findViewById(R.id.desc_lv_text);
		item = items.get(position);
		dharaView.setText(item.getTitle()); 
		titleView.setText(item.getSubTitle()); 
		textView.setText(item.getText()); 
		dharaView.setTextSize(AppState.textSize);
		titleView.setTextSize(AppState.textSize);
		textView.setTextSize(AppState.textSize);
		return view;
	}
	

}
