/*
 * A NumberPicker over the indexes 0 to names.length - 1 that shows each index as its name.
 */
package unnamed;

public class MonthPicker extends NumberPicker {

	private final String[] names;

	public MonthPicker(DateTimePicker picker, String[] names) {
		super(picker, 0, names.length - 1);
		this.names = names;
	}

	@Override
	String format(int value) {
		return this.names[value];
	}
}
