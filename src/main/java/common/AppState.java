/*
 * Static state shared across screens: the loaded entry lists, the entry id to show, a source tag
 * and the text size, which defaults to 19.
 */
package common;

import java.util.ArrayList;

import privaza.ipcinhindi.DatabaseHelper;
import privaza.ipcinhindi.Entry;

public class AppState {
	
	public static DatabaseHelper dbHelper;
    public static ArrayList<Entry> indexItems;
    public static ArrayList<Entry> descItems;
    public static int textSize = 19;
    public static String source = "";
    public static int currentId;

}
