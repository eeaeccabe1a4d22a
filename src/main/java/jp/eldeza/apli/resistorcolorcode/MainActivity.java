/*
 * Builds a resistor colour-code calculator in code: tapping a colour button stores that colour's
 * index in a shared five-slot array, repaints the band swatches and rewrites the resistance text
 * at the top. dspScrnSet builds the whole view tree, and a persisted flag picks between a
 * four-band layout and a five-band layout that adds a third digit column. chgColor paints the
 * swatches and then calls chgString, which turns the same array into a digit, decimal point, unit
 * prefix and tolerance string. The options menu can swap in a web page, flip the band mode (saving
 * it and rebuilding the screen) or close the activity. Screen-size values computed in onCreate set
 * the heights and text size of every row and button.
 */
package jp.eldeza.apli.resistorcolorcode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

/**
 * Holds all calculator state in instance fields that dspScrnSet, chgColor and chgString share, so
 * those methods must run on the UI thread after onCreate has filled data and the size values.
 */
public class MainActivity extends Activity {

	/**
	 * Short aliases for the layout size constants, used when setting row layout params.
	 */
	private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	private static final int FP = ViewGroup.LayoutParams.FILL_PARENT;

	/**
	 * Indexed by colour number: 0 to 9 are the digit colours black to white, 10 is gold, 11 is
	 * silver and 12 is the same green-grey used as the table background, so a "none" tolerance
	 * swatch blends into the table.
	 */
	private static final int[] COLORCODE = {Color.BLACK, Color.rgb(165,42,42), Color.RED, Color.rgb(255,165,0),
						Color.YELLOW, Color.GREEN, Color.BLUE, Color.rgb(128,0,128),Color.GRAY, Color.WHITE,
						Color.rgb(255,215,0), Color.rgb(192,192,192), Color.rgb(130, 200, 160)};
	/**
	 * Japanese colour names for each index of COLORCODE; the two arrays must stay the same length
	 * and order because chgColor reads both with one index.
	 */
	private static final String[] COLORNAME = {"黒", "茶", "赤", "橙", "黄", "緑", "青", "紫", "灰", "白", "金", "銀", "無"};

	/**
	 * Full-width digit strings for indexes 0 to 9, so only the three digit slots of data may index
	 * this array.
	 */
	private static final String[] NUMBER = {"０", "１", "２", "３", "４", "５", "６", "７", "８", "９"};
	/**
	 * Tolerance text per colour index, read with data[3]; indexes 0, 8 and 9 hold empty strings,
	 * so the result then shows no tolerance, and 10, 11 and 12 give ±5, ±10 and ±20 percent.
	 */
	private static final String[] GOSA = {"", "±１％", "±２％", "±３％", "±４％", "±０.５％", "±０.２５％", "±０.１％", "", "", "±５％", "±１０％", "±２０％"};

	/**
	 * Root of the view tree; dspScrnSet replaces it with a new layout each time it runs.
	 */
	private LinearLayout rootLayout = null;

	/**
	 * The swatch fields below are reassigned by every dspScrnSet call; tv3 is only created in
	 * five-band mode, and tvTop shows the result string.
	 */
	private ScrollView scrollView = null;
	private TextView tv1 = null;
	private TextView tv2 = null;
	private TextView tv3 = null;
	private TextView tv4 = null;
	private TextView tv5 = null;
	private TextView tvTop = null;

	/**
	 * Static size values are rewritten in each onCreate from the display size.
	 */
	private static int SCREEN_WIDTH, SCREEN_HEIGHT, CENTER_X, CENTER_Y;
	private static int BTNS_H; // 黒、茶、赤ボタン高さ
	private static int TXT_SZ;
	/**
	 * Swatch height; onCreate derives it together with the button height and text size.
	 */
	private static int PARTS_H;

	/**
	 * Five colour indexes: [0] and [1] are the first two digits, [2] is the multiplier (0 to 11),
	 * [3] is the tolerance (1 to 7 or 10 to 12 from buttons, 0 before any tap) and [4] is the
	 * third digit, used only in five-band mode.
	 */
	private int[] data = null;
	/**
	 * Pieces of the result text: strA, strB and strE are digits, strD is the tolerance and strC is
	 * the assembled string shown in tvTop.
	 */
	private String strA = "", strB = "", strC = "", strD = "", strE = "";

	/**
	 * Set in onResume and read in onPause to drop the keep-screen-on flag.
	 */
	private Window window = null;
	/**
	 * False for four bands, true for five; loaded from and saved to SharedPreferences under the
	 * key "typeflg".
	 */
	private boolean typeflg = false;
	/**
	 * Preferences and their editor are created once in onCreate and reused by the menu toggle.
	 */
	private SharedPreferences pref = null;
	private SharedPreferences.Editor editor = null;
	private final String unitID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Shared generator used only by rand.
	 */
	Random rnd = new Random();

