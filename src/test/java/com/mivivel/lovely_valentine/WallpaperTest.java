/*
 * Checks the wallpaper as it runs. The engine's own thread draws into a BitmapHolder, stops while
 * hidden and ends when the surface goes. A touch gathers or scatters hearts. A heart type picked
 * in SnowActivity is drawn. The threaded test polls the volatile frame count, while the others
 * step OnPhone's engine by hand and read positions or pixels from recorded frames.
 */
package com.mivivel.lovely_valentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3 and 9: the wallpaper draws, takes touches and shows the picked heart type. */
public class WallpaperTest extends OnPhone {

	@Test
	public void engineThreadDrawsPausesResumesAndStops() throws Exception {
		BitmapHolder surface = new BitmapHolder(480, 800);
		ValentineWallpaper.ValentineEngine engine = surface.showWallpaper();
		// Waits for 300 frames, then hides the engine; the 100 ms sleep lets a frame already in
		// flight finish.
		waitForFrames(surface, 300);
		engine.onVisibilityChanged(false);
		Thread.sleep(100);
		int paused = surface.frames;
		Thread.sleep(300);
		// No frames are posted while hidden.
		assertEquals(paused, surface.frames);
		engine.onVisibilityChanged(true);
		waitForFrames(surface, paused + 100);
		engine.onSurfaceDestroyed(surface);
		// Expects the thread to be gone when onSurfaceDestroyed returns.
		assertFalse(engine.viewThread.isAlive());

		Bitmap frame = surface.bitmap;
		// More than half the pixels are the portrait background.
		assertTrue(count(frame, PORTRAIT, 0, 0, 480, 800) > 480 * 800 / 2);
		assertTrue("hearts", count(frame, 0xffe02020, 0, 0, 480, 800) > 0);
		// The name box sits around the default place 144,480; the quote band lies near the top.
		assertTrue("name", count(frame, Color.WHITE, 140, 440, 300, 490) > 0);
		assertTrue("quote", count(frame, Color.WHITE, 20, 40, 460, 85) > 0);

		// a surface not ready at the first lock, and locked until posted, as the system's is
		BitmapHolder late = new BitmapHolder(480, 800) {
			int locks;
			boolean locked;

			public Canvas lockCanvas() {
				// The first lock returns null, and so does any lock before the last canvas was
				// posted. The engine must still reach 100 frames.
				if (locks++ == 0 || locked) {
					return null;
				}
				locked = true;
				return super.lockCanvas();
			}

			public void unlockCanvasAndPost(Canvas canvas) {
				locked = false;
				super.unlockCanvasAndPost(canvas);
			}
		};
		engine = late.showWallpaper();
		waitForFrames(late, 100);
		engine.onSurfaceDestroyed(late);
	}

	@Test
	public void touchAccumulatesAtTheMovePointOrDispersesOnLift() {
		engine.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 300));
		engine.onTouchEvent(touch(MotionEvent.ACTION_UP, 50, 50));
		// In gather mode, expects two hearts recorded exactly at the move point 200,300.
		assertEquals(2, Collections.frequency(wallpaperFrame().hearts(), new PointF(200, 300)));

		SettingActivity._activity = 1;
		// 300 steps spread the hearts over the screen before the touch.
		for (int i = 0; i < 300; i++) {
			engine.animate(16, holder);
		}
		List<PointF> before = wallpaperFrame().hearts();
		engine.onTouchEvent(touch(MotionEvent.ACTION_UP, 120, 400));
		engine.animate(16, holder);
		List<PointF> after = wallpaperFrame().hearts();
		int inReach = 0;
		for (PointF heart : before) {
			// Only hearts within 240 px, half the width, of the lift point are expected to move.
			if (distance(heart) < 240) {
				inReach++;
				boolean pushedAway = false;
				for (PointF moved : after) {
					// Each needs a heart within 3 px of its old place that is farther from
					// 120,400.
					pushedAway |= Math.hypot(moved.x - heart.x, moved.y - heart.y) < 3 && distance(moved) > distance(heart);
				}
				assertTrue(pushedAway);
			}
		}
		// Guards against the loop checking nothing.
		assertTrue(inReach > 0);
	}

	@Test
	public void pickedHeartTypeIsDrawnWhenShownAgain() {
		SnowActivity snow = Robolectric.buildActivity(SnowActivity.class).setup().get();
		ListView list = snow.findViewById(R.id.mysnow);
		// Ten heart types; row 7 is the blue one.
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(7, null, list);
		assertEquals("Heart : Blue", ((TextView) row.findViewById(R.id.txt)).getText().toString());
		list.performItemClick(row, 7, 7);
		assertEquals("Congrats,Hearts Has been changed in  your theme,Enjoy lovely Night",
				ShadowToast.getTextOfLatestToast());

		engine.onVisibilityChanged(true);
		engine.animate(16, holder);
		Drawn drawn = wallpaperFrame();
		assertFalse(drawn.hearts().isEmpty());
		for (Bitmap heart : drawn.bitmaps) {
			// Same under-100-px test as Drawn.hearts, so the background bitmap is skipped.
			if (heart.getWidth() < 100) {
				assertEquals(0xff1e6fff, heart.getPixel(heart.getWidth() / 2, heart.getHeight() / 2));
			}
		}
	}

	private static double distance(PointF heart) {
		// Distance from the lift point 120,400.
		return Math.hypot(heart.x - 120, heart.y - 400);
	}

	private static void waitForFrames(BitmapHolder surface, int frames) throws InterruptedException {
		// Gives up after 1000 sleeps of 10 ms, about ten seconds, then asserts.
		for (int i = 0; i < 1000 && surface.frames < frames; i++) {
			Thread.sleep(10);
		}
		assertTrue(surface.frames >= frames);
	}

	/**
	 * Counts exact matches from left and top up to, but not including, right and bottom.
	 */
	static int count(Bitmap bitmap, int color, int left, int top, int right, int bottom) {
		int found = 0;
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				found += bitmap.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return found;
	}
}
