/*
 * A NumberPicker for days, clamped to the given min and max.
 */
package unnamed;

public class DayPicker extends NumberPicker {

	public DayPicker(DateTimePicker picker, int min, int max) {
		super(picker, min, max);
	}
}
