/*
 * Start and pause in one button: a click while active pauses and clears active; otherwise it asks
 * the screen to start, setting no state itself.
 */
package unnamed;

import android.view.View;

public class StartButton extends ControlButton {

	public StartButton(RecorderScreen screen, String image, String onImage, String label, String onLabel, boolean flag, boolean toggle) {
		super(screen, image, onImage, label, onLabel, flag, toggle);
	}

	@Override
	public void onClick(View v) {
		if (this.active) {
			this.screen.pauseRecording();
			this.setActive(false);
		} else
			this.screen.startRecording();
	}
}
