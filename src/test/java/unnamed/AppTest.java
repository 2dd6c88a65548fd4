/*
 * Base for the app tests: start grants the location permission and creates NavBrowser. The helpers
 * find and click views by their text, run the main looper, pick menu items, feed GPS fixes and
 * read track files back.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** NavBrowser as its user runs it, with the location permission; views are found by their text. */
@RunWith(MidletRunner.class)
public abstract class AppTest {

	NavBrowser app;

	void start() {
		// Granted before creation, so the permission check in onCreate passes and no request is
		// made.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		app = Robolectric.setupActivity(NavBrowser.class);
	}

	static View find(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// A TextView matches when its text contains the given string, ignoring case; the first
		// match wins, or null is returned if there is none.
		return found.isEmpty() ? null : found.get(0);
	}

	View view(String text) {
		return find(app.getWindow().getDecorView(), text);
	}

	void click(String text) {
		view(text).performClick();
		// idle(0) runs main-thread work that is already due, such as posts made by the click,
		// without moving the clock.
		idle(0);
	}

	/** clicks the menu's item and answers its title */
	String menu(int item) {
		// A fresh menu built the way the Activity builds its own, so item i carries id i.
		RoboMenu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		app.onOptionsItemSelected(menu.getItem(item));
		return menu.getItem(item).getTitle().toString();
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	void fix(double latitude) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(11);
		shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
	}

	/** the track's lines without their times */
	static String track(String name) throws Exception {
		// Removes each time, so T 123 48.0 11.0 becomes T 48.0 11.0.
		return String.join("|", Files.readAllLines(Paths.get(AppContext.getInstance().getDirectory("tracks") + name + ".trk"))).replaceAll(" \\d+ ", " ");
	}

	static String texts(View v) {
		if (v instanceof TextView)
			return ((TextView)v).getText().toString();
		// Collects texts depth first in child order, Buttons included, so a row holding a and b
		// gives ab.
		String s = "";
		for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
			s += texts(((ViewGroup)v).getChildAt(i));
		return s;
	}
}
