/*
 * Builds the recording screen, with start, stop and POI buttons, an elapsed-time display, a
 * track-name field and two option checkboxes, and drives a recording through the shared
 * RecordingSession and PlayerService. The screen registers as a PlayerService listener; each
 * onUpdate posts this Runnable through AppDispatcher, and run refreshes the timer text.
 * startRecording, pauseRecording and stopRecording are synchronized and log any exception instead
 * of throwing it. A successful start ends in lockControls and a stop ends in resetControls, which
 * switch the widgets between their recording and idle states, while lastSaveTime links pause and
 * start.
 */
package unnamed;

import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

import wmdev.apps.navBrowser.R;

public class RecorderScreen extends BaseScreen implements RecorderListener, Runnable {

	private ControlButton startButton;
	private ControlButton stopButton;
	private ControlButton poiButton;
	EditText nameField;
	private CheckBox trackCheck;
	private CheckBox filterCheck;
	private TextView timerView;
	/**
	 * Milliseconds of the last start or pause, 0 until then; startRecording compares it with the
	 * current time to decide whether a reused track is reopened.
	 */
	private long lastSaveTime;
	/**
	 * Timer font size in scaled pixels, the unit TextView.setTextSize(float) uses.
	 */
	private int textSize = 50;

	public RecorderScreen() {
		super(Strings.recorderTitle, false, false, BaseScreen.MODE_RECORDER);

		// GUI (RG):
		ScrollView scroll = new ScrollView(MIDlet.getContext());

		LinearLayout innerWrapper = new LinearLayout(this.getContext());
		innerWrapper.setOrientation(LinearLayout.VERTICAL);
		innerWrapper.setGravity(Gravity.CENTER);


		this.timerView = new TextView(MIDlet.getContext());
		this.timerView.setTextSize(this.textSize);
		this.timerView.setGravity(Gravity.CENTER);
		this.timerView.setTextColor(0xff053868);
		this.timerView.setIncludeFontPadding(false);

		LinearLayout timerViewWrapper = new LinearLayout(MIDlet.getContext());
		timerViewWrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		timerViewWrapper.setOrientation(LinearLayout.VERTICAL);
		timerViewWrapper.setGravity(Gravity.CENTER);
		timerViewWrapper.addView(this.timerView);
		timerViewWrapper.setBackgroundResource(R.drawable.gradient_box);
		timerViewWrapper.setClickable(true);

		// Called once directly so the timer shows a value before the first update; timerView must
		// already exist at this point.
		run();  //init the timer

		int w = ScreenMetrics.getWidth();
		int borderPadding = w / 70;
		innerWrapper.setPadding(borderPadding, 0, borderPadding, borderPadding);

				/*
        Button-Leiste
         */
		LinearLayout buttonLayout = new LinearLayout(MIDlet.getContext());
		buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		buttonLayout.setGravity(Gravity.CENTER);
		buttonLayout.setPadding(0, 0, 0, 5);

		this.stopButton = new StopButton(
				this, "d_stop.png",
				"e_stop.png",
				Strings.stopLabel, null, false, false);
		// Stop and POI stay disabled until lockControls enables them when a recording starts.
		this.stopButton.setEnabled(false);

		this.poiButton = new PoiButton(
				this, "d_poi.png", "e_poi.png",
				Strings.poiLabel, null, false, false);
		this.poiButton.setEnabled(false);

		this.startButton = new StartButton(
				this, "d_start.png", "pause.png",
				Strings.startLabel, Strings.startLabel, false, true);

		// With a screen width of 700 the padding is 10 and each button gets (int)(233.33 - 20) =
		// 213 px.
		int buttonWidth = (int)(w / 3f - borderPadding * 2);
		this.startButton.setWidth(buttonWidth);
		this.stopButton.setWidth(buttonWidth);
		this.poiButton.setWidth(buttonWidth);

		buttonLayout.addView(this.startButton.getView());
		buttonLayout.addView(this.stopButton.getView());
		buttonLayout.addView(this.poiButton.getView());

		this.startButton.setVisible(true);
		this.stopButton.setVisible(true);
		this.poiButton.setVisible(true);

		innerWrapper.addView(buttonLayout);

		innerWrapper.addView(timerViewWrapper);

		// track-name
		this.nameField = new EditText(MIDlet.getContext());
		this.nameField.setHint("Track-Name");
		this.nameField.setHintTextColor(0xf0053868);
		this.nameField.setTextColor(0xf0053868);
		if (this.nameField.getBackground() != null)
			this.nameField.getBackground().setAlpha(160);

		RelativeLayout checkBoxWrapper = new RelativeLayout(MIDlet.getContext());
		checkBoxWrapper.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		this.trackCheck = new CheckBox(MIDlet.getContext());
		this.trackCheck.setText("mit Spur");
		this.trackCheck.setTextColor(0xf0053868);
		this.trackCheck.setLayoutParams(lpLeft);
		if (this.trackCheck.getBackground() != null)
			this.trackCheck.getBackground().setAlpha(160);

		this.filterCheck = new CheckBox(MIDlet.getContext());
		this.filterCheck.setText("mit Filter");
		this.filterCheck.setTextColor(0xf0053868);
		if (this.filterCheck.getBackground() != null)
			this.filterCheck.getBackground().setAlpha(160);
		RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.filterCheck.setLayoutParams(lpRight);

		checkBoxWrapper.addView(this.trackCheck);
		checkBoxWrapper.addView(this.filterCheck);

		LinearLayout trackNameWrapper = new LinearLayout(MIDlet.getContext());
		LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		linParams.topMargin = 5;
		linParams.gravity = Gravity.CENTER;
		trackNameWrapper.setLayoutParams(linParams);
		trackNameWrapper.setOrientation(LinearLayout.VERTICAL);

		trackNameWrapper.addView(this.nameField);
		trackNameWrapper.addView(checkBoxWrapper);
		trackNameWrapper.setBackgroundResource(R.drawable.white_box);
		innerWrapper.addView(trackNameWrapper);

		scroll.addView(innerWrapper);

		this.setContent(scroll);

		PlayerService.getInstance().addListener(this);
	}

