/*
 * Answers the display width in pixels from the running Activity's resources.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class ScreenMetrics {

	public static int getWidth() {
		return MIDlet.getContext().getResources().getDisplayMetrics().widthPixels;
	}
}
