/*
 * Makes a name from the current local date and time, to the second.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NameGenerator {

	public static String generate() {
		return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
	}
}
