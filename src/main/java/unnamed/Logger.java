/*
 * Writes an error message to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

public class Logger {

	public static void e(String msg) {
		Log.e("navBrowser", msg);
	}
}
