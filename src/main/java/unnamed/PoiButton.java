/*
 * A control button whose click asks the shared recording session to write a point of interest at
 * its last GPS fix.
 */
package unnamed;

import android.view.View;

public class PoiButton extends ControlButton {

	public PoiButton(RecorderScreen screen, String image, String onImage, String label, String onLabel, boolean flag, boolean toggle) {
		super(screen, image, onImage, label, onLabel, flag, toggle);
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().getRecordingSession().addPoi();
	}
}
