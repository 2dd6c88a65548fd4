/*
 * Lets the user pick a day, a month and a half-hour time from 06:00 to 18:00, shows that time in
 * local form and reports it converted to UTC. The day picker, month picker and seek bar start from
 * one Calendar snapshot taken at construction. Every slider move runs updateLabel, which rebuilds
 * the label text and passes the UTC year, month (1 to 12), day, hour and minute to onDateChanged.
 * attach and detach add this view to the shared ticker and remove it again, and each tick asks the
 * ticker to refresh.
 */
package unnamed;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.midlet.MIDlet;

/**
 * Time-granularity is always set to 30-min.
 */
public class DateTimePicker extends LinearLayout implements SeekBar.OnSeekBarChangeListener, Tickable {

	/**
	 * Indexed by the zero-based Calendar.MONTH value, so index 0 is January and the twelve entries
	 * cover all months.
	 */
	private final static String[] monthNames = new String[] {"Jan","Feb","Mär","Apr","Mai","Jun","Jul","Aug","Sep","Okt","Nov","Dez"};

	SeekBar hourSlider;
	NumberPicker dayPicker;
	NumberPicker monthPicker;
	TextView timeLabel;
	Calendar calendar = Calendar.getInstance();

	public DateTimePicker() {
		super(MIDlet.getContext());

		// GUI

		this.setOrientation(VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		TableRow tr = new TableRow(MIDlet.getContext());
		TableRow trLabels = new TableRow(MIDlet.getContext());

		this.hourSlider = new SeekBar(MIDlet.getContext());
		// Progress 0 to 24 gives 25 half-hour steps, from 06:00 up to 18:00.
		this.hourSlider.setMax(24);

		this.dayPicker = new DayPicker(this, 1, 31);
		dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
		this.monthPicker = new MonthPicker(this,monthNames);
		monthPicker.setValue(this.calendar.get(Calendar.MONTH));

		TextView dayLabel = new TextView(MIDlet.getContext());
		dayLabel.setGravity(android.view.Gravity.CENTER);
		TextView monthLabel = new TextView(MIDlet.getContext());
		monthLabel.setGravity(android.view.Gravity.CENTER);
		dayLabel.setText(Strings.dayLabel);
		monthLabel.setText(Strings.monthLabel);
		trLabels.addView(dayLabel);
		trLabels.addView(monthLabel);
		trLabels.setGravity(android.view.Gravity.CENTER);

		tr.addView(this.dayPicker);
		tr.addView(this.monthPicker);
		tr.setGravity(android.view.Gravity.CENTER);

		TableLayout table = new TableLayout(MIDlet.getContext());
		table.addView(trLabels);
		table.addView(tr);
		this.addView(table);


		this.timeLabel = new TextView(MIDlet.getContext());
		timeLabel.setGravity(android.view.Gravity.CENTER);
		this.timeLabel.setPadding(0, 16, 0, 0);
		this.addView(timeLabel);

		// Current time in fractional hours, clamped to the slider's range; e.g. 14:45 gives 14.75,
		// and (14.75 - 6) * 2 = 17.5 truncates to progress 17, shown as 14:30.
		float currentTimeValue = (calendar.get(Calendar.HOUR_OF_DAY)*60 + calendar.get(Calendar.MINUTE))/60.0f;
		if (currentTimeValue < 6)
			currentTimeValue = 6;
		else if (currentTimeValue > 18)
			currentTimeValue = 18;
		int progress = (int)((currentTimeValue-6) * 2);
		this.hourSlider.setProgress(progress);
		this.hourSlider.setSecondaryProgress(progress);
		this.hourSlider.setOnSeekBarChangeListener(this);

		this.hourSlider.setPadding(4, 0, 4, 0);

		this.addView(this.hourSlider);

		this.onProgressChanged(this.hourSlider, this.hourSlider.getProgress(), false);
		this.setBackgroundColor(Color.BLACK);
		this.setGravity(android.view.Gravity.CENTER);

		this.updateLabel(this.hourSlider.getProgress());
	}

	// --- Tick-distance-listener

	@Override
	public void onRangeChanged(int newStart,int newEnd) {
		// nothing to do.
	}

	public void attach() {
		AppDispatcher.getInstance().getTicker().addListener(this);
	}

	@Override
	public void tick() {
		AppDispatcher.getInstance().getTicker().refresh(1);
	}

	public void detach() {
		AppDispatcher.getInstance().getTicker().removeListener(this);
	}


  // --- OnSeekBarChangeListener

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		this.updateLabel(this.hourSlider.getProgress());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	final void updateLabel(int progress) {
		TimeZone tz = TimeZone.getDefault();
		int diff = tz.getOffset(new Date().getTime());	// Timezone offset from UTC
		// getOffset includes daylight saving at the current instant; integer division keeps whole
		// hours, e.g. 7,200,000 ms at UTC+2 becomes 2.
		diff /= 3600000;

		// "0" = 06:00
		int hour = 6 + progress;
		// Adding 12 lets one halving yield both parts: progress 17 gives 29, so min = 29 % 2 = 1,
		// times 30 is 30, and hour = 29 / 2 = 14, i.e. 14:30; progress 0 gives 06:00.
		hour += 6;		// = progress + 12
		int min = hour % 2;
		hour /= 2;
		min *= 30;
		int y = this.calendar.get(Calendar.YEAR);
		this.timeLabel.setText(String.format(Strings.timeLabel + ": %02d:%02d", hour, min));

		// ------ POST-PROCESSING: convert local time to UTC
		hour -= diff;
		// A result outside 0 to 23 falls on the day before or after, e.g. 01:00 at UTC+2 becomes
		// 23:00 of the day before.
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.clear();
		// The month comes from the picker as a zero-based Calendar month and the year from the
		// construction snapshot; clear() leaves seconds and milliseconds at zero.
		utc.set(y, this.monthPicker.getValue(), this.dayPicker.getValue(), hour, min);
		// Reading the fields back gives the normalised values; MONTH is zero-based, hence the +1.
		this.onDateChanged(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH) + 1, utc.get(Calendar.DAY_OF_MONTH), utc.get(Calendar.HOUR_OF_DAY), min);
	}

	/**
	 * Receives the picked date and time already converted to UTC; does nothing here.
	 */
	public void onDateChanged(int year,int month,int day,int hour,int minute) {

	}

	@Override
	public int getMode() {
		return BaseScreen.MODE_PICKER;
	}
}
