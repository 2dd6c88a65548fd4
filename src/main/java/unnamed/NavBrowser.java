/*
 * The launcher Activity: builds the recorder, track list and date-time picker screens, shows the
 * recorder first, and offers one menu item per screen plus Help. Choosing the list refills it from
 * the .trk files in the tracks folder. When the shared session still holds a track at creation,
 * the recorder screen is handed that track.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;

import javax.microedition.midlet.MIDlet;

public class NavBrowser extends MIDlet {

	RecorderScreen recorderScreen;
	ItemListScreen itemListScreen;
	BaseScreen pickerScreen;
	private BaseScreen[] screens;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first, because it stores this Activity as the context that every view below is
		// built from.
		super.onCreate(savedInstanceState);
		this.recorderScreen = new RecorderScreen();
		this.itemListScreen = new ItemListScreen();
		DateTimePicker picker = new DateTimePicker();
		picker.attach();
		this.pickerScreen = new BaseScreen(Strings.pickerTitle, false, false, BaseScreen.MODE_PICKER);
		this.pickerScreen.setContent(picker);
		// The array order fixes the menu ids: 0 recorder, 1 list, 2 picker; id 3 is Help.
		this.screens = new BaseScreen[] {this.recorderScreen, this.itemListScreen, this.pickerScreen};
		Navigator.show(this.recorderScreen);

		if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 0);

		// re-created while recording
		Track t = AppContext.getInstance().getRecordingSession().getTrack();
		if (t != null)
			this.recorderScreen.onTrackLoaded(t);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < this.screens.length; i++)
			menu.add(0, i, i, this.screens[i].title);
		menu.add(0, this.screens.length, this.screens.length, Strings.helpTitle);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		if (i == this.screens.length)
			this.recorderScreen.openHelp();
		else {
			if (this.screens[i] == this.itemListScreen)
				this.fillList();
			Navigator.show(this.screens[i]);
		}
		return true;
	}

	private void fillList() {
		this.itemListScreen.clearItems();
		for (String f : new File(AppContext.getInstance().getDirectory("tracks")).list())
			if (f.endsWith(".trk"))
				this.itemListScreen.addItem(new ListItem(f.substring(0, f.length() - 4)));
		this.itemListScreen.relayoutItems();
	}
}
