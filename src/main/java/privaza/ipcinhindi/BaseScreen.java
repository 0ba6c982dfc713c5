/*
 * Base activity whose getActivity returns the activity itself, so inner listener and task classes
 * can reach it.
 */
package privaza.ipcinhindi;

import android.app.Activity;
import android.os.Bundle;

public class BaseScreen extends Activity{
	
	public Activity getActivity(){
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
