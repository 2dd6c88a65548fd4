/*
 * Holds the track being recorded and the last GPS fix. While started, it hears every GPS fix and
 * writes it as a trace point when trace was chosen, and addPoi writes the last fix as a point.
 * pause flushes the track, and reset forgets it.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

public class RecordingSession implements LocationListener {

	private Track track;
	/** each fix is also written as a trace point; chosen when the track is new */
	private boolean withTrace;
	private Location lastFix;

	public Track getTrack() {
		return this.track;
	}

	public void start(Track t, boolean withTrace) {
		// Resuming the same track with false still writes trace points if the track began with
		// true.
		if (t != this.track)
			this.withTrace = withTrace;
		this.track = t;
		// Zero minimum time and distance ask for every fix; the callbacks run on the calling
		// thread's looper.
		locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
	}

	public void pause() throws IOException {
		locationManager().removeUpdates(this);
		this.track.flush();
	}

	public void reset() {
		locationManager().removeUpdates(this);
		this.track = null;
		this.lastFix = null;
	}

	public void addPoi() {
		if (this.lastFix == null)
			Logger.e("POI: no GPS fix yet");
		else
			this.track.write(Track.POI, this.lastFix);
	}

	@Override
	public void onLocationChanged(Location location) {
		this.lastFix = location;
		if (this.withTrace)
			this.track.write(Track.TRACE, location);
	}

	private static LocationManager locationManager() {
		return (LocationManager)MIDlet.getContext().getSystemService(Context.LOCATION_SERVICE);
	}
}
