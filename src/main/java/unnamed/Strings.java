/*
 * Holds the user-facing German texts. Screens copy their titles when built, and the tests find
 * views by these strings, so a change here must be matched there.
 */
package unnamed;

public class Strings {
	public static String recorderTitle = "Aufzeichnung";
	public static String itemListTitle = "Tracks";
	public static String pickerTitle = "Datum und Uhrzeit";
	public static String startLabel = "Start";
	public static String stopLabel = "Stopp";
	public static String poiLabel = "POI";
	public static String dayLabel = "Tag";
	public static String monthLabel = "Monat";
	public static String timeLabel = "Uhrzeit";
	public static String helpTitle = "Hilfe";
	public static String helpText = "Start nimmt einen Track auf, Pause hält ihn an, Stopp speichert ihn. "
			+ "POI merkt die letzte GPS-Position. \"mit Spur\" schreibt jede Position, "
			+ "\"mit Filter\" lässt Positionen unter 10 m Abstand weg.";
}
