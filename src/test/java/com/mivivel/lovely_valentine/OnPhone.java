/*
 * Shared base for the wallpaper and settings tests. The @Before method resets the static settings
 * that tests change, then builds an engine on a 480x800 BitmapHolder. That engine gets onCreate
 * and onSurfaceChanged but no surface-created or visibility call. Tests drive it by hand through
 * animate and wallpaperFrame, which records one doDraw on a Drawn canvas.
 */
package com.mivivel.lovely_valentine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The phone the tests run on: a 480x800 screen with the wallpaper's engine sized to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public abstract class OnPhone {
	/**
	 * Background pixel values the tests expect in portrait and landscape.
	 */
	static final int PORTRAIT = 0xff6a0f2a, LANDSCAPE = 0xff2e1a5c;
	Context app;
	BitmapHolder holder = new BitmapHolder(480, 800);
	ValentineWallpaper.ValentineEngine engine;

	@Before
	public void phone() {
		// These are statics and outlive a single test, so each test must start from the same
		// values.
		SettingActivity._activity = 0;
		SettingActivity._density = 0;
		SettingActivity.name = "LOVE";
		SettingActivity.color = Color.WHITE;
		ValentineWallpaper._snowFactor = 1;
		app = RuntimeEnvironment.getApplication();
		engine = newEngine(holder);
	}

	/** The wallpaper's engine on this surface, created and sized as the system does, not drawing. */
	static ValentineWallpaper.ValentineEngine newEngine(BitmapHolder holder) {
		ValentineWallpaper.ValentineEngine engine = (ValentineWallpaper.ValentineEngine) Robolectric
				.setupService(ValentineWallpaper.class).onCreateEngine();
		engine.onCreate(holder);
		// Sized but never made visible, so tests step frames themselves rather than racing a
		// drawing thread.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, holder.bitmap.getWidth(), holder.bitmap.getHeight());
		return engine;
	}

	Drawn wallpaperFrame() {
		Drawn drawn = new Drawn();
		// Draws on a recording canvas, so tests read the texts and heart positions rather than
		// pixels.
		engine.doDraw(16, drawn, holder);
		return drawn;
	}

	static MotionEvent touch(int action, float x, float y) {
		// Down time, event time and meta state are all zero; only action and position matter to
		// these tests.
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}
}
