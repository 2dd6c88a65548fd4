/*
 * When run, shows the track's name in the recorder screen's name field and locks that screen's
 * controls.
 */
package unnamed;

public class UpdateTask implements Runnable {

	private final RecorderScreen screen;
	private final Track track;

	public UpdateTask(RecorderScreen screen, Track track) {
		this.screen = screen;
		this.track = track;
	}

	@Override
	public void run() {
		this.screen.nameField.setText(this.track.getName());
		this.screen.lockControls();
	}
}
