/*
 * Drives the settings screen and its launcher as a user would. A fresh SettingActivity opens
 * before each test, which runs after OnPhone's reset. The tests click rows and press dialog
 * buttons, or open the activity that settings started via next(), then check the saved preference
 * or static. Many then draw a wallpaper frame or heart to show the new value reaches the engine.
 * clickRow and click idle the main looper, so posted dialog work finishes before the asserts.
 */
package com.mivivel.lovely_valentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import objects.Snow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 4 to 18: the launcher, the settings screen, its rows and what they reach. */
public class SettingsTest extends OnPhone {
	SettingActivity settings;

	@Before
	public void open() {
		// JUnit runs OnPhone's @Before first, so this activity sees the reset statics.
		settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	@Test
	public void launcherOpensTheChooserToastsAndFinishes() {
		Activity launcher = Robolectric.buildActivity(AppLauncher.class).setup().get();
		// The launcher starts the live-wallpaper chooser, shows its toast and finishes itself.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(launcher).getNextStartedActivity().getAction());
		assertEquals(app.getString(R.string.app_launcher_toast_text), ShadowToast.getTextOfLatestToast());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void settingsShowEveryRowAndTheBannerAndCountTheVisit() {
		int[] rows = { R.id.SpeedSeekbarId, R.id.fontid, R.id.colorid, R.id.snowid, R.id.snowTest, R.id.densitysnow,
				R.id.gallery, R.id.lover, R.id.position, R.id.imageView6, R.id.whatsappBtn, R.id.shareBtn, R.id.moreapp };
		for (int row : rows) {
			assertTrue(settings.findViewById(row).isShown());
		}
		ViewGroup content = settings.findViewById(android.R.id.content);
		// The banner is the first child of the content's second child.
		assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof AdView);
		assertEquals(1, settings.preferences.getRateThisAppCount());
		// A second SettingActivity raises the stored count to 2, so the count lives in
		// preferences, not in the activity.
		Robolectric.buildActivity(SettingActivity.class).setup();
		assertEquals(2, settings.preferences.getRateThisAppCount());
	}

	@Test
	public void speedHighMakesHeartsFallFaster() {
		// Item 2 of the speed dialog saves speed 2.
		shadowOf(clickRow(R.id.SpeedSeekbarId)).clickOnItem(2);
		assertEquals(2, settings.preferences.getSpeed_controler());
		Snow heart = new Snow(holder.bitmap, engine, 10, 0, 0, 1, 0, app);
		heart.animate(16);
		Drawn drawn = new Drawn();
		heart.doDraw(drawn);
		// At width 480 one step falls 2.2 plus speed 2, giving 4.2.
		assertEquals(1 + 2 + 1.2f, drawn.bitmapAt.get(0).y, 1e-4);
	}

	@Test
	public void galleryPickIsShownSavedAndDrawn() {
		settings.findViewById(R.id.gallery).performClick();
		// next() hands over the intent settings started, so the gallery opens as if from that row.
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next()).setup().get();
		gallery.gal_vi.performItemClick(null, 0, 0);
		assertNotNull(gallery.iv.getDrawable());
		assertEquals("Thanks,Theme has been changed", ShadowToast.getTextOfLatestToast());
		// Picking item 0 keeps background 0, and the engine then paints the portrait colour at the
		// screen's centre.
		assertEquals(0, settings.preferences.getChose_Background());
		engine.background.doDraw(holder.lockCanvas());
		assertEquals(PORTRAIT, holder.bitmap.getPixel(240, 400));
	}

	@Test
	public void pickedTextStyleIsTheWallpapersFont() {
		settings.findViewById(R.id.fontid).performClick();
		FontActivity fonts = Robolectric.buildActivity(FontActivity.class, next()).setup().get();
		ListView list = fonts.findViewById(R.id.myfont);
		// Nine font rows; row 3 shows its name in its own typeface.
		assertEquals(9, list.getAdapter().getCount());
		TextView row = (TextView) list.getAdapter().getView(3, null, list);
		assertEquals("Mail Rays", row.getText().toString());
		assertNotNull(row.getTypeface());
		list.performItemClick(row, 3, 0);
		assertEquals("Thanks,Text Style has been Changed,Keep Enjoying Lovely Night!!", ShadowToast.getTextOfLatestToast());
		// Same object: the typeface held in FontActivity's static is the one the wallpaper's text
		// paint uses.
		assertSame(FontActivity.clr_font, wallpaperFrame().typeface);
	}

	@Test
	public void colourOkSetsTheTextColourAndCancelKeepsIt() {
		AlertDialog picker = clickRow(R.id.colorid);
		// Bars come back in layout order, so index 0 is alpha and 3 is blue; alpha being shown
		// means settings turned it on.
		List<SeekBar> bars = seekBars(picker.getWindow().getDecorView(), new ArrayList<>());
		assertTrue(bars.get(0).isShown());
		bars.get(0).setProgress(128);
		bars.get(3).setProgress(255);
		click(picker, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.argb(128, 255, 0, 255), SettingActivity.color);

		picker = clickRow(R.id.colorid);
		seekBars(picker.getWindow().getDecorView(), new ArrayList<>()).get(2).setProgress(255);
		// Cancel drops the green change and the colour saved by OK stays.
		click(picker, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.argb(128, 255, 0, 255), SettingActivity.color);
		assertEquals(SettingActivity.color, wallpaperFrame().textColor);
	}

