/*
 * Posts itself on AppDispatcher's handler after each interval, keeping at most one post pending,
 * and ticks only the listeners whose mode matches the screen shown.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Ticks on the main thread every interval while it has listeners; a listener gets tick() only
 * while its mode is on show.
 */
public class Ticker implements Runnable {

	private final ArrayList<Tickable> listeners = new ArrayList<Tickable>();
	private final long begin = SystemClock.uptimeMillis();
	private int interval = 1;

	public void addListener(Tickable t) {
		this.listeners.add(t);
		// Starts the cycle only if none is pending, so adding a second listener does not reset the
		// countdown.
		if (!AppDispatcher.handler.hasCallbacks(this))
			this.schedule();
	}

	public void removeListener(Tickable t) {
		this.listeners.remove(t);
	}

	@Override
	public void run() {
		for (Tickable t : new ArrayList<Tickable>(this.listeners))
			if (t.getMode() == AppDispatcher.getInstance().mode)
				t.tick();
		// Once no listeners are left, no post is made, and ticking stops until the next
		// addListener.
		this.schedule();
	}

	private void schedule() {
		// Removing the pending post first means refresh restarts the countdown from now.
		AppDispatcher.handler.removeCallbacks(this);
		if (!this.listeners.isEmpty())
			AppDispatcher.handler.postDelayed(this, this.interval * 1000L);
	}

	public void refresh(int n) {
		this.interval = n;
		this.schedule();
		// For example, 12.7 s after begin with n 5 reports the range 12 to 17.
		int now = (int)((SystemClock.uptimeMillis() - this.begin) / 1000);
		for (Tickable t : new ArrayList<Tickable>(this.listeners))
			t.onRangeChanged(now, now + n);
	}
}
