/*
 * Tests the date-time picker's slider and day buttons, the values onDateChanged hears in UTC, and
 * the Ticker ticking only listeners of the mode on show, with refresh changing the interval.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.Test;

public class PickerTest extends AppTest {

	@Test
	public void pickerScreenSliderSetsLabelAndDayPlusChangesDay() {
		start();
		menu(2);
		DateTimePicker picker = (DateTimePicker)app.pickerScreen.getChildAt(0);
		picker.hourSlider.setProgress(5);
		assertEquals("Uhrzeit: 08:30", picker.timeLabel.getText().toString());
		picker.dayPicker.setValue(10);
		click("+");
		assertEquals(11, picker.dayPicker.getValue());
	}

	@Test
	public void eachChangeReachesOnDateChangedWithTheHourInUtc() {
		start();
		TimeZone zone = TimeZone.getDefault();
		// At GMT+8 the local clock runs 8 hours ahead of UTC, so day 10 with the slider at 0 is
		// heard as 4/9 22:0, and month value 3 is heard as 4.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		final ArrayList<String> heard = new ArrayList<String>();
		DateTimePicker picker = new DateTimePicker() {
			@Override
			public void onDateChanged(int year, int month, int day, int hour, int minute) {
				heard.add(month + "/" + day + " " + hour + ":" + minute);
			}
		};
		picker.dayPicker.setValue(10);
		picker.monthPicker.setValue(3);
		picker.hourSlider.setProgress(1);
		// Drops anything heard during setup, so only the five changes below are checked.
		heard.clear();
		picker.hourSlider.setProgress(0);
		find(picker.dayPicker, "+").performClick();
		find(picker.monthPicker, "+").performClick();
		picker.hourSlider.setProgress(21);
		// At GMT-8, UTC runs 8 hours ahead, so the last change passes midnight and is heard on
		// 5/12.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT-08:00"));
		picker.hourSlider.setProgress(24);
		assertEquals("[4/9 22:0, 4/10 22:0, 5/10 22:0, 5/11 8:30, 5/12 2:0]", heard.toString());
		TimeZone.setDefault(zone);
	}

	static class Listener implements Tickable {
		final int mode;
		int ticks, start, end;

		Listener(int mode) {
			this.mode = mode;
		}

		public void onRangeChanged(int newStart, int newEnd) {
			start = newStart;
			end = newEnd;
		}

		public void tick() {
			ticks++;
		}

		public int getMode() {
			return mode;
		}
	}

	@Test
	public void tickerTicksTheModeOnShowAndRefreshSetsTheInterval() {
		start();
		Ticker ticker = AppDispatcher.getInstance().getTicker();
		Listener shown = new Listener(BaseScreen.MODE_RECORDER);
		Listener hidden = new Listener(BaseScreen.MODE_LIST);
		ticker.addListener(shown);
		ticker.addListener(hidden);
		// The recorder is on show after start, so only its listener ticks: three ticks in three
		// seconds.
		idle(3);
		assertEquals(3, shown.ticks);
		assertEquals(0, hidden.ticks);
		// The 5-second interval counts from now: four seconds bring no tick, and the fifth brings
		// one.
		ticker.refresh(5);
		assertEquals(5, shown.end - shown.start);
		idle(4);
		assertEquals(3, shown.ticks);
		idle(1);
		assertEquals(4, shown.ticks);
		// Restores the interval and empties the listeners, so the shared Ticker stops ticking
		// them.
		ticker.refresh(1);
		ticker.removeListener(shown);
		ticker.removeListener(hidden);
	}
}
