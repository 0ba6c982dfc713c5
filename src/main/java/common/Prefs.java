/*
 * Reads and writes int settings in one private SharedPreferences file, fetched by name on every
 * call.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's integer preferences, kept in one SharedPreferences file. Keys in use: "bookmark" (0
 * for none) and "textsize".
 */
public class Prefs {

	static final String FILE_NAME = "ipc_prefs";

	static SharedPreferences preferences(Context context){
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int def){
		return preferences(context).getInt(key, def);
	}

	/**
	 * def is unboxed to int for getInt, so it must not be null.
	 */
	public static Integer getInteger(Context context, String key, Integer def){
		return getInt(context, key, def);
	}

	public static void putInt(Context context, String key, int value){
		// apply changes the in-memory values at once and saves them to disk later.
		preferences(context).edit().putInt(key, value).apply();
	}

}
