package unnamed;

import android.location.Location;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * A track's file: one text line a point, "kind time latitude longitude"; with the filter on, a
 * trace point less than 10 m from the last one written is dropped.
 */
public class Track {

	static final String TRACE = "T";
	static final String POI = "P";

	private final String path;
	private Writer out;
	private boolean filtered;
	private Location lastTrace;

	public Track(boolean write, String path) throws IOException {
		this.path = path;
		if (write)
			this.out = new FileWriter(path);
	}

	public void reopen(boolean write) throws IOException {
		if (write) {
			this.close();
			this.out = new FileWriter(this.path, true);
		}
	}

	public void setFiltered(boolean filtered) {
		this.filtered = filtered;
	}

	void write(String kind, Location l) {
		if (TRACE.equals(kind)) {
			if (this.filtered && this.lastTrace != null && l.distanceTo(this.lastTrace) < 10)
				return;
			this.lastTrace = l;
		}
		try {
			this.out.write(kind + " " + l.getTime() + " " + l.getLatitude() + " " + l.getLongitude() + "\n");
		} catch (IOException ex) {
			Logger.e(ex.toString());
		}
	}

	void flush() throws IOException {
		this.out.flush();
	}

	public void close() throws IOException {
		this.out.close();
	}

	public String getName() {
		String name = new File(this.path).getName();
		return name.substring(0, name.length() - ".trk".length());
	}
}
