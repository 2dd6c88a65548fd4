/*
 * Puts a screen into the running Activity, sets its title and makes its mode the one the Ticker
 * serves; also shows the help dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import javax.microedition.midlet.MIDlet;

public class Navigator {

	public static void show(BaseScreen screen) {
		Activity activity = (Activity)MIDlet.getContext();
		activity.setContentView(screen);
		activity.setTitle(screen.title);
		AppDispatcher.getInstance().mode = screen.mode;
	}

	public static void showHelp() {
		new AlertDialog.Builder(MIDlet.getContext())
				.setTitle(Strings.helpTitle)
				.setMessage(Strings.helpText)
				.setPositiveButton("OK", null)
				.show();
	}
}
