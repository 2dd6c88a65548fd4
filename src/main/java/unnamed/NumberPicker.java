/*
 * A row of minus button, value text and plus button that keeps an int within min and max; each
 * click steps the value by one and asks the owning DateTimePicker to update its label from its
 * hour slider.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

public class NumberPicker extends LinearLayout implements View.OnClickListener {

	private final DateTimePicker picker;
	private final int min;
	private final int max;
	private int value;
	private final Button minus;
	private final Button plus;
	private final TextView text;

	public NumberPicker(DateTimePicker picker, int min, int max) {
		super(MIDlet.getContext());
		this.picker = picker;
		this.min = min;
		this.max = max;
		// The text stays empty until setValue is first called, since the constructor does not
		// format the value.
		this.value = min;
		this.minus = this.button("-");
		this.text = new TextView(MIDlet.getContext());
		this.text.setGravity(Gravity.CENTER);
		this.text.setMinEms(3);
		this.addView(this.text);
		this.plus = this.button("+");
	}

	private Button button(String label) {
		Button b = new Button(MIDlet.getContext());
		b.setText(label);
		b.setOnClickListener(this);
		this.addView(b);
		return b;
	}

	public int getValue() {
		return this.value;
	}

	public void setValue(int value) {
		// Clamps instead of rejecting: with min 1 and max 31, 0 becomes 1 and 32 becomes 31.
		this.value = Math.max(this.min, Math.min(this.max, value));
		this.text.setText(this.format(this.value));
	}

	String format(int value) {
		return String.valueOf(value);
	}

	@Override
	public void onClick(View v) {
		// Any click not on plus counts as minus, since only these two buttons listen.
		this.setValue(this.value + (v == this.plus ? 1 : -1));
		this.picker.updateLabel(this.picker.hourSlider.getProgress());
	}
}
