/*
 * A control button whose click asks its screen to stop recording.
 */
package unnamed;

import android.view.View;

public class StopButton extends ControlButton {

	public StopButton(RecorderScreen screen, String image, String onImage, String label, String onLabel, boolean flag, boolean toggle) {
		super(screen, image, onImage, label, onLabel, flag, toggle);
	}

	@Override
	public void onClick(View v) {
		this.screen.stopRecording();
	}
}