    /**
     * Sets the window flags and theme, loads the saved band mode, derives the size values from the
     * display and then builds the screen; data must exist before dspScrnSet because dspScrnSet
     * ends by calling chgColor, which reads it.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Removes the forced non-fullscreen flag before adding the fullscreen one so the two flags
		// do not conflict.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setTheme(android.R.style.Theme_Holo);

		// Preference準備
		pref = getApplicationContext().getSharedPreferences("resistorcolorcode", Context.MODE_PRIVATE);
		editor = pref.edit();
		// ４本⇔５本設定読み取り
		typeflg = pref.getBoolean("typeflg", false);

		// Reads the raw default display size in pixels; all layout sizes below come from the
		// height only.
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		SCREEN_WIDTH = display.getWidth();
		SCREEN_HEIGHT = display.getHeight();
		CENTER_X = SCREEN_WIDTH/2;
		CENTER_Y = SCREEN_HEIGHT/2;
		// The 220 pixels are subtracted before dividing into 12 parts for swatches and 13 parts
		// for buttons. For a 1920 pixel height this gives (1700/12)-55 = 86 for swatches,
		// (1700/13)-12 = 118 for buttons and a text size of 118/6 = 19, all using integer
		// division.
		PARTS_H = (SCREEN_HEIGHT-220)/12 - 55;
		BTNS_H = (SCREEN_HEIGHT-220)/13 - 12;
		TXT_SZ = BTNS_H/6;
		// Starts every slot at 0 (black); with GOSA[0] empty, the first four-band result is "００Ω"
		// with no tolerance.
		data = new int[5];

		// Builds the views and paints the initial state; it is called again whenever the band mode
		// is toggled.
		dspScrnSet();
    }

	protected void onStart() {
		super.onStart();
	}

	/**
	 * Lets the screen turn off again while the activity is not in the foreground; window was set
	 * in onResume, which the lifecycle always runs before onPause.
	 */
	protected void onPause() {
		super.onPause();
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Keeps the display awake while the calculator is visible and stores the window for onPause.
	 */
	protected void onResume() {
		super.onResume();
		window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Adds four items whose IDs 1 to 4 must match the case labels in onOptionsItemSelected; all
	 * share order 0, so they keep the order in which they are added.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		int groupId = 0;
		int menuIndex1 = 1;
		int menuIndex2 = 2;
		int menuIndex3 = 3;
		int menuIndex4 = 4;
		int orderNum = 0;

		// Menu titles: privacy policy, home page, switch between four and five bands, and quit.
		menu.add(groupId, menuIndex1, orderNum, "プライバシーポリシー");
		menu.add(groupId, menuIndex2, orderNum, "Example Apps Home Page");
		menu.add(groupId, menuIndex3, orderNum, "4本⇔5本切替");
		menu.add(groupId, menuIndex4, orderNum, "終了");

		return true;
	}

	/**
	 * Handles the four menu IDs and always returns true, which marks the selection as consumed,
	 * including for unknown IDs.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
        WebView webView;
		switch (item.getItemId()) {
			case 1:
				// プライバシーポリシー
				setContentView(R.layout.main);
				// Replacing the content with the XML layout drops the calculator views; only
				// dspScrnSet rebuilds them.
				webView = findViewById(R.id.webview);
				webView.loadUrl("https://apli.example/android_appli/ex/privacy_policy.html");
				break;
			case 2:
				// ホームページ
				setContentView(R.layout.main);
				webView = findViewById(R.id.webview);
				// JavaScript is turned on only for the home page; the privacy page loads with the
				// WebView default settings.
				webView.getSettings().setJavaScriptEnabled(true);
				webView.loadUrl("https://apli.example/home/");
				break;
			case 3:
				// ４本⇔５本切替
				typeflg = !typeflg;
				editor.putBoolean("typeflg", typeflg);
				editor.commit();
				// data is kept across the rebuild, so earlier choices reappear; a third digit
				// chosen in five-band mode stays in data[4] but is neither drawn nor used in
				// four-band mode.
				dspScrnSet();
				break;
			case 4:
				// 終了
				finish();
				break;
		}
		return true;
	}

	/*
	 * 現在のdata[]値をカラーコード表示に反映する関数。
	 */
	public void chgColor() {
		// Swatch order on screen is digit one, digit two, optional digit three (data[4]),
		// multiplier (data[2]), tolerance (data[3]), so the swatch order differs from the data
		// indexes.
		tv1.setBackgroundColor(COLORCODE[data[0]]);
		tv1.setText(COLORNAME[data[0]]);
		tv2.setBackgroundColor(COLORCODE[data[1]]);
		tv2.setText(COLORNAME[data[1]]);
		// tv3 is only created in five-band mode, so it is touched only when typeflg is set.
		if(typeflg) {
			tv3.setBackgroundColor(COLORCODE[data[4]]);
			tv3.setText(COLORNAME[data[4]]);
		}
		tv4.setBackgroundColor(COLORCODE[data[2]]);
		tv4.setText(COLORNAME[data[2]]);
		tv5.setBackgroundColor(COLORCODE[data[3]]);
		tv5.setText(COLORNAME[data[3]]);
		// data[]値に応じてstrC値を修正
		chgString();

		return;
	}

	/**
	 * Builds the result text from data and writes it to tvTop; typeflg chooses between a two-digit
	 * and a three-digit format, and data[2] picks where the decimal point and unit prefix go, with
	 * no numeric arithmetic.
	 */
	public void chgString() {
		// data[]値に応じてstrC値を修正
		strA = NUMBER[data[0]];
		strB = NUMBER[data[1]];
		strD = GOSA[data[3]];
		strE = NUMBER[data[4]];

		// If data[2] matches no case in the chosen switch, strC keeps its previous value and tvTop
		// shows the old text.
		if(typeflg) {
			// Five-band multipliers: three digits shifted by the colour's power of ten. For
			// example, digits 1, 0, 0 with brown (1) give "１.００ＫΩ", because 100 times 10 is 1.00
			// K.
			switch(data[2]) {
				case 0:
					// Black multiplier: the three digits as plain ohms.
					strC = strA + strB + strE + "Ω" + strD;
					break;
				case 1:
					// Every three cases the prefix steps up from K to M to G and the decimal point
					// moves back to sit after the first digit.
					strC = strA + "." + strB + strE + "ＫΩ" + strD;
					break;
				case 2:
					strC = strA + strB + "." + strE + "ＫΩ" + strD;
					break;
				case 3:
					strC = strA + strB + strE + "ＫΩ" + strD;
					break;
				case 4:
					strC = strA + "." + strB + strE + "ＭΩ" + strD;
					break;
				case 5:
					strC = strA + strB + "." + strE + "ＭΩ" + strD;
					break;
				case 6:
					strC = strA + strB + strE + "ＭΩ" + strD;
					break;
				case 7:
					strC = strA + "." + strB + strE + "ＧΩ" + strD;
					break;
				case 8:
					strC = strA + strB + "." + strE + "ＧΩ" + strD;
					break;
				case 9:
					strC = strA + strB + strE + "ＧΩ" + strD;
					break;
				case 10:
					// Gold (10) divides by 10: digits 4, 7, 0 give "４７.０Ω".
					strC = strA + strB + "." + strE + "Ω" + strD;
					break;
				case 11:
					// Silver (11) divides by 100: digits 4, 7, 0 give "４.７０Ω".
					strC = strA + "." + strB + strE + "Ω" + strD;
					break;
			}
		} else {
			// Four-band multipliers use two digits. For example, yellow 4, violet 7, red
			// multiplier 2 and gold tolerance 10 give "４.７ＫΩ±５％", because 47 times 100 is 4.7 K.
			switch(data[2]) {
				case 0:
					strC = strA + strB + "Ω" + strD;
					break;
				case 1:
					// Brown appends one zero: digits 4 and 7 give "４７０Ω".
					strC = strA + strB + "０Ω" + strD;
					break;
				case 2:
					// From here the unit prefix and decimal point repeat in groups of three:
					// "○.△", "○△" and then "○△０" for K, M and G.
					strC = strA + "." + strB + "ＫΩ" + strD;
					break;
				case 3:
					strC = strA + strB + "ＫΩ" + strD;
					break;
				case 4:
					strC = strA + strB + "０ＫΩ" + strD;
					break;
				case 5:
					strC = strA + "." + strB + "ＭΩ" + strD;
					break;
				case 6:
					strC = strA + strB + "ＭΩ" + strD;
					break;
				case 7:
					strC = strA + strB + "０ＭΩ" + strD;
					break;
				case 8:
					strC = strA + "." + strB + "ＧΩ" + strD;
					break;
				case 9:
					strC = strA + strB + "ＧΩ" + strD;
					break;
				case 10:
					// Gold divides by 10: digits 4 and 7 give "４.７Ω".
					strC = strA + "." + strB + "Ω" + strD;
					break;
				case 11:
					// Silver divides by 100, so a leading "０." is added: digits 4 and 7 give
					// "０.４７Ω".
					strC = "０." + strA + strB + "Ω" + strD;
					break;
			}
		}
		// The top text view is the only place the result appears; it is rewritten on every colour
		// tap.
		tvTop.setText(strC);
		return;
	}

	/**
	 * Rebuilds the entire screen: a black result row at the top, a scrolling table of swatches,
	 * headings and colour buttons, and a banner ad at the bottom. It ends with chgColor so the new
	 * views show the current data.
	 */
	public void dspScrnSet() {

		//表示領域作成（アプリが配置されるレイアウト）
		rootLayout = new LinearLayout(this);
		rootLayout.setBackgroundColor(Color.WHITE); //背景色
		rootLayout.setGravity(Gravity.TOP);
		rootLayout.setOrientation(LinearLayout.VERTICAL); //Viewを縦に並べて表示する設定

		// 広告表示
		AdView mAdView = new AdView(this);
		// The banner is configured and its request sent here, but it is added to the root only
		// near the end so that it sits below the scroll view.
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(unitID);
		// Starts the Mobile Ads SDK with a listener that ignores the result; loadAd is called
		// right after without waiting for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) { }
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// table1 holds the single row that shows the result text; it stays outside the scroll
		// view, so it is always visible.
		TableLayout table1 = new TableLayout(this);
		table1.setBackgroundColor(Color.rgb(130, 200, 160));
		rootLayout.addView(table1);
		TableRow trTop = new TableRow(this);
		trTop.setLayoutParams(new TableRow.LayoutParams(FP, FP));
		trTop.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// tvTop starts empty and is filled by chgString at the end of this method.
		tvTop = new TextView(this);
		tvTop.setText("");
		// Fixed size 10, unlike the buttons, which use the screen-derived TXT_SZ.
		tvTop.setTextSize(10);
		tvTop.setTextColor(Color.YELLOW);
		tvTop.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		trTop.setBackgroundColor(Color.BLACK);

		TableRow.LayoutParams lp = new TableRow.LayoutParams();
		trTop.addView(tvTop, lp);
		table1.addView(trTop);

		// table2 holds the swatches, headings and all button rows, and is wrapped in a ScrollView
		// so small screens can still reach the lower rows.
		TableLayout table2 = new TableLayout(this);
		table2.setBackgroundColor(Color.rgb(130, 200, 160));

		scrollView = new ScrollView(this);
		scrollView.addView(table2);
		rootLayout.addView(scrollView);

		// lp3 with one pixel margins is shared by every swatch in the row, so they keep thin gaps
		// between them.
		TableRow.LayoutParams lp3 = new TableRow.LayoutParams();
		lp3.setMargins(1, 1, 1, 1);

		TableRow tr3 = new TableRow(this);
		tr3.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		// Swatches start magenta but are recoloured at once by chgColor at the end of this method.
		tv1 = new TextView(this);
		tv1.setText("");
		tv1.setBackgroundColor(Color.MAGENTA);
		tv1.setTextColor(Color.BLACK);
		tv1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tv1.setHeight(PARTS_H);
		tr3.addView(tv1, lp3);

		tv2 = new TextView(this);
		tv2.setText("");
		tv2.setBackgroundColor(Color.MAGENTA);
		tv2.setTextColor(Color.BLACK);
		tv2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tv2.setHeight(PARTS_H);
		tr3.addView(tv2, lp3);

		// The third-digit swatch exists only in five-band mode; it is placed between the second
		// digit and the multiplier.
		if(typeflg) {
			tv3 = new TextView(this);
			tv3.setText("");
			tv3.setBackgroundColor(Color.MAGENTA);
			tv3.setTextColor(Color.BLACK);
			tv3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tv3.setHeight(PARTS_H);
			tr3.addView(tv3, lp3);
		}

		// Multiplier swatch, painted from data[2].
		tv4 = new TextView(this);
		tv4.setText("");
		tv4.setBackgroundColor(Color.MAGENTA);
		tv4.setTextColor(Color.BLACK);
		tv4.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tv4.setHeight(PARTS_H);
		tr3.addView(tv4, lp3);

		// Tolerance swatch, painted from data[3].
		tv5 = new TextView(this);
		tv5.setText("");
		tv5.setBackgroundColor(Color.MAGENTA);
		tv5.setTextColor(Color.BLACK);
		tv5.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tv5.setHeight(PARTS_H);
		tr3.addView(tv5, lp3);
		// The swatch row is added first, so it appears above the headings and buttons.
		table2.addView(tr3);

		// 見出し行
		TableRow tr2 = new TableRow(this);
		tr2.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// Headings label the columns; ○, △ and □ mark the first, second and third digit, which the
		// multiplier button labels reuse to show where each digit goes.
		if(typeflg) {
			TextView tvMidashi1 = new TextView(this);
			tvMidashi1.setText("１本目\n《数値○》");
			tvMidashi1.setTextColor(Color.BLACK);
			tvMidashi1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi1);

			TextView tvMidashi2 = new TextView(this);
			tvMidashi2.setText("２本目\n《数値△》");
			tvMidashi2.setTextColor(Color.BLACK);
			tvMidashi2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi2);

			TextView tvMidashi3 = new TextView(this);
			tvMidashi3.setText("３本目\n《数値□》");
			tvMidashi3.setTextColor(Color.BLACK);
			tvMidashi3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi3);

