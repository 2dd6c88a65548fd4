package unnamed;

public interface Tickable {

	/**
	 * The seconds since the ticker began at which the current tick and the next one fall.
	 */
	void onRangeChanged(int newStart, int newEnd);

	void tick();

	int getMode();
}
