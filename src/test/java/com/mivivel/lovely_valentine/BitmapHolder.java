/*
 * A SurfaceHolder for tests that draws into one ARGB bitmap. Every lockCanvas wraps that same
 * bitmap, and unlockCanvasAndPost only counts the frame. showWallpaper builds the wallpaper engine
 * and drives its callbacks in order: create, surface created, surface sized to the bitmap,
 * visible.
 */
package com.mivivel.lovely_valentine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;

/** The phone's part: a surface whose canvas draws into one bitmap; counts the frames posted. */
public class BitmapHolder implements SurfaceHolder {
	public final Bitmap bitmap;
	/**
	 * Volatile because the engine's drawing thread bumps it while the test thread polls it.
	 */
	public volatile int frames;

	public BitmapHolder(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	/** Hands this surface to a new wallpaper engine as the system does; the engine's thread draws. */
	public ValentineWallpaper.ValentineEngine showWallpaper() {
		ValentineWallpaper.ValentineEngine engine = (ValentineWallpaper.ValentineEngine) Robolectric
				.setupService(ValentineWallpaper.class).onCreateEngine();
		// The surface must exist and be sized before visibility turns on, so the engine draws at
		// the bitmap's size.
		engine.onCreate(this);
		engine.onSurfaceCreated(this);
		engine.onSurfaceChanged(this, PixelFormat.RGBA_8888, bitmap.getWidth(), bitmap.getHeight());
		engine.onVisibilityChanged(true);
		return engine;
	}

	public Canvas lockCanvas() {
		// A new Canvas each time on the same bitmap, so each frame paints over the last one.
		return new Canvas(bitmap);
	}

	public Canvas lockCanvas(Rect dirty) {
		return lockCanvas();
	}

	public void unlockCanvasAndPost(Canvas canvas) {
		frames++;
	}

	public Rect getSurfaceFrame() {
		// Reported frame equals the bitmap size, e.g. 0,0 to 480,800.
		return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public Surface getSurface() {
		return null;
	}

	public boolean isCreating() {
		return false;
	}

	public void addCallback(Callback callback) {
	}

	public void removeCallback(Callback callback) {
	}

	public void setType(int type) {
	}

	public void setFixedSize(int width, int height) {
	}

	public void setSizeFromLayout() {
	}

	public void setFormat(int format) {
	}

	public void setKeepScreenOn(boolean screenOn) {
	}
}