			TextView tvMidashi4 = new TextView(this);
			tvMidashi4.setText("４本目\n《誤差％》");
			tvMidashi4.setTextColor(Color.BLACK);
			tvMidashi4.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi4);

			TextView tvMidashi5 = new TextView(this);
			tvMidashi5.setText("５本目\n《誤差％》");
			tvMidashi5.setTextColor(Color.BLACK);
			tvMidashi5.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi5);

		} else {
			TextView tvMidashi1 = new TextView(this);
			tvMidashi1.setText("１本目\n《数値○》");
			tvMidashi1.setTextColor(Color.BLACK);
			tvMidashi1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi1);

			TextView tvMidashi2 = new TextView(this);
			tvMidashi2.setText("２本目\n《数値△》");
			tvMidashi2.setTextColor(Color.BLACK);
			tvMidashi2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi2);

			TextView tvMidashi3 = new TextView(this);
			tvMidashi3.setText("３本目\n《数値□》");
			tvMidashi3.setTextColor(Color.BLACK);
			tvMidashi3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi3);

			TextView tvMidashi4 = new TextView(this);
			tvMidashi4.setText("４本目\n《誤差％》");
			tvMidashi4.setTextColor(Color.BLACK);
			tvMidashi4.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tr2.addView(tvMidashi4);

		}
		// The heading row follows the swatches; each later row then holds one colour's buttons
		// across the same columns.
		table2.addView(tr2);

		// Each button row gets its own params with height BTNS_H and one pixel margins, shared by
		// every button in that row.
		TableRow.LayoutParams lp2 = new TableRow.LayoutParams();
		lp2.setMargins(1, 1, 1, 1);
		lp2.height = BTNS_H;

		// Black row: the digit columns get value 0, the multiplier column gets ×1, and the last
		// column holds the brown ±1 tolerance button. Tolerance buttons sit one colour below their
		// own row because black has no tolerance.
		TableRow tr1 = new TableRow(this);
		tr1.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		// Every digit button only writes its slot in data and calls chgColor; the column decides
		// the slot, so the buttons in a row differ only in which slot they set.
		Button btnKuro2 = new Button(this);
		btnKuro2.setText("黒:０");
		btnKuro2.setBackgroundColor(Color.BLACK);
		btnKuro2.setTextColor(Color.WHITE);
		// Sets the first digit to black (0).
		btnKuro2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 0; chgColor();}
		});
		btnKuro2.setTextSize(TXT_SZ);
		tr1.addView(btnKuro2, lp2);

		Button btnKuro3 = new Button(this);
		btnKuro3.setText("黒:０");
		btnKuro3.setBackgroundColor(Color.BLACK);
		btnKuro3.setTextColor(Color.WHITE);
		btnKuro3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 0; chgColor();}
		});
		btnKuro3.setTextSize(TXT_SZ);
		tr1.addView(btnKuro3, lp2);

		// The extra third-digit button (data[4]) is added only in five-band mode, ahead of the
		// multiplier column, so the columns stay aligned with the headings.
		if(typeflg) {
			Button btnKuro4 = new Button(this);
			btnKuro4.setText("黒:０");
			btnKuro4.setBackgroundColor(Color.BLACK);
			btnKuro4.setTextColor(Color.WHITE);
			btnKuro4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 0; chgColor();}
			});
			btnKuro4.setTextSize(TXT_SZ);
			tr1.addView(btnKuro4, lp2);

			// Multiplier button labels differ by mode only in text; both write the same index into
			// data[2], and chgString picks the matching format.
			Button btnKuroX4 = new Button(this);
			btnKuroX4.setText("黒:○△□Ω");
			btnKuroX4.setBackgroundColor(Color.BLACK);
			btnKuroX4.setTextColor(Color.WHITE);
			btnKuroX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 0; chgColor();}
			});
			btnKuroX4.setTextSize(TXT_SZ);
			tr1.addView(btnKuroX4, lp2);
		} else {
			Button btnKuroX4 = new Button(this);
			btnKuroX4.setText("黒:○△Ω");
			btnKuroX4.setBackgroundColor(Color.BLACK);
			btnKuroX4.setTextColor(Color.WHITE);
			btnKuroX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 0; chgColor();}
			});
			btnKuroX4.setTextSize(TXT_SZ);
			tr1.addView(btnKuroX4, lp2);
		}

		// Tolerance column for the black row: brown stores 1 in data[3], giving "±１％".
		Button btn5Cha = new Button(this);
		btn5Cha.setText("茶:±1");
		btn5Cha.setBackgroundColor(Color.rgb(165,42,42));
		btn5Cha.setTextColor(Color.WHITE);
		btn5Cha.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 1; chgColor();}
		});
		btn5Cha.setTextSize(TXT_SZ);
		tr1.addView(btn5Cha, lp2);

		table2.addView(tr1);

		// Brown row: digits get 1 and the multiplier gets 1; its tolerance column carries red ±2.
		TableRow tr2_1 = new TableRow(this);
		tr2_1.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_1 = new TableRow.LayoutParams();
		lp2_1.setMargins(1, 1, 1, 1);
		lp2_1.height = BTNS_H;

		// Sets the first digit to brown (1).
		Button btnCha2 = new Button(this);
		btnCha2.setText("茶:１");
		btnCha2.setBackgroundColor(Color.rgb(165,42,42));
		btnCha2.setTextColor(Color.WHITE);
		btnCha2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 1; chgColor();}
		});
		btnCha2.setTextSize(TXT_SZ);
		tr2_1.addView(btnCha2, lp2_1);

		Button btnCha3 = new Button(this);
		btnCha3.setText("茶:１");
		btnCha3.setBackgroundColor(Color.rgb(165,42,42));
		btnCha3.setTextColor(Color.WHITE);
		btnCha3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 1; chgColor();}
		});
		btnCha3.setTextSize(TXT_SZ);
		tr2_1.addView(btnCha3, lp2_1);

		if(typeflg) {
			Button btnCha4 = new Button(this);
			btnCha4.setText("茶:１");
			btnCha4.setBackgroundColor(Color.rgb(165,42,42));
			btnCha4.setTextColor(Color.WHITE);
			btnCha4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 1; chgColor();}
			});
			btnCha4.setTextSize(TXT_SZ);
			tr2_1.addView(btnCha4, lp2_1);

			// Five-band brown multiplier label shows the result shape "○.△□KΩ", matching case 1 of
			// the five-band switch.
			Button btnChaX4 = new Button(this);
			btnChaX4.setText("茶:○.△□KΩ");
			btnChaX4.setBackgroundColor(Color.rgb(165,42,42));
			btnChaX4.setTextColor(Color.WHITE);
			btnChaX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 1; chgColor();}
			});
			btnChaX4.setTextSize(TXT_SZ);
			tr2_1.addView(btnChaX4, lp2_1);
		} else {
			Button btnChaX4 = new Button(this);
			btnChaX4.setText("茶:○△0Ω");
			btnChaX4.setBackgroundColor(Color.rgb(165,42,42));
			btnChaX4.setTextColor(Color.WHITE);
			btnChaX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 1; chgColor();}
			});
			btnChaX4.setTextSize(TXT_SZ);
			tr2_1.addView(btnChaX4, lp2_1);
		}

		// Red tolerance stores 2, giving "±２％".
		Button btnAka5 = new Button(this);
		btnAka5.setText("赤:±2");
		btnAka5.setBackgroundColor(Color.RED);
		btnAka5.setTextColor(Color.WHITE);
		btnAka5.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 2; chgColor();}
		});
		btnAka5.setTextSize(TXT_SZ);
		tr2_1.addView(btnAka5, lp2_1);
		table2.addView(tr2_1);

		TableRow tr2_2 = new TableRow(this);
		tr2_2.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_2 = new TableRow.LayoutParams();
		lp2_2.setMargins(1, 1, 1, 1);
		lp2_2.height = BTNS_H;

		Button btnAka2 = new Button(this);
		btnAka2.setText("赤:２");
		btnAka2.setBackgroundColor(Color.RED);
		btnAka2.setTextColor(Color.WHITE);
		btnAka2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 2; chgColor();}
		});
		btnAka2.setTextSize(TXT_SZ);
		tr2_2.addView(btnAka2, lp2_2);

		Button btnAka3 = new Button(this);
		btnAka3.setText("赤:２");
		btnAka3.setBackgroundColor(Color.RED);
		btnAka3.setTextColor(Color.WHITE);
		btnAka3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 2; chgColor();}
		});
		btnAka3.setTextSize(TXT_SZ);
		tr2_2.addView(btnAka3, lp2_2);

		if(typeflg) {
			Button btnAka4 = new Button(this);
			btnAka4.setText("赤:２");
			btnAka4.setBackgroundColor(Color.RED);
			btnAka4.setTextColor(Color.WHITE);
			btnAka4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 2; chgColor();}
			});
			btnAka4.setTextSize(TXT_SZ);
			tr2_2.addView(btnAka4, lp2_2);

			Button btnAkaX4 = new Button(this);
			btnAkaX4.setText("赤:○△.□KΩ");
			btnAkaX4.setBackgroundColor(Color.RED);
			btnAkaX4.setTextColor(Color.WHITE);
			btnAkaX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 2; chgColor();}
			});
			btnAkaX4.setTextSize(TXT_SZ);
			tr2_2.addView(btnAkaX4, lp2_2);
		} else {
			Button btnAkaX4 = new Button(this);
			btnAkaX4.setText("赤:○.△KΩ");
			btnAkaX4.setBackgroundColor(Color.RED);
			btnAkaX4.setTextColor(Color.WHITE);
			btnAkaX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 2; chgColor();}
			});
			btnAkaX4.setTextSize(TXT_SZ);
			tr2_2.addView(btnAkaX4, lp2_2);
		}

		// Orange tolerance stores 3, giving "±３％" from GOSA.
		Button btn5Daidai = new Button(this);
		btn5Daidai.setText("橙:±3");
		btn5Daidai.setBackgroundColor(Color.rgb(255,165,0));
		btn5Daidai.setTextColor(Color.BLACK);
		btn5Daidai.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 3; chgColor();}
		});
		btn5Daidai.setTextSize(TXT_SZ);
		tr2_2.addView(btn5Daidai, lp2_2);
		table2.addView(tr2_2);

		TableRow tr2_3 = new TableRow(this);
		tr2_3.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_3 = new TableRow.LayoutParams();
		lp2_3.setMargins(1, 1, 1, 1);
		lp2_3.height = BTNS_H;

		Button btnDaidai2 = new Button(this);
		btnDaidai2.setText("橙:３");
		btnDaidai2.setBackgroundColor(Color.rgb(255,165,0));
		btnDaidai2.setTextColor(Color.BLACK);
		btnDaidai2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 3; chgColor();}
		});
		btnDaidai2.setTextSize(TXT_SZ);
		tr2_3.addView(btnDaidai2, lp2_3);

		Button btnDaidai3 = new Button(this);
		btnDaidai3.setText("橙:３");
		btnDaidai3.setBackgroundColor(Color.rgb(255,165,0));
		btnDaidai3.setTextColor(Color.BLACK);
		btnDaidai3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 3; chgColor();}
		});
		btnDaidai3.setTextSize(TXT_SZ);
		tr2_3.addView(btnDaidai3, lp2_3);

		if(typeflg) {
			Button btnDaidai4 = new Button(this);
			btnDaidai4.setText("橙:３");
			btnDaidai4.setBackgroundColor(Color.rgb(255,165,0));
			btnDaidai4.setTextColor(Color.BLACK);
			btnDaidai4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 3; chgColor();}
			});
			btnDaidai4.setTextSize(TXT_SZ);
			tr2_3.addView(btnDaidai4, lp2_3);

			Button btnDaidaiX4 = new Button(this);
			btnDaidaiX4.setText("橙:○△□KΩ");
			btnDaidaiX4.setBackgroundColor(Color.rgb(255,165,0));
			btnDaidaiX4.setTextColor(Color.BLACK);
			btnDaidaiX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 3; chgColor();}
			});
			btnDaidaiX4.setTextSize(TXT_SZ);
			tr2_3.addView(btnDaidaiX4, lp2_3);
		} else {
			Button btnDaidaiX4 = new Button(this);
			btnDaidaiX4.setText("橙:○△KΩ");
			btnDaidaiX4.setBackgroundColor(Color.rgb(255,165,0));
			btnDaidaiX4.setTextColor(Color.BLACK);
			btnDaidaiX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 3; chgColor();}
			});
			btnDaidaiX4.setTextSize(TXT_SZ);
			tr2_3.addView(btnDaidaiX4, lp2_3);
		}

		// Yellow tolerance stores 4, giving "±４％".
		Button btn5Ki = new Button(this);
		btn5Ki.setText("黄:±4");
		btn5Ki.setBackgroundColor(Color.YELLOW);
		btn5Ki.setTextColor(Color.BLACK);
		btn5Ki.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 4; chgColor();}
		});
		btn5Ki.setTextSize(TXT_SZ);
		tr2_3.addView(btn5Ki, lp2_3);
		table2.addView(tr2_3);

		TableRow tr2_4 = new TableRow(this);
		tr2_4.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_4.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_4 = new TableRow.LayoutParams();
		lp2_4.setMargins(1, 1, 1, 1);
		lp2_4.height = BTNS_H;

		Button btnKi2 = new Button(this);
		btnKi2.setText("黄:４");
		btnKi2.setBackgroundColor(Color.YELLOW);
		btnKi2.setTextColor(Color.BLACK);
		btnKi2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 4; chgColor();}
		});
		btnKi2.setTextSize(TXT_SZ);
		tr2_4.addView(btnKi2, lp2_4);

		Button btnKi3 = new Button(this);
		btnKi3.setText("黄:４");
		btnKi3.setBackgroundColor(Color.YELLOW);
		btnKi3.setTextColor(Color.BLACK);
		btnKi3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 4; chgColor();}
		});
		btnKi3.setTextSize(TXT_SZ);
		tr2_4.addView(btnKi3, lp2_4);

		if(typeflg) {
			Button btnKi4 = new Button(this);
			btnKi4.setText("黄:４");
			btnKi4.setBackgroundColor(Color.YELLOW);
			btnKi4.setTextColor(Color.BLACK);
			btnKi4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 4; chgColor();}
			});
			btnKi4.setTextSize(TXT_SZ);
			tr2_4.addView(btnKi4, lp2_4);

			Button btnKiX4 = new Button(this);
			btnKiX4.setText("黄:○.△□MΩ");
			btnKiX4.setBackgroundColor(Color.YELLOW);
			btnKiX4.setTextColor(Color.BLACK);
			btnKiX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 4; chgColor();}
			});
			btnKiX4.setTextSize(TXT_SZ);
			tr2_4.addView(btnKiX4, lp2_4);
		} else {
			Button btnKiX4 = new Button(this);
			btnKiX4.setText("黄:○△0KΩ");
			btnKiX4.setBackgroundColor(Color.YELLOW);
			btnKiX4.setTextColor(Color.BLACK);
			btnKiX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 4; chgColor();}
			});
			btnKiX4.setTextSize(TXT_SZ);
			tr2_4.addView(btnKiX4, lp2_4);
		}

		// Green tolerance stores 5, which GOSA maps to "±０.５％".
		Button btn5Midori = new Button(this);
		btn5Midori.setText("緑:±0.5");
		btn5Midori.setBackgroundColor(Color.GREEN);
		btn5Midori.setTextColor(Color.BLACK);
		btn5Midori.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 5; chgColor();}
		});
		btn5Midori.setTextSize(TXT_SZ);
		tr2_4.addView(btn5Midori, lp2_4);
		table2.addView(tr2_4);

		TableRow tr2_5 = new TableRow(this);
		tr2_5.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_5.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_5 = new TableRow.LayoutParams();
		lp2_5.setMargins(1, 1, 1, 1);
		lp2_5.height = BTNS_H;

		Button btnMidori2 = new Button(this);
		btnMidori2.setText("緑:５");
		btnMidori2.setBackgroundColor(Color.GREEN);
		btnMidori2.setTextColor(Color.BLACK);
		btnMidori2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 5; chgColor();}
		});
		btnMidori2.setTextSize(TXT_SZ);
		tr2_5.addView(btnMidori2, lp2_5);

		Button btnMidori3 = new Button(this);
		btnMidori3.setText("緑:５");
		btnMidori3.setBackgroundColor(Color.GREEN);
		btnMidori3.setTextColor(Color.BLACK);
		btnMidori3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 5; chgColor();}
		});
		btnMidori3.setTextSize(TXT_SZ);
		tr2_5.addView(btnMidori3, lp2_5);

		if(typeflg) {
			Button btnMidori4 = new Button(this);
			btnMidori4.setText("緑:５");
			btnMidori4.setBackgroundColor(Color.GREEN);
			btnMidori4.setTextColor(Color.BLACK);
			btnMidori4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 5; chgColor();}
			});
			btnMidori4.setTextSize(TXT_SZ);
			tr2_5.addView(btnMidori4, lp2_5);

			Button btnMidoriX4 = new Button(this);
			btnMidoriX4.setText("緑:○△.□MΩ");
			btnMidoriX4.setBackgroundColor(Color.GREEN);
			btnMidoriX4.setTextColor(Color.BLACK);
			btnMidoriX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 5; chgColor();}
			});
			btnMidoriX4.setTextSize(TXT_SZ);
			tr2_5.addView(btnMidoriX4, lp2_5);
		} else {
			Button btnMidoriX4 = new Button(this);
			btnMidoriX4.setText("緑:○.△MΩ");
			btnMidoriX4.setBackgroundColor(Color.GREEN);
			btnMidoriX4.setTextColor(Color.BLACK);
			btnMidoriX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 5; chgColor();}
			});
			btnMidoriX4.setTextSize(TXT_SZ);
			tr2_5.addView(btnMidoriX4, lp2_5);
		}

		// Blue tolerance stores 6, which GOSA maps to "±０.２５％".
		Button btn5Ao = new Button(this);
		btn5Ao.setText("青:±0.25");
		btn5Ao.setBackgroundColor(Color.BLUE);
		btn5Ao.setTextColor(Color.WHITE);
		btn5Ao.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 6; chgColor();}
		});
		btn5Ao.setTextSize(TXT_SZ);
		tr2_5.addView(btn5Ao, lp2_5);
		table2.addView(tr2_5);

		TableRow tr2_6 = new TableRow(this);
		tr2_6.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_6.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_6 = new TableRow.LayoutParams();
		lp2_6.setMargins(1, 1, 1, 1);
		lp2_6.height = BTNS_H;

		Button btnAo2 = new Button(this);
		btnAo2.setText("青:６");
		btnAo2.setBackgroundColor(Color.BLUE);
		btnAo2.setTextColor(Color.WHITE);
		btnAo2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 6; chgColor();}
		});
		btnAo2.setTextSize(TXT_SZ);
		tr2_6.addView(btnAo2, lp2_6);

		Button btnAo3 = new Button(this);
		btnAo3.setText("青:６");
		btnAo3.setBackgroundColor(Color.BLUE);
		btnAo3.setTextColor(Color.WHITE);
		btnAo3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 6; chgColor();}
		});
		btnAo3.setTextSize(TXT_SZ);
		tr2_6.addView(btnAo3, lp2_6);

		if(typeflg) {
			Button btnAo4 = new Button(this);
			btnAo4.setText("青:６");
			btnAo4.setBackgroundColor(Color.BLUE);
			btnAo4.setTextColor(Color.WHITE);
			btnAo4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 6; chgColor();}
			});
			btnAo4.setTextSize(TXT_SZ);
			tr2_6.addView(btnAo4, lp2_6);

			Button btnAoX4 = new Button(this);
			btnAoX4.setText("青:○△□MΩ");
			btnAoX4.setBackgroundColor(Color.BLUE);
			btnAoX4.setTextColor(Color.WHITE);
			btnAoX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 6; chgColor();}
			});
			btnAoX4.setTextSize(TXT_SZ);
			tr2_6.addView(btnAoX4, lp2_6);
		} else {
			Button btnAoX4 = new Button(this);
			btnAoX4.setText("青:○△MΩ");
			btnAoX4.setBackgroundColor(Color.BLUE);
			btnAoX4.setTextColor(Color.WHITE);
			btnAoX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 6; chgColor();}
			});
			btnAoX4.setTextSize(TXT_SZ);
			tr2_6.addView(btnAoX4, lp2_6);
		}

		// Violet tolerance stores 7, which GOSA maps to "±０.１％".
		Button btn5Murasaki = new Button(this);
		btn5Murasaki.setText("紫:±0.1");
		btn5Murasaki.setBackgroundColor(Color.rgb(128,0,128));
		btn5Murasaki.setTextColor(Color.WHITE);
		btn5Murasaki.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 7; chgColor();}
		});
		btn5Murasaki.setTextSize(TXT_SZ);
		tr2_6.addView(btn5Murasaki, lp2_6);
		table2.addView(tr2_6);

		TableRow tr2_7 = new TableRow(this);
		tr2_7.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_7.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_7 = new TableRow.LayoutParams();
		lp2_7.setMargins(1, 1, 1, 1);
		lp2_7.height = BTNS_H;

		Button btnMurasaki2 = new Button(this);
		btnMurasaki2.setText("紫:７");
		btnMurasaki2.setBackgroundColor(Color.rgb(128,0,128));
		btnMurasaki2.setTextColor(Color.WHITE);
		btnMurasaki2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 7; chgColor();}
		});
		btnMurasaki2.setTextSize(TXT_SZ);
		tr2_7.addView(btnMurasaki2, lp2_7);

		Button btnMurasaki3 = new Button(this);
		btnMurasaki3.setText("紫:７");
		btnMurasaki3.setBackgroundColor(Color.rgb(128,0,128));
		btnMurasaki3.setTextColor(Color.WHITE);
		btnMurasaki3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 7; chgColor();}
		});
		btnMurasaki3.setTextSize(TXT_SZ);
		tr2_7.addView(btnMurasaki3, lp2_7);

		if(typeflg) {
			Button btnMurasaki4 = new Button(this);
			btnMurasaki4.setText("紫:７");
			btnMurasaki4.setBackgroundColor(Color.rgb(128,0,128));
			btnMurasaki4.setTextColor(Color.WHITE);
			btnMurasaki4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 7; chgColor();}
			});
			btnMurasaki4.setTextSize(TXT_SZ);
			tr2_7.addView(btnMurasaki4, lp2_7);

			Button btnMurasakiX4 = new Button(this);
			btnMurasakiX4.setText("紫:○.△□GΩ");
			btnMurasakiX4.setBackgroundColor(Color.rgb(128,0,128));
			btnMurasakiX4.setTextColor(Color.WHITE);
			btnMurasakiX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 7; chgColor();}
			});
			btnMurasakiX4.setTextSize(TXT_SZ);
			tr2_7.addView(btnMurasakiX4, lp2_7);
		} else {
			Button btnMurasakiX4 = new Button(this);
			btnMurasakiX4.setText("紫:○△0MΩ");
			btnMurasakiX4.setBackgroundColor(Color.rgb(128,0,128));
			btnMurasakiX4.setTextColor(Color.WHITE);
			btnMurasakiX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 7; chgColor();}
			});
			btnMurasakiX4.setTextSize(TXT_SZ);
			tr2_7.addView(btnMurasakiX4, lp2_7);
		}

		// Gold tolerance stores 10, giving "±５％"; there are no tolerance buttons for gray or white
		// (8 and 9), so those GOSA entries are never selected.
		Button btn5Kin = new Button(this);
		btn5Kin.setText("金:±5");
		btn5Kin.setBackgroundColor(Color.rgb(255,215,0));
		btn5Kin.setTextColor(Color.BLACK);
		btn5Kin.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 10; chgColor();}
		});
		btn5Kin.setTextSize(TXT_SZ);
		tr2_7.addView(btn5Kin, lp2_7);
		table2.addView(tr2_7);

		TableRow tr2_8 = new TableRow(this);
		tr2_8.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_8.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_8 = new TableRow.LayoutParams();
		lp2_8.setMargins(1, 1, 1, 1);
		lp2_8.height = BTNS_H;

		Button btnHaiiro2 = new Button(this);
		btnHaiiro2.setText("灰:８");
		btnHaiiro2.setBackgroundColor(Color.GRAY);
		btnHaiiro2.setTextColor(Color.WHITE);
		btnHaiiro2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 8; chgColor();}
		});
		btnHaiiro2.setTextSize(TXT_SZ);
		tr2_8.addView(btnHaiiro2, lp2_8);

		Button btnHaiiro3 = new Button(this);
		btnHaiiro3.setText("灰:８");
		btnHaiiro3.setBackgroundColor(Color.GRAY);
		btnHaiiro3.setTextColor(Color.WHITE);
		btnHaiiro3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 8; chgColor();}
		});
		btnHaiiro3.setTextSize(TXT_SZ);
		tr2_8.addView(btnHaiiro3, lp2_8);

		if(typeflg) {
			Button btnHaiiro4 = new Button(this);
			btnHaiiro4.setText("灰:８");
			btnHaiiro4.setBackgroundColor(Color.GRAY);
			btnHaiiro4.setTextColor(Color.WHITE);
			btnHaiiro4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 8; chgColor();}
			});
			btnHaiiro4.setTextSize(TXT_SZ);
			tr2_8.addView(btnHaiiro4, lp2_8);

			Button btnHaiiroX4 = new Button(this);
			btnHaiiroX4.setText("灰:○△.□GΩ");
			btnHaiiroX4.setBackgroundColor(Color.GRAY);
			btnHaiiroX4.setTextColor(Color.WHITE);
			btnHaiiroX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 8; chgColor();}
			});
			btnHaiiroX4.setTextSize(TXT_SZ);
			tr2_8.addView(btnHaiiroX4, lp2_8);
		} else {
			Button btnHaiiroX4 = new Button(this);
			btnHaiiroX4.setText("灰:○.△GΩ");
			btnHaiiroX4.setBackgroundColor(Color.GRAY);
			btnHaiiroX4.setTextColor(Color.WHITE);
			btnHaiiroX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 8; chgColor();}
			});
			btnHaiiroX4.setTextSize(TXT_SZ);
			tr2_8.addView(btnHaiiroX4, lp2_8);
		}

		// Silver tolerance stores 11, giving "±１０％".
		Button btn5Gin = new Button(this);
		btn5Gin.setText("銀:±10");
		btn5Gin.setBackgroundColor(Color.rgb(192,192,192));
		btn5Gin.setTextColor(Color.BLACK);
		btn5Gin.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 11; chgColor();}
		});
		btn5Gin.setTextSize(TXT_SZ);
		tr2_8.addView(btn5Gin, lp2_8);
		table2.addView(tr2_8);

		TableRow tr2_9 = new TableRow(this);
		tr2_9.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_9.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_9 = new TableRow.LayoutParams();
		lp2_9.setMargins(1, 1, 1, 1);
		lp2_9.height = BTNS_H;

		Button btnShiro2 = new Button(this);
		btnShiro2.setText("白:９");
		btnShiro2.setBackgroundColor(Color.WHITE);
		btnShiro2.setTextColor(Color.BLACK);
		btnShiro2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[0] = 9; chgColor();}
		});
		btnShiro2.setTextSize(TXT_SZ);
		tr2_9.addView(btnShiro2, lp2_9);

		Button btnShiro3 = new Button(this);
		btnShiro3.setText("白:９");
		btnShiro3.setBackgroundColor(Color.WHITE);
		btnShiro3.setTextColor(Color.BLACK);
		btnShiro3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[1] = 9; chgColor();}
		});
		btnShiro3.setTextSize(TXT_SZ);
		tr2_9.addView(btnShiro3, lp2_9);

		if(typeflg) {
			Button btnShiro4 = new Button(this);
			btnShiro4.setText("白:９");
			btnShiro4.setBackgroundColor(Color.WHITE);
			btnShiro4.setTextColor(Color.BLACK);
			btnShiro4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[4] = 9; chgColor();}
			});
			btnShiro4.setTextSize(TXT_SZ);
			tr2_9.addView(btnShiro4, lp2_9);

			Button btnShiroX4 = new Button(this);
			btnShiroX4.setText("白:○△□GΩ");
			btnShiroX4.setBackgroundColor(Color.WHITE);
			btnShiroX4.setTextColor(Color.BLACK);
			btnShiroX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 9; chgColor();}
			});
			btnShiroX4.setTextSize(TXT_SZ);
			tr2_9.addView(btnShiroX4, lp2_9);
		} else {
			Button btnShiroX4 = new Button(this);
			btnShiroX4.setText("白:○△GΩ");
			btnShiroX4.setBackgroundColor(Color.WHITE);
			btnShiroX4.setTextColor(Color.BLACK);
			btnShiroX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 9; chgColor();}
			});
			btnShiroX4.setTextSize(TXT_SZ);
			tr2_9.addView(btnShiroX4, lp2_9);
		}

		// The "none" tolerance stores 12, giving "±２０％"; its background matches the table
		// background, like the swatch colour at index 12.
		Button btn5Mu = new Button(this);
		btn5Mu.setText("無:±20");
		btn5Mu.setBackgroundColor(Color.rgb(130, 200, 160));
		btn5Mu.setTextColor(Color.WHITE);
		btn5Mu.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {data[3] = 12; chgColor();}
		});
		btn5Mu.setTextSize(TXT_SZ);
		tr2_9.addView(btn5Mu, lp2_9);
		table2.addView(tr2_9);

		// Gold row: only the multiplier column has a button, so empty text views fill the digit
		// and tolerance columns and keep the gold button under the multiplier heading.
		TableRow tr2_10 = new TableRow(this);
		tr2_10.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_10.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_10 = new TableRow.LayoutParams();
		lp2_10.setMargins(1, 1, 1, 1);
		lp2_10.height = BTNS_H;

		// Placeholder views are added without lp2_10, so they take the default row params.
		TextView ts_1 = new TextView(this);
		ts_1.setText("");
		tr2_10.addView(ts_1);

		TextView ts_2 = new TextView(this);
		ts_2.setText("");
		tr2_10.addView(ts_2);

		// Five-band mode needs a third placeholder so the gold button moves over to the fourth
		// column, where the multiplier sits in that mode.
		if(typeflg) {
			TextView ts_3 = new TextView(this);
			ts_3.setText("");
			tr2_10.addView(ts_3);

			// Gold multiplier stores 10 in data[2], which divides by 10 in both formats.
			Button btnKinX4 = new Button(this);
			btnKinX4.setText("金:○△.□Ω");
			btnKinX4.setBackgroundColor(Color.rgb(255,215,0));
			btnKinX4.setTextColor(Color.BLACK);
			btnKinX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 10; chgColor();}
			});
			btnKinX4.setTextSize(TXT_SZ);
			tr2_10.addView(btnKinX4, lp2_10);
		} else {
			Button btnKinX4 = new Button(this);
			btnKinX4.setText("金:○.△Ω");
			btnKinX4.setBackgroundColor(Color.rgb(255,215,0));
			btnKinX4.setTextColor(Color.BLACK);
			btnKinX4.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 10; chgColor();}
			});
			btnKinX4.setTextSize(TXT_SZ);
			tr2_10.addView(btnKinX4, lp2_10);
		}

		// Trailing placeholder for the tolerance column.
		TextView ts_4 = new TextView(this);
		ts_4.setText("");
		tr2_10.addView(ts_4);
		table2.addView(tr2_10);

		// Silver row, laid out like the gold row, with the button in the multiplier column.
		TableRow tr2_11 = new TableRow(this);
		tr2_11.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_11.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_11 = new TableRow.LayoutParams();
		lp2_11.setMargins(1, 1, 1, 1);
		lp2_11.height = BTNS_H;

		TextView ts_11_1 = new TextView(this);
		ts_11_1.setText("");
		tr2_11.addView(ts_11_1);

		TextView ts_11_2 = new TextView(this);
		ts_11_2.setText("");
		tr2_11.addView(ts_11_2);

		if(typeflg) {
			TextView ts_11_3 = new TextView(this);
			ts_11_3.setText("");
			tr2_11.addView(ts_11_3);

			// Silver multiplier stores 11 in data[2], which divides by 100.
			Button btn_11_Gin = new Button(this);
			btn_11_Gin.setText("銀:○.△□Ω");
			btn_11_Gin.setBackgroundColor(Color.rgb(192,192,192));
			btn_11_Gin.setTextColor(Color.BLACK);
			btn_11_Gin.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 11; chgColor();}
			});
			btn_11_Gin.setTextSize(TXT_SZ);
			tr2_11.addView(btn_11_Gin, lp2_11);
		} else {
			Button btn_11_Gin = new Button(this);
			btn_11_Gin.setText("銀:0.○△Ω");
			btn_11_Gin.setBackgroundColor(Color.rgb(192,192,192));
			btn_11_Gin.setTextColor(Color.BLACK);
			btn_11_Gin.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {data[2] = 11; chgColor();}
			});
			btn_11_Gin.setTextSize(TXT_SZ);
			tr2_11.addView(btn_11_Gin, lp2_11);
		}

		TextView ts_11_4 = new TextView(this);
		ts_11_4.setText("");
		tr2_11.addView(ts_11_4);
		table2.addView(tr2_11);

		// A last row holding a single empty text view, which adds a little space below the silver
		// row in the scroll area.
		TableRow tr2_12 = new TableRow(this);
		tr2_12.setLayoutParams(new TableRow.LayoutParams(FP, WC));
		tr2_12.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		TableRow.LayoutParams lp2_12 = new TableRow.LayoutParams();
		lp2_12.setMargins(1, 1, 1, 1);
		lp2_12.height = BTNS_H;

		TextView ts_12_1 = new TextView(this);
		ts_12_1.setText("");
		tr2_12.addView(ts_12_1);

		table2.addView(tr2_12);
		// The ad view is added after the scroll view, so it sits at the bottom of the vertical
		// root layout.
		rootLayout.addView(mAdView);
		// The new tree replaces whatever was shown before, including a web page opened from the
		// menu.
		setContentView(rootLayout);

		// Paints the swatches and result text from the current data into the views just created.
		chgColor();
	}

	/**
	 * Returns a value from 0 to mx-1 using the shared Random; Random.nextInt throws
	 * IllegalArgumentException when mx is not positive.
	 */
	public int rand(int mx) {
		return rnd.nextInt(mx);
	}

}
