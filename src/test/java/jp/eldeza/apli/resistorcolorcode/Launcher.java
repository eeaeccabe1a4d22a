/*
 * Drives MainActivity from a command-line property inside Robolectric. run() launches the
 * activity, then reads the comma-separated steps of "taps", each being "restart", "menu" plus an
 * item id, or "column:colour", and prints screen() after the launch and after every step. The
 * static helpers find views by their position in MainActivity's layout, not by id, so they hold
 * only while the content root keeps the readout table first and the scrolling grid second.
 * MainActivityTest imports and reuses these helpers.
 */
package jp.eldeza.apli.resistorcolorcode;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start: does the Android system's part for MainActivity. It launches it as the launcher does,
 * on a 1080x1920 phone display, hands it the steps of the system property "taps" (see README) and
 * prints what its views show after the launch and after each step.
 * Run with: mvn -q test -Dtest=Launcher -Dtaps=1:4,2:7,3:2,4:7
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launcher {

	@Test
	public void run() {
		// setup() runs the activity through create, start and resume and makes it visible, so its
		// layout exists before the first screen() call.
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		System.out.println(screen(app.get()));
		// An unset property splits to one empty string, and a doubled comma gives one too; the
		// isEmpty check skips both, so no steps run.
		for (String step : System.getProperty("taps", "").split(",")) {
			if (step.isEmpty()) {
				continue;
			}
			if (step.equals("restart")) {
				// The old activity is torn down before a new one is built, so only what
				// MainActivity stores outside itself carries over the restart.
				app.pause().stop().destroy();
				app = Robolectric.buildActivity(MainActivity.class).setup();
			} else if (step.startsWith("menu")) {
				// "menu3" gives substring "3" and clicks item 3; anything after "menu" that is not
				// an integer throws NumberFormatException.
				shadowOf(app.get()).clickMenuItem(Integer.parseInt(step.substring(4)));
			} else if (webView(app.get()) == null) {
				// "2:7" gives column 2 and colour 7; a step without a colon throws
				// ArrayIndexOutOfBoundsException.
				String[] cell = step.split(":");
				tap(app.get(), Integer.parseInt(cell[0]), Integer.parseInt(cell[1]));
			}
			System.out.println(screen(app.get()));
		}
	}

	/** What the user sees: the finished activity, the WebView page, or the readout and the swatches. */
	static String screen(MainActivity activity) {
		// Checked first, so a finished activity prints "finished" whatever views it still holds.
		if (activity.isFinishing()) {
			return "finished";
		}
		WebView web = webView(activity);
		if (web != null) {
			return shadowOf(web).getLastLoadedUrl() + " JavaScript " + (web.getSettings().getJavaScriptEnabled() ? "on" : "off");
		}
		// Readout, two spaces, then the swatch names, such as "４.７ＫΩ±５％  黄 紫 赤 金".
		return readout(activity).getText() + "  " + String.join(" ", names(activity));
	}

	static WebView webView(MainActivity activity) {
		// Gives null when no view with this id is in the hierarchy; run() and screen() use that to
		// tell whether a page is showing.
		return activity.findViewById(R.id.webview);
	}

	/** The layout that MainActivity.dspScrnSet set as content: readout table, scrolling grid, banner. */
	static ViewGroup root(MainActivity activity) {
		// The content frame holds the view given to setContentView as its first child.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The scrolling table: the swatch row, the heading row, then a button row for each colour. */
	static ViewGroup grid(MainActivity activity) {
		// The second child of the root is the scroll container, whose first child is the table.
		return (ViewGroup) ((ViewGroup) root(activity).getChildAt(1)).getChildAt(0);
	}

	static TextView readout(MainActivity activity) {
		// Root child 0 is the readout table, its child 0 a row, and that row's child 0 the text.
		return (TextView) ((ViewGroup) ((ViewGroup) root(activity).getChildAt(0)).getChildAt(0)).getChildAt(0);
	}

	static TextView[] swatches(MainActivity activity) {
		// There is one swatch per band, so the result has 4 or 5 entries depending on the band
		// mode.
		ViewGroup row = (ViewGroup) grid(activity).getChildAt(0);
		TextView[] swatches = new TextView[row.getChildCount()];
		for (int i = 0; i < swatches.length; i++) {
			swatches[i] = (TextView) row.getChildAt(i);
		}
		return swatches;
	}

	static String[] names(MainActivity activity) {
		TextView[] swatches = swatches(activity);
		String[] names = new String[swatches.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = swatches[i].getText().toString();
		}
		return names;
	}

	/** Taps column (1 is the leftmost) of the button row of colour (0 black … 9 white, 10 gold, 11 silver). */
	static void tap(MainActivity activity, int column, int colour) {
		((ViewGroup) grid(activity).getChildAt(colour + 2)).getChildAt(column - 1).performClick();
	}
}
