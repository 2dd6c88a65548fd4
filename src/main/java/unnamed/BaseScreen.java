/*
 * Base view for every screen: a LinearLayout carrying the title and mode that Navigator shows,
 * passing size changes on to a two-argument hook that subclasses override.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import javax.microedition.midlet.MIDlet;

public class BaseScreen extends LinearLayout {

	public static final int MODE_LIST = 1;
	public static final int MODE_RECORDER = 2;
	public static final int MODE_PICKER = 3;

	final String title;
	final int mode;

	public BaseScreen(String title, boolean flag1, boolean flag2, int mode) {
		super(MIDlet.getContext());
		this.title = title;
		this.mode = mode;
	}

	public void setContent(View content) {
		this.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Drops the old size; the first layout also arrives here, with an old size of zero.
		this.onSizeChanged(w, h);
	}

	public void onSizeChanged(int w, int h) {
	}
}
