/*
 * Tests the recorder end to end: menu switching and help, a filtered trace with a POI through
 * pause, resume and stop, and a POI with no fix plus a recording carried into a re-created
 * Activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class RecorderTest extends AppTest {

	@Test
	public void startsOnRecorderAndMenuShowsEachScreenAndHelp() {
		start();
		ViewGroup content = app.findViewById(android.R.id.content);
		assertSame(app.recorderScreen, content.getChildAt(0));
		BaseScreen[] screens = {app.recorderScreen, app.itemListScreen, app.pickerScreen};
		// Walks the menu backwards from the picker, so each step changes the screen and the walk
		// ends on the recorder.
		for (int i = 2; i >= 0; i--) {
			assertEquals(screens[i].title, menu(i));
			assertSame(screens[i], content.getChildAt(0));
			assertEquals(screens[i].title, app.getTitle());
		}
		assertEquals(Strings.helpTitle, menu(3));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void recordsTraceFilteredPoiPausesResumesAndStops() throws Exception {
		start();
		click("mit Spur");
		click("mit Filter");
		click("Start");
		String name = app.recorderScreen.nameField.getText().toString();
		// Only the length is checked, because the clock may move between the two names.
		assertEquals(NameGenerator.generate().length(), name.length());
		assertFalse(view("mit Spur").isEnabled());
		fix(48);
		// This fix is about 5.6 m from the first one, so the filter drops it; the next one, about
		// 111 m away, is kept.
		fix(48.00005);
		fix(48.001);
		idle(2);
		assertNotNull(view("00:00:02"));
		click("POI");
		// The second Start pauses: the timer holds at 2 through five seconds, and POI is disabled.
		click("Start");
		idle(5);
		assertNotNull(view("00:00:02"));
		assertFalse(view("POI").isEnabled());
		assertTrue(view("Stopp").isEnabled());
		click("Start");
		// Resumed from 2, so one more second shows 3.
		idle(1);
		assertNotNull(view("00:00:03"));
		click("Stopp");
		assertEquals("T 48.0 11.0|T 48.001 11.0|P 48.001 11.0", track(name));
		assertTrue(view("mit Spur").isEnabled());
		assertEquals("", app.recorderScreen.nameField.getText().toString());
		assertNotNull(view("00:00:00"));
	}

	@Test
	public void poiWithoutFixResumedTraceAndRecreatedActivity() throws Exception {
		start();
		app.recorderScreen.nameField.setText("walk");
		click("mit Spur");
		click("Start");
		// With no fix yet, this POI only logs, so the file gets no P line.
		click("POI");
		click("Start");
		idle(4);
		click("Start");
		fix(48);
		// A new Activity is created while the session still holds the track; idle(0) runs any
		// posted work before the checks.
		app = Robolectric.setupActivity(NavBrowser.class);
		idle(0);
		assertEquals("walk", app.recorderScreen.nameField.getText().toString());
		assertFalse(app.recorderScreen.nameField.isEnabled());
		click("Stopp");
		assertEquals("T 48.0 11.0", track("walk"));
	}
}
