/*
 * Wraps one Android Button and redraws its label and top image from its on state; subclasses
 * supply the click behaviour, and each setter redraws after its change.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

/**
 * A button with its asset image above its label; while it is on (active for a toggle button,
 * enabled for the others) it shows onImage, and onLabel where one is given.
 */
public class ControlButton implements View.OnClickListener {

	/**
	 * The screen whose recording actions the subclasses call on click.
	 */
	final RecorderScreen screen;
	private final Button button = new Button(MIDlet.getContext());
	private final Drawable image;
	private final Drawable onImage;
	private final String label;
	private final String onLabel;
	private final boolean toggle;
	boolean active;

	public ControlButton(RecorderScreen screen, String image, String onImage, String label, String onLabel, boolean flag, boolean toggle) {
		this.screen = screen;
		this.image = load(image);
		this.onImage = load(onImage);
		this.label = label;
		// A null onLabel falls back to label, so the text stays the same in both states.
		this.onLabel = onLabel != null ? onLabel : label;
		this.toggle = toggle;
		this.button.setOnClickListener(this);
		// A new Button is enabled, so a non-toggle button starts with onImage and onLabel, and a
		// toggle one starts with image and label.
		this.update();
	}

	private static Drawable load(String name) {
		try {
			// On an IOException the error is logged and null is returned, so update draws no top
			// image for that state.
			return Drawable.createFromStream(MIDlet.getContext().getAssets().open(name), name);
		} catch (IOException ex) {
			Logger.e(ex.toString());
			return null;
		}
	}

	private void update() {
		boolean on = this.toggle ? this.active : this.button.isEnabled();
		this.button.setText(on ? this.onLabel : this.label);
		this.button.setCompoundDrawablesWithIntrinsicBounds(null, on ? this.onImage : this.image, null, null);
	}

	public View getView() {
		return this.button;
	}

	public void setEnabled(boolean enabled) {
		this.button.setEnabled(enabled);
		this.update();
	}

	public void setActive(boolean active) {
		this.active = active;
		this.update();
	}

	public void setWidth(int w) {
		this.button.setWidth(w);
	}

	/**
	 * GONE, not INVISIBLE, so a hidden button takes no room in its layout.
	 */
	public void setVisible(boolean visible) {
		this.button.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
	}
}
