/*
 * Owns the app's SQLite file: it copies the file from assets into the app's database directory,
 * then opens it directly at that path. prepareDatabase copies only when no file exists at dbPath.
 * openDatabase must follow it before loadPage or loadAllItems, which both read through the
 * database field. loadAllItems lists every row of the data table, while loadPage reads one
 * category's dhara rows and passes two columns through Decoder.decode.
 */
package privaza.ipcinhindi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import common.Decoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper{

	Context context;
	String dbDirectory = "";
	static String dbName = "ipc_data.db";
	String dbPath;
	ArrayList<Entry> items;
	SQLiteDatabase database;

	public DatabaseHelper(Context context){
		super(context, dbName, null, 1);
		this.context = context;
		dbDirectory = context.getDatabasePath(dbName).getParent() + "/";
		dbPath = dbDirectory + dbName;
	}

	// Base64-decodes the text up to four times in a row
	public static String decodeText(String base64EncodedString) {
		String base64String = base64EncodedString;
		// i runs from 0 to 3, so the string is decoded four times unless the charset is
		// unsupported; Base64.decode throws IllegalArgumentException on malformed input, and that
		// exception is not caught here.
		for (int i = 0; i <= 3; i++){
			try{
				byte[] base64Data = Base64.decode(base64String, Base64.DEFAULT);
				base64String = new String(base64Data, "UTF-8");
			}catch (UnsupportedEncodingException e){
				e.printStackTrace();
				break;
			}
		}
		return base64String;
	}

	public ArrayList<Entry> loadPage(int catId) {
		items = new ArrayList<Entry>();
		// The column order matters below: title is 0, text 1, dh_no 2 and id 3. Because catId is
		// an int, building the query by concatenation needs no quoting.
		String query = "select title, text, dh_no, id from dhara where cat_id = " + catId;
		Cursor cursor = this.database.rawQuery(query, new String[0]);
		if (cursor != null) {
			try{
				if (cursor.moveToFirst()){
					do{
						Entry e = new Entry();
						e.setId(cursor.getInt(3));
						e.setText(Decoder.decode(cursor.getString(1)));
						// The entry's title holds dh_no, and its subtitle holds the decoded title
						// column.
						e.setTitle(cursor.getString(2));
						e.setSubTitle(Decoder.decode(cursor.getString(0)));
						e.setCatId(catId);
						items.add(e);
					}while (cursor.moveToNext());
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			cursor.close();
		}
		return items;
	}

	public void copyFromAssets() throws IOException{
		InputStream input = context.getResources().getAssets().open(dbName);
		OutputStream output = new FileOutputStream(dbPath);
		// read returns -1 at the end of the stream, which ends the loop.
		byte[] bytes = new byte[1048];
		while (true) {
			int length = input.read(bytes);
			if (length <= 0){
				break;
			}
			output.write(bytes, 0, length);
		}
		output.flush();
		output.close();
		input.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	public boolean isDatabaseCopied() {
		return new File(this.dbPath).exists();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(newVersion > oldVersion){
			File newFile = new File(dbPath);
			if (newFile.exists()){
				newFile.delete();
				try{
					prepareDatabase();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}
	}

	public void prepareDatabase() {
		if (!isDatabaseCopied()){
			// Opening and closing the database through the helper creates its directory and file
			// before the asset is written over that file at dbPath.
			getReadableDatabase();
			close();
			try{
				copyFromAssets();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public void openDatabase(){
		// read-write, creating the file if necessary
		database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
	}
	
	public ArrayList<Entry> loadAllItems() {
		items = new ArrayList<Entry>();
		String query = "select id, title, sub_title, cat_id, fav from data";
		Cursor cursor = this.database.rawQuery(query, new String[0]);
		if (cursor != null) {
			try{
				if (cursor.moveToFirst()){
					do{
						Entry e = new Entry();
						e.setId(cursor.getInt(0));
						e.setTitle(cursor.getString(1));
						e.setSubTitle(cursor.getString(2));
						e.setCatId(cursor.getInt(3));
						e.setFav(cursor.getInt(4));
						items.add(e);
					}while (cursor.moveToNext());
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			cursor.close();
		}
		return items;
	}

}