	@Override
	public void onSizeChanged(int w, int h) {
		super.onSizeChanged(w, h);
		int margin = w / 70;
		// With a width of 700 the margin is 10 and each button gets (int)(233.33 - 10) = 223 px.
		int buttonWidth = (int)(w / 3f - margin);
		this.startButton.setWidth(buttonWidth);
		this.stopButton.setWidth(buttonWidth);
		this.poiButton.setWidth(buttonWidth);
	}

	public void onTrackLoaded(Track newRecordedTrack) {
		// Both listener callbacks hand their work to AppDispatcher.post instead of changing views
		// here; UpdateTask gets this screen and the loaded track.
		AppDispatcher.post(new UpdateTask(this, newRecordedTrack));
	}

	@Override
	public void onUpdate(int seconds) {
		AppDispatcher.post(this);
	}

	@Override
	public void run() {
		if (PlayerService.getInstance().isRunning()) {
			this.timerView.setText(PlayerService.getInstance().getValue(TrackKeys.ELAPSED_TIME).getText());
		} else
			this.timerView.setText("00:00:00");
	}

	public synchronized void stopRecording() {
		// reset track (both, GUI and RecordingSession)
		try {
			// The session's current track is passed to stop before the session is reset.
			PlayerService.getInstance().stop(AppContext.getInstance().getRecordingSession().getTrack());
			AppContext.getInstance().getRecordingSession().reset();
			this.resetControls();
		} catch (Exception ex) {
			Logger.e(ex.toString());
		}
	}

	final void resetControls() {
		try {
			this.stopButton.setEnabled(false);
			this.poiButton.setEnabled(false);
			this.startButton.setActive(false);
			this.filterCheck.setEnabled(true);
			this.trackCheck.setEnabled(true);
			this.nameField.setEnabled(true);
			this.nameField.setText("");
		} catch (Exception ex) {
			Logger.e(ex.toString());
		}
	}

	public synchronized void startRecording() {
		try {
			RecordingSession recordingSession = AppContext.getInstance().getRecordingSession();
			Track t = recordingSession.getTrack();

			boolean withTrace = false;

			// create-or-reuse-track
			long now = System.currentTimeMillis();
			// A null track means a new recording. Otherwise the session's track is reused and is
			// reopened only if more than 3000 ms have passed since the last start or pause:
			// resuming 2 s after a pause skips reopen, while resuming 5 s after it calls
			// reopen(true).
			if (t == null) {
				String name = this.nameField.getText().toString();
				// A blank or whitespace-only name is replaced by a generated one and written back
				// to the field; the file path is the tracks directory plus the name plus ".trk".
				if (name.trim().length() == 0) {
					name = NameGenerator.generate();
					this.nameField.setText(name);
				}
				String fullName = AppContext.getInstance().getDirectory("tracks") + name + ".trk";
				t = new Track(true, fullName);
				// Only a new track reads trackCheck; a resumed track always starts with
				// withTrace false.
				withTrace = this.trackCheck.isChecked();
			}
			else
			if (now - this.lastSaveTime > 3000)
				t.reopen(true);

			// The filter checkbox state is applied to the track on every start, new or reused.
			t.setFiltered(this.filterCheck.isChecked());
			recordingSession.start(t, withTrace);

			// start recording
			PlayerService.getInstance().start(t);
			// Set only after both starts succeed; if any step throws, lastSaveTime keeps its old
			// value and lockControls is never reached.
			this.lastSaveTime = now;

			this.lockControls();
		} catch (Exception ex) {
			Logger.e(ex.toString());
		}
	}

	/**
	 * Counterpart of resetControls: the options and name are frozen and stop and POI are enabled
	 * while a recording runs.
	 */
	synchronized final void lockControls() {
		this.filterCheck.setEnabled(false);
		this.trackCheck.setEnabled(false);
		this.nameField.setEnabled(false);
		this.startButton.setActive(true);
		this.stopButton.setEnabled(true);
		this.poiButton.setEnabled(true);
	}

	public void openHelp() {
		Navigator.showHelp();
	}

	public synchronized void pauseRecording() {
		try {
			// Taken first, so it is updated even when the pause calls throw.
			this.lastSaveTime = System.currentTimeMillis();
			AppContext.getInstance().getRecordingSession().pause();
			PlayerService.getInstance().pause();
			// Only the POI button is disabled here; stop stays enabled and the option widgets stay
			// locked during the pause.
			this.poiButton.setEnabled(false);
		} catch (Exception ex) {
			Logger.e(ex.toString());
		}
	}

}
