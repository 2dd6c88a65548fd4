/*
 * Shares one main-thread Handler, one Ticker and the mode of the screen on show; Navigator sets
 * that mode, and the Ticker ticks only listeners of the same mode.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class AppDispatcher {

	static final Handler handler = new Handler(Looper.getMainLooper());
	private static final AppDispatcher instance = new AppDispatcher();

	/** the mode on show */
	int mode;
	private final Ticker ticker = new Ticker();

	public static AppDispatcher getInstance() {
		return instance;
	}

	public static void post(Runnable r) {
		handler.post(r);
	}

	public Ticker getTicker() {
		return this.ticker;
	}
}
