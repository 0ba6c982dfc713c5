/*
 * Stateless helpers: a connectivity check, a short toast, and two ways of handing work to another
 * app through implicit intents.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

/**
 * Small helpers shared by the screens and AdManager.
 */
public class Utils {

	public static boolean isOnline(Context context){
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Gives false when no network is active, because getActiveNetworkInfo then returns null.
		return info != null && info.isConnected();
	}

	public static void showToast(Context context, String text){
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void openLink(Activity activity, String link){
		// startActivity throws ActivityNotFoundException when no installed app can view the link.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}

	public static void share(Activity activity, String text){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The send intent is wrapped in a chooser, which is the ACTION_CHOOSER intent the share
		// test looks for.
		activity.startActivity(Intent.createChooser(intent, null));
	}

}
