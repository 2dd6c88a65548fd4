/*
 * Hears the elapsed recording time in whole seconds.
 */
package unnamed;

public interface RecorderListener {
	void onUpdate(int seconds);
}