	@Test
	public void touchActionDisperseSwitchesTheWallpapersMode() {
		// Item 1 sets touch action 1, which gives 64 hearts at density 0, as in RulesTest's table.
		shadowOf(clickRow(R.id.snowTest)).clickOnItem(1);
		assertEquals(1, SettingActivity._activity);
		engine.animate(16, holder);
		assertEquals(64, ValentineWallpaper.noofSnow);
		// each dialog reopens on its own pick, whichever was saved last
		shadowOf(clickRow(R.id.densitysnow)).clickOnItem(2);
		// Both dialogs reopen checked on the item picked last.
		assertEquals(1, clickRow(R.id.snowTest).getListView().getCheckedItemPosition());
		assertEquals(2, clickRow(R.id.densitysnow).getListView().getCheckedItemPosition());
	}

	@Test
	public void densityHighRaisesTheNumberOfHearts() {
		shadowOf(clickRow(R.id.densitysnow)).clickOnItem(2);
		assertEquals(2, SettingActivity._density);
		engine.animate(16, holder);
		// 57 is density 2 with touch action 0.
		assertEquals(57, ValentineWallpaper.noofSnow);
	}

	@Test
	public void soulmateNameYesSetsItEmptyGivesASpaceNoKeepsIt() {
		AlertDialog box = clickRow(R.id.lover);
		((EditText) shadowOf(box).getView()).setText("Romeo");
		click(box, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Romeo", SettingActivity.name);
		assertEquals("Romeo", wallpaperFrame().texts.get(0));

		// OK on an empty box stores a single space, not an empty name.
		click(clickRow(R.id.lover), DialogInterface.BUTTON_POSITIVE);
		assertEquals(" ", SettingActivity.name);
		box = clickRow(R.id.lover);
		((EditText) shadowOf(box).getView()).setText("Paris");
		// Cancel keeps the earlier name.
		click(box, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(" ", SettingActivity.name);
	}

	@Test
	public void draggedNameIsSavedAndDrawnThere() {
		settings.findViewById(R.id.position).performClick();
		Intent intent = next();
		assertEquals(QuotesActivity.class.getName(), intent.getComponent().getClassName());
		QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
		quotes._view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 480));
		quotes._view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 500));
		quotes._view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 200, 500));
		// Lift at 200,500 saves 194,500, since x is shifted by 6.
		assertEquals(194, settings.preferences.getPosition_controlerX());
		assertEquals(500, settings.preferences.getPosition_controlerY());
		Drawn drawn = wallpaperFrame();
		assertEquals("LOVE", drawn.texts.get(0));
		assertEquals(new PointF(194, 500), drawn.textAt.get(0));
		// near the top left corner the name still shows whole
		settings.preferences.setPosition_controlerX(20);
		settings.preferences.setPosition_controlerY(30);
		quotes = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
		assertTrue(quotes._view.getWidth() >= quotes._view.getPaint().measureText("LOVE"));
		assertTrue(quotes._view.getHeight() >= quotes._view.getLineHeight());
	}

	@Test
	public void shareStartsASendChooser() {
		settings.findViewById(R.id.shareBtn).performClick();
		// The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
		Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.mivivel.lovely_valentine"));
	}

	@Test
	public void whatsappOpensTheStoreUntilInstalledThenAChooserBoundToIt() {
		settings.findViewById(R.id.whatsappBtn).performClick();
		// Without the package, the button toasts and opens the app's store page instead.
		assertEquals("Whatsapp Application is not installed", ShadowToast.getTextOfLatestToast());
		assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en", next().getDataString());

		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		// Once the package is present, the chooser's inner intent targets it.
		shadowOf(settings.getPackageManager()).installPackage(whatsapp);
		settings.findViewById(R.id.whatsappBtn).performClick();
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
	}

	@Test
	public void facebookAndMoreAppsOpenTheirAddresses() {
		// Each button opens its page as a view intent.
		settings.findViewById(R.id.imageView6).performClick();
		assertEquals("https://www.facebook.com/examplepage", next().getDataString());
		settings.findViewById(R.id.moreapp).performClick();
		Intent more = next();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().startsWith("http://moreapps.example/"));
	}

	@Test
	public void backFinishesTheSettings() {
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void ratingLaterFinishesAndTheOthersMarkRatedAndLeave() {
		// Positive ("later") finishes without marking rated; negative marks rated and opens a mail
		// chooser.
		settings.rateDialogBox();
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(settings.isFinishing());
		assertFalse(settings.preferences.getRateThisAppPref());

		settings.rateDialogBox();
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(settings.preferences.getRateThisAppPref());
		Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// Resets the flag so the neutral button is shown marking it again.
		settings.preferences.setRateThisAppPref(false);
		settings.rateDialogBox();
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(settings.preferences.getRateThisAppPref());
		// Neutral opens the app's market page.
		assertEquals("market://details?id=com.mivivel.lovely_valentine", next().getDataString());
	}

	private AlertDialog clickRow(int row) {
		settings.findViewById(row).performClick();
		// Lets the click's posted work show the dialog before the latest one is read.
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the button's handler work before the caller asserts.
		ShadowLooper.idleMainLooper();
	}

	private Intent next() {
		// Each call takes the next started activity's intent; a second call does not return the
		// same one.
		return shadowOf(settings).getNextStartedActivity();
	}

	/**
	 * Walks the tree depth first, so bars are found in the order they were added.
	 */
	private static List<SeekBar> seekBars(View view, List<SeekBar> found) {
		if (view instanceof SeekBar) {
			found.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				seekBars(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}
}
