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

/**
 * Lists the rows of the page open in DescScreen. It reads AppState.descItems only in the
 * constructor, so a new adapter is needed each time that list is replaced.
 */
public class DescAdapter extends BaseAdapter{
	
	Activity activity;
	ArrayList<Entry> items;
	Entry item;

	
    public DescAdapter(Activity activity) {
        this.activity = activity;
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
		// A fresh row is inflated on every call, so convertView is never reused.
		View view = activity.getLayoutInflater().inflate(R.layout.view_for_desc_lv,null);   
		TextView txt0 = (TextView) view.findViewById(R.id.desc_lv_dhara);
		TextView txt1 = (TextView) view.findViewById(R.id.desc_lv_title);
		TextView txt2 = (TextView) view.findViewById(R.id.desc_lv_text);
		item = items.get(position);
		txt0.setText(item.getTitle()); 
		txt1.setText(item.getSubTitle()); 
		txt2.setText(item.getText()); 
		// All three fields follow the shared AppState.textSize, so notifyDataSetChanged after a
		// zoom redraws the rows at the new size.
		txt0.setTextSize(AppState.textSize);
		txt1.setTextSize(AppState.textSize);
		txt2.setTextSize(AppState.textSize);
		return view;
	}
	

}
