/*
 * Robolectric tests of MainActivity that read its views through Launcher's positional helpers and
 * press its colour buttons and menu items. They check the readout text in full-width digits, the
 * swatch names and colours, the four/five band switch and how it is stored in shared preferences,
 * the menu actions that open a page or finish the activity, the window flags, and rand's range.
 * Each test launches its own activity, except where a second launch checks what the first one
 * stored.
 */
package jp.eldeza.apli.resistorcolorcode;

import static jp.eldeza.apli.resistorcolorcode.Launcher.names;
import static jp.eldeza.apli.resistorcolorcode.Launcher.readout;
import static jp.eldeza.apli.resistorcolorcode.Launcher.root;
import static jp.eldeza.apli.resistorcolorcode.Launcher.swatches;
import static jp.eldeza.apli.resistorcolorcode.Launcher.tap;
import static jp.eldeza.apli.resistorcolorcode.Launcher.webView;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {

	/**
	 * Drops the controller, so callers cannot pause or destroy this activity afterwards.
	 */
	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Takes column, colour pairs: (1, 4, 2, 7) taps yellow in column 1, then purple in column 2.
	 * An odd-length list throws on the last element.
	 */
	private static void taps(MainActivity activity, int... columnColour) {
		for (int i = 0; i < columnColour.length; i += 2) {
			tap(activity, columnColour[i], columnColour[i + 1]);
		}
	}

	/**
	 * Window flag bits, checked for FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON.
	 */
	private static int flags(MainActivity activity) {
		return activity.getWindow().getAttributes().flags;
	}

	@Test
	public void launchShowsFourBlackBandsFullScreenWithTheBannerLast() {
		MainActivity activity = launch();
		// Before any tap, the readout is two zero digits and Ω with no tolerance part.
		assertEquals("００Ω", readout(activity).getText().toString());
		assertArrayEquals(new String[] {"黒", "黒", "黒", "黒"}, names(activity));
		assertTrue((flags(activity) & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The banner must stay last, because Launcher expects the readout at child 0 and the grid
		// at child 1.
		assertTrue(root(activity).getChildAt(root(activity).getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void fourBandCode() {
		MainActivity activity = launch();
		// Digits 4 and 7, then multiplier red (×100) and tolerance row 7 (gold, ±5%): 47 × 100 =
		// 4700 shows as 4.7K.
		taps(activity, 1, 4, 2, 7, 3, 2, 4, 7);
		assertEquals("４.７ＫΩ±５％", readout(activity).getText().toString());
		assertArrayEquals(new String[] {"黄", "紫", "赤", "金"}, names(activity));
		// Purple and gold are compared as these RGB values, not as Color constants.
		int[] colours = {Color.YELLOW, Color.rgb(128, 0, 128), Color.RED, Color.rgb(255, 215, 0)};
		for (int i = 0; i < colours.length; i++) {
			assertEquals(colours[i], ((ColorDrawable) swatches(activity)[i].getBackground()).getColor());
		}
	}

	@Test
	public void fiveBandCode() {
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(3);
		// After menu 3 switches to five bands: digits 1, 0, 0, then multiplier red (×100), giving
		// 10000 shown as 10.0K, and tolerance row 0 (±1%).
		taps(activity, 1, 1, 2, 0, 3, 0, 4, 2, 5, 0);
		assertEquals("１０.０ＫΩ±１％", readout(activity).getText().toString());
	}

	@Test
	public void fourFiveSwitchIsKept() {
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(3);
		assertEquals(5, swatches(activity).length);
		// The band mode is stored under "typeflg" in the "resistorcolorcode" preferences, and true
		// means five bands.
		assertTrue(activity.getSharedPreferences("resistorcolorcode", Context.MODE_PRIVATE).getBoolean("typeflg", false));

		// A fresh launch reads the stored flag back and starts with five bands.
		activity = launch();
		assertEquals(5, swatches(activity).length);
		// The multiplier column is left at black (×1), so digits 1, 2 and 3 read 123Ω.
		taps(activity, 1, 1, 2, 2, 3, 3);
		assertEquals("１２３Ω", readout(activity).getText().toString());
		shadowOf(activity).clickMenuItem(3);
		assertEquals(4, swatches(activity).length);
		// Going back to four bands leaves 12Ω, so the old third digit is not taken as a
		// multiplier.
		assertEquals("１２Ω", readout(activity).getText().toString());
	}

	@Test
	public void privacyPolicyPage() {
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(1);
		assertEquals("https://apli.example/android_appli/ex/privacy_policy.html", shadowOf(webView(activity)).getLastLoadedUrl());
	}

	@Test
	public void homePageWithJavaScript() {
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(2);
		assertTrue(webView(activity).getSettings().getJavaScriptEnabled());
		assertEquals("https://apli.example/home/", shadowOf(webView(activity)).getLastLoadedUrl());
	}

	@Test
	public void exitFinishes() {
		MainActivity activity = launch();
		// Menu item 4 finishes the activity.
		shadowOf(activity).clickMenuItem(4);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenStaysOnOnlyWhileInFront() {
		// Keeps the controller so the test can pause the same activity.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue((flags(controller.get()) & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Pausing clears the flag, so the screen is held on only while the activity is resumed.
		controller.pause();
		assertFalse((flags(controller.get()) & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void randStaysBelowItsBound() {
		MainActivity activity = launch();
		Set<Integer> seen = new HashSet<>();
		// Missing one of three values in 300 draws has a chance of about 3·(2/3)^300, so a failure
		// means the range is wrong.
		for (int i = 0; i < 300; i++) {
			seen.add(activity.rand(3));
		}
		assertEquals(Set.of(0, 1, 2), seen);
	}

	@Test
	public void readoutForEveryMultiplier() {
		// The index is the colour tapped in column 3: 2 red (×100) gives 4.7K, 10 gold (×0.1)
		// gives 4.7Ω and 11 silver (×0.01) gives 0.47Ω.
		String[] four = {"４７Ω", "４７０Ω", "４.７ＫΩ", "４７ＫΩ", "４７０ＫΩ", "４.７ＭΩ", "４７ＭΩ", "４７０ＭΩ",
				"４.７ＧΩ", "４７ＧΩ", "４.７Ω", "０.４７Ω"};
		MainActivity activity = launch();
		taps(activity, 1, 4, 2, 7);
		for (int colour = 0; colour < four.length; colour++) {
			tap(activity, 3, colour);
			assertEquals(four[colour], readout(activity).getText().toString());
		}

		String[] five = {"４７２Ω", "４.７２ＫΩ", "４７.２ＫΩ", "４７２ＫΩ", "４.７２ＭΩ", "４７.２ＭΩ", "４７２ＭΩ",
				"４.７２ＧΩ", "４７.２ＧΩ", "４７２ＧΩ", "４７.２Ω", "４.７２Ω"};
		// Switching to five bands keeps the digits 4 and 7, and the tap sets the third digit to 2.
		shadowOf(activity).clickMenuItem(3);
		tap(activity, 3, 2);
		for (int colour = 0; colour < five.length; colour++) {
			// Column 4 is now the multiplier: colour 1 (×10) gives 4720, shown as 4.72K.
			tap(activity, 4, colour);
			assertEquals(five[colour], readout(activity).getText().toString());
		}
	}

	@Test
	public void toleranceForEveryToleranceButton() {
		MainActivity activity = launch();
		assertEquals("００Ω", readout(activity).getText().toString());
		// Tolerance rows follow their own order: row 7 is gold (±5%) here, while colour 7 in a
		// digit column is purple. Row 9 means no band (±20%).
		String[] tolerance = {"±１％", "±２％", "±３％", "±４％", "±０.５％", "±０.２５％", "±０.１％", "±５％", "±１０％", "±２０％"};
		String[] band = {"茶", "赤", "橙", "黄", "緑", "青", "紫", "金", "銀", "無"};
		for (int row = 0; row < tolerance.length; row++) {
			// Column 4 is the tolerance column in four-band mode, and the untouched digits keep
			// the "００Ω" prefix.
			tap(activity, 4, row);
			assertEquals("００Ω" + tolerance[row], readout(activity).getText().toString());
			assertEquals(band[row], swatches(activity)[3].getText().toString());
		}
	}
}
