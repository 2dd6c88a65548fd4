/*
 * One entry in the track list: a padded text view sized to half the list width, or to all of it
 * when fullWidth is set; items sort by their text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

import wmdev.apps.navBrowser.R;

public class ListItem implements Comparable<ListItem> {

	public boolean fullWidth;
	private final TextView view;

	public ListItem(String text) {
		this.view = new TextView(MIDlet.getContext());
		this.view.setText(text);
		this.view.setTextColor(0xff053868);
		this.view.setPadding(10, 10, 10, 10);
		this.view.setBackgroundResource(R.drawable.white_box);
	}

	public View getView() {
		return this.view;
	}

	public void prepare() {
		// Reads ItemListScreen.screenWidth when called: with 400 an item gets 200, or 400 if full
		// width.
		this.view.setWidth(this.fullWidth ? ItemListScreen.screenWidth : ItemListScreen.screenWidth / 2);
	}

	@Override
	public int compareTo(ListItem other) {
		return this.view.getText().toString().compareTo(other.view.getText().toString());
	}
}
