/*
 * Keeps one app-wide recording session, which outlives any single Activity, and hands out folders
 * under the running Activity's private files directory.
 */
package unnamed;

import java.io.File;

import javax.microedition.midlet.MIDlet;

public class AppContext {

	private static final AppContext instance = new AppContext();

	private final RecordingSession recordingSession = new RecordingSession();

	public static AppContext getInstance() {
		return instance;
	}

	public RecordingSession getRecordingSession() {
		return this.recordingSession;
	}

	public String getDirectory(String name) {
		File dir = new File(MIDlet.getContext().getFilesDir(), name);
		dir.mkdirs();
		// Ends in a separator, so a file name can be appended directly.
		return dir.getPath() + File.separator;
	}
}
