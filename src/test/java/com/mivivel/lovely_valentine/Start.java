package com.mivivel.lovely_valentine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone would (Robolectric plays the phone): the launcher, the wallpaper on a
 * 480x800 surface for a second and a half, then the settings screen. Run by the README's start
 * command only; it saves target/wallpaper.png and target/settings.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class Start {

	@Test
	public void start() throws Exception {
		Activity launcher = Robolectric.buildActivity(AppLauncher.class).setup().get();
		System.out.println("launcher started: " + shadowOf(launcher).getNextStartedActivity());
		System.out.println("launcher toast: " + ShadowToast.getTextOfLatestToast());

		BitmapHolder holder = new BitmapHolder(480, 800);
		ValentineWallpaper.ValentineEngine engine = holder.showWallpaper();
		Thread.sleep(1500);
		engine.onSurfaceDestroyed(holder);
		System.out.println("wallpaper frames drawn: " + holder.frames);
		save(holder.bitmap, "target/wallpaper.png");

		Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		View root = settings.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		save(screen, "target/settings.png");
	}

	private static void save(Bitmap bitmap, String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + new java.io.File(path).getAbsolutePath());
	}
}
