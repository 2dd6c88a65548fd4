package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The recording clock, pauses left out; its listeners hear onUpdate on each tick while it runs,
 * and once on pause and on stop.
 */
public class PlayerService implements Tickable {

	public interface Value {
		String getText();
	}

	private static final PlayerService instance = new PlayerService();

	private final ArrayList<RecorderListener> listeners = new ArrayList<RecorderListener>();
	private boolean running;
	private boolean counting;
	private long recorded;
	private long runStart;

	public static PlayerService getInstance() {
		return instance;
	}

	public void addListener(RecorderListener l) {
		this.listeners.add(l);
	}

	public void start(Track t) {
		this.runStart = SystemClock.elapsedRealtime();
		this.running = true;
		this.counting = true;
		AppDispatcher.getInstance().getTicker().addListener(this);
		// ticks a second apart from now on, so that the timer turns with the recorded seconds
		AppDispatcher.getInstance().getTicker().refresh(1);
	}

	public void pause() {
		this.recorded = this.elapsed();
		this.counting = false;
		AppDispatcher.getInstance().getTicker().removeListener(this);
		this.tick();
	}

	public void stop(Track t) throws IOException {
		this.pause();
		this.running = false;
		this.recorded = 0;
		t.close();
	}

	public boolean isRunning() {
		return this.running;
	}

	private long elapsed() {
		return this.counting ? this.recorded + SystemClock.elapsedRealtime() - this.runStart : this.recorded;
	}

	public Value getValue(int key) {
		long s = this.elapsed() / 1000;
		return () -> String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}

	@Override
	public void tick() {
		for (RecorderListener l : this.listeners)
			l.onUpdate((int)(this.elapsed() / 1000));
	}

	@Override
	public void onRangeChanged(int newStart, int newEnd) {
	}

	@Override
	public int getMode() {
		return BaseScreen.MODE_RECORDER;
	}
}
