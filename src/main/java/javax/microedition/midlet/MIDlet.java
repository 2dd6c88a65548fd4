package javax.microedition.midlet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's own Activity base (not J2ME's API): hands out the running Activity.
 */
public class MIDlet extends Activity {

	private static Context current;

	public static Context getContext() {
		return current;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
	}
}
