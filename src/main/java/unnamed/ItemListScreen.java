/*
 * Keeps a list of items and lays them out in a scrolling vertical column, with full-width items on
 * their own rows and the rest paired two per horizontal row. addItem and clearItems change only
 * the list; the views are rebuilt by relayoutItems, which runs on every size change after the new
 * width is stored in the static screenWidth.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.microedition.midlet.MIDlet;

public class ItemListScreen extends BaseScreen {

	static int screenWidth;

	private ScrollView scrollView = new ScrollView(MIDlet.getContext());
	private LinearLayout content = new LinearLayout(this.getContext());
	private ArrayList items;

	public ItemListScreen() {
		super(Strings.itemListTitle, false, false, BaseScreen.MODE_LIST);
		this.content.setOrientation(LinearLayout.VERTICAL);
		this.content.setPadding(5,5,5,5);
		this.scrollView.addView(this.content);
		this.items = new ArrayList();
		screenWidth = ScreenMetrics.getWidth();
		this.setContent(scrollView);
	}

	public void addItem(ListItem li) {
		items.add(li);
	}

	public void clearItems() {
		this.items.clear();
	}

	/**
	 * changes this.screenWidth accordingly (!)
	 */
	@Override
	public void onSizeChanged(int w,int h) {
		super.onSizeChanged(w, h);
		ItemListScreen.screenWidth = w;
		this.relayoutItems();
	}

	public void relayoutItems() {
		// Sorting needs the items to be mutually Comparable. A pending half-width item waits past
		// full-width ones: the order H1, F, H2 yields row F, then row [H1, H2].
		Collections.sort(items);
		this.content.removeAllViews();
		ListItem li = null;

		View v = null;
		for (Iterator it = items.iterator(); it.hasNext();) {
			ListItem cur = (ListItem)it.next();
			v = cur.getView();
			// A view can have only one parent, so it is detached from the row it joined in an
			// earlier pass before it is added again.
			if (v.getParent() instanceof LinearLayout)
				((LinearLayout)v.getParent()).removeView(v);
			if (cur.fullWidth) {
				cur.prepare();
				this.content.addView(v);
			}
			else {
				// items that are not full-width are laid out in pairs
				if (li == null) li = cur;
				else {
					LinearLayout ll = new LinearLayout(this.getContext());
					li.prepare();
					ll.addView(li.getView());
					cur.prepare();
					ll.addView(cur.getView());
					this.content.addView(ll);
					li = null;
				}
			}
		}
		// an odd last half-width item gets a row of its own
		if (li != null) {
			LinearLayout ll = new LinearLayout(this.getContext());
			li.prepare();
			ll.addView(li.getView());
			this.content.addView(ll);
		}
	}

}
