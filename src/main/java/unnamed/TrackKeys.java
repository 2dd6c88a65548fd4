/*
 * Names the key for the elapsed recording time.
 */
package unnamed;

public class TrackKeys {
	public static final int ELAPSED_TIME = 0;
}
