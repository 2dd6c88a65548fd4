/*
 * Checks that recorded tracks are listed sorted, two to a row with an odd last one alone, and that
 * a full-width item takes its own row while a size change lays the widths out again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class ListTest extends AppTest {

	static ViewGroup rows(ItemListScreen screen) {
		return (ViewGroup)((ViewGroup)screen.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void listsRecordedTracksTwoARowAndTheOddLastAlone() {
		start();
		// Recorded in the order c, a, b, so rows ab and then c show that the list is sorted.
		for (String name : new String[] {"c", "a", "b"}) {
			app.recorderScreen.nameField.setText(name);
			click("Start");
			click("Stopp");
		}
		menu(1);
		ViewGroup rows = rows(app.itemListScreen);
		assertEquals(2, rows.getChildCount());
		assertEquals("ab", texts(rows.getChildAt(0)));
		assertEquals("c", texts(rows.getChildAt(1)));
	}

	@Test
	public void fullWidthItemKeepsItsRowAndSizeChangeLaysOutAgain() {
		start();
		ItemListScreen screen = new ItemListScreen();
		ListItem[] items = {new ListItem("a"), new ListItem("b"), new ListItem("c"), new ListItem("d")};
		items[1].fullWidth = true;
		for (ListItem item : items)
			screen.addItem(item);
		// Laying out at width 400 fires the size hook, so half width is 200.
		screen.layout(0, 0, 400, 800);
		ViewGroup rows = rows(screen);
		assertSame(items[1].getView(), rows.getChildAt(0));
		// b, being full width, takes the first row, and a and c share the next one.
		assertEquals("ac", texts(rows.getChildAt(1)));
		assertEquals("d", texts(rows.getChildAt(2)));
		assertEquals(200, ((TextView)items[3].getView()).getMaxWidth());
		screen.layout(0, 0, 600, 800);
		assertEquals(600, ((TextView)items[1].getView()).getMaxWidth());
		assertEquals(300, ((TextView)items[0].getView()).getMaxWidth());
	}
}
