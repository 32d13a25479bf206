/*
 * Runs a live wallpaper whose engine keeps three lists of falling flakes, sizes the flake bitmaps
 * from the screen width, and on each frame draws a background, a PaintTime layer and the flakes. A
 * ViewThread calls animate and then doDraw once per frame, and the surface and visibility
 * callbacks create, pause, resume and stop that thread. Static fields share the screen size, an
 * anchor point and the flake target with other classes. SettingActivity._density and _activity are
 * read on every frame and touch to pick the flake count and which lists are drawn. Touch events
 * and the render thread both change the lists, so every access is synchronized on the list itself.
 */
package com.mivivel.lovely_valentine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.ArrayList;

import objects.Background;
import objects.PaintTime;
import objects.Snow;
import objects.SnowAccumlate;
import objects.SnowSeperate;

public class ValentineWallpaper extends WallpaperService {
	public static float _xpos;
	public static float _ypos;
	/**
	 * Density multiplier set in animate: 1, 1.25 or 1.5 for _density 0, 1 or 2.
	 */
	public static float _snowFactor = 1;

	public static float pointX;
	public static float pointY;
	public static int noofSnow;
	public static float eventX1;
	public static float eventY1;

	@Override
	public Engine onCreateEngine() {
		return new ValentineEngine();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public class ValentineEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		public ViewThread viewThread;
		public SurfaceHolder _holder;

		public int _screenWidth;
		public int _screenHeight;
		public int _orient;
		public float _xOffset;
		public Background background = null;

		public Context cont;
		public PaintTime pTime;

		/**
		 * This initializer runs when the engine is built, through the enclosing service's
		 * getSharedPreferences.
		 */
		private SharedPreferences mPrefs = getSharedPreferences(
				"wallpapersettings", Context.MODE_PRIVATE);
		public Preferences preferences;
		
		

		private Bitmap snow1, snow2, snow3;
		public double eventX, eventY;
		public int snowImage;

		private ArrayList<Snow> snow = new ArrayList<Snow>();
		private ArrayList<SnowAccumlate> snowAccumlate = new ArrayList<SnowAccumlate>();
		private ArrayList<SnowSeperate> snowSeperate = new ArrayList<SnowSeperate>();
		public WindowManager mWinMg;
		

		public ValentineEngine() {

			// The listener is registered and then called once with a null key, but its body is
			// empty, so neither call changes any state.
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			preferences = new Preferences(getApplicationContext());
			onSharedPreferenceChanged(mPrefs, null);
			
		}

		/**
		 * Reads the display size and puts the anchor at 20% across and 60% down. For example,
		 * 1080x1920 gives pointX 216 and pointY 1152.
		 */
		public void init() {

			mWinMg = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			_screenHeight = mWinMg.getDefaultDisplay().getHeight();
			_screenWidth = mWinMg.getDefaultDisplay().getWidth();

			_xpos = _screenWidth;
			_ypos = _screenHeight;
			pointX = (float) (_screenWidth * .2);
			pointY = (float) (_screenHeight * .6);

		}

		/**
		 * Picks the flake image by the preference index and decodes it once per size. At width 480
		 * the sizes are 19, 14 and 12 px after truncation. This runs again on each return to
		 * visible, so a changed image shows up then.
		 */
		public void snow() {

			int _type = preferences.getTypeofsnowmethod();

			snowImage = SnowActivity.snowImages[_type];

			// the largest flake size is only used on small screens
			if (_screenWidth <= 480) {
				snow1 = Bitmap.createScaledBitmap(
						BitmapFactory.decodeResource(getResources(), snowImage),
						(int) (_screenWidth * 0.04),
						(int) (_screenWidth * 0.04), false);
			}
			snow2 = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), snowImage),
					(int) (_screenWidth * 0.03), (int) (_screenWidth * 0.03),
					false);
			snow3 = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), snowImage),
					(int) (_screenWidth * 0.025), (int) (_screenWidth * 0.025),
					false);

		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			FontActivity.clr_font = Typeface.createFromAsset(getAssets(),
					"fonts/SFCartoonistHand-Bold.ttf");

			super.onCreate(surfaceHolder);
			_holder = surfaceHolder;
			setTouchEventsEnabled(true);
			
			// init must run before snow(), because the flake sizes come from _screenWidth.
			init();
			snow();

		}

		

		@Override
		public void onDestroy() {
			super.onDestroy();
			// The catch covers the case where onSurfaceCreated never ran and viewThread is still
			// null.
			try {
				viewThread.setRunning(false);
			} catch (Exception e) {

			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				// Bitmaps are rebuilt before resuming. resumeThread also resets the start time, so
				// the first elapsed value after a pause leaves out the paused span.
				snow();
				try {
					if (viewThread != null) {
						viewThread.resumeThread();
					}
				} catch (Exception e) {
				}

			} else {
				try {
					if (viewThread != null) {
						viewThread.pauseThread();
					}
				} catch (Exception e) {
					
				}

			}

		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			// A new thread is made each time the surface is created. It draws through _holder, the
			// one stored in onCreate.
			viewThread = new ViewThread(this, _holder);
			try {
				viewThread.setRunning(true);
			} catch (Exception e) {
			}
			try {
				viewThread.start();
			} catch (Exception e) {
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

			// Both branches store the same size. Only _orient differs: 0 when taller than wide, 1
			// otherwise, including square.
			if (width < height) {
				_orient = 0;
				_screenWidth = width;
				_screenHeight = height;

			} else {
				_orient = 1;
				_screenWidth = width;
				_screenHeight = height;

			}

			// Background is rebuilt after the size fields are updated, since it receives this
			// engine. doDraw depends on it being set here first.
			background = new Background(getResources(), this,
					getApplicationContext());
			pointX = (float) (width * .2);
			pointY = (float) (height * .6);

			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			boolean retry = true;
			// stopThread clears both flags and wakes a paused loop. join is then retried until the
			// thread ends, so no frame is drawn after the surface is gone.
			viewThread.stopThread();
			while (retry) {
				try {
					viewThread.join();
					retry = false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

		}

		@Override
		public boolean isVisible() {
			return super.isVisible();
		}

		/**
		 * Recomputes the flake target on every frame. Height 1920 with density 1 (1.25) gives
		 * 1920*0.08*1.25*0.6 = 115 for activity 0 and 192 for activity 1. Any other setting values
		 * keep the previous factor and count. All three lists are animated whatever _activity is.
		 */
		public void animate(long elapsedTime2, SurfaceHolder _sur) {

			if (SettingActivity._density == 0) {
				_snowFactor = 1f;
			} else if (SettingActivity._density == 1) {
				_snowFactor = 1.25f;

			} else if (SettingActivity._density == 2) {
				_snowFactor = 1.5f;

			}
			if (SettingActivity._activity == 0) {
				noofSnow = (int) ((_screenHeight * 0.08 * _snowFactor) * 0.6);

			} else if (SettingActivity._activity == 1) {
				noofSnow = (int) (_screenHeight * 0.08 * _snowFactor);

			}
			synchronized (snow) {
				// At most one batch of two or three flakes is added per frame while size <=
				// noofSnow, so a list can reach noofSnow plus 3.
				if (snow.size() <= noofSnow) {
					if (_screenWidth <= 480) {

						snow.add(new Snow(snow1, this,
								(float) getRandom(0, _screenWidth), 0,
								(float) getRandom(-0.3, 0.3),
								(float) getRandom(0, 0.5),
								(int) getRandom(-1.0, 1.0), getApplicationContext()));
					}
					
					snow.add(new Snow(snow2, this,
							(float) getRandom(0, _screenWidth), 0,
							(float) getRandom(-0.5, 0.3),
							(float) getRandom(0, 0.5),
							(int) getRandom(-1.0, 1.0), getApplicationContext()));

					snow.add(new Snow(snow3, this,
							(float) getRandom(0, _screenWidth), 0,
							(float) getRandom(-0.5, 0.3),
							(float) getRandom(0, 0.5),
							(int) getRandom(-1.0, 1.0), getApplicationContext()));

				}

				for (int i = 0; i < snow.size(); i++) {
					Snow leav = snow.get(i);

					if (!leav.isLeavesOutOfScree()) {
						leav.animate(elapsedTime2);
					} else {
						// The i-- makes the element that shifts into index i get checked in the
						// next pass.
						snow.remove(i--);
					}
				}
			}

			synchronized (snowAccumlate) {
				// This list targets half as many, by integer division: 115 / 2 = 57.
				if (snowAccumlate.size() <= (noofSnow / 2)) {

					
					
					if (_screenWidth <= 480) {

						snowAccumlate.add(new SnowAccumlate(snow1, this,
								(float) getRandom(0, _screenWidth), 0,
								(float) getRandom(-0.5, 0.3),
								(float) getRandom(0, 0.5),
								(int) getRandom(-1.0, 1.0), getApplicationContext()));
					}
					
					snowAccumlate.add(new SnowAccumlate(snow2, this,
							(float) getRandom(0, _screenWidth), 0,
							(float) getRandom(-0.5, 0.3),
							(float) getRandom(0, 0.5),
							(int) getRandom(-1.0, 1.0), getApplicationContext()));

					snowAccumlate.add(new SnowAccumlate(snow3, this,
							(float) getRandom(0, _screenWidth), 0,
							(float) getRandom(-0.5, 0.3),
							(float) getRandom(0, 0.5),
							(int) getRandom(-1.0, 1.0), getApplicationContext()));

				}

				for (int i = 0; i < snowAccumlate.size(); i++) {
					SnowAccumlate leav = snowAccumlate.get(i);

					if (!leav.isLeavesOutOfScree()) {
						leav.animate(elapsedTime2);
					} else {
						snowAccumlate.remove(i--);
					}
				}
			}

			synchronized (snowSeperate) {
				if (snowSeperate.size() <= noofSnow) {

					if (_screenWidth <= 480) {

						// These flakes take their fourth argument from 0.5 to 1.0, where the other
						// lists use 0 to 0.5.
						snowSeperate.add(new SnowSeperate(snow1, this,
								(float) getRandom(0, _screenWidth), 0,
								(float) getRandom(-0.5, 0.3),
								(float) getRandom(0.5, 1.0),
								(int) getRandom(-1.0, 1.0), getApplicationContext()));
					}
					
					snowSeperate.add(new SnowSeperate(snow2, this,
							(float) getRandom(0, _screenWidth), 0,
							(float) getRandom(-0.5, 0.3),
							(float) getRandom(0.5, 1.0),
							(int) getRandom(-1.0, 1.0), getApplicationContext()));

					snowSeperate.add(new SnowSeperate(snow3, this,
							(float) getRandom(0, _screenWidth), 0,
							(float) getRandom(-0.5, 0.3),
							(float) getRandom(0.5, 1.0),
							(int) getRandom(-1.0, 1.0), getApplicationContext()));

				}

				for (int i = 0; i < snowSeperate.size(); i++) {
					SnowSeperate leav = snowSeperate.get(i);

					if (!leav.isLeavesOutOfScree()) {
						leav.animate(elapsedTime2);
					} else {
						snowSeperate.remove(i--);
					}
				}

			}

		}

	

		
		@Override
		public void onTouchEvent(android.view.MotionEvent event) {
			
			// MOVE stores the position in the engine fields. UP stores it in the static eventX1
			// and eventY1.
			if(event.getAction()==MotionEvent.ACTION_MOVE)
			{
				eventX=event.getX();
				eventY=event.getY();
			}
			
			
			if(event.getAction()==MotionEvent.ACTION_UP)
			{
				eventX1=event.getX();
				eventY1=event.getY();
			
			}

			// In activity 0, every touch event of any action adds one snow2 flake at the last MOVE
			// position, which is 0,0 before any move.
			if (SettingActivity._activity == 0) {
				synchronized (snow) {
				snow.add(new Snow(snow2, this,(float) eventX, (float) eventY,
						(float) getRandom(-1.0, 0.5),
						(float) getRandom(0.5, 1.0),
						(int) getRandom(-1.0, 1.0), getApplicationContext()));
				}
			}
			// In activity 1, lifting a finger marks every separate-list flake as touched.
			if (SettingActivity._activity == 1) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					eventX=event.getX();
					eventY=event.getY();
					synchronized (snowSeperate) {
						
						for (int i = 0; i < snowSeperate.size(); i++) {
							snowSeperate.get(i).setTouch(true);

						}
					}
				}
			}

			super.onTouchEvent(event);
			
		

		}



		/**
		 * Returns a uniform value in [min, max), because Math.random is in [0, 1). For example,
		 * (-0.5, 0.3) spans 0.8.
		 */
		double getRandom(double min, double max) {

			return Math.random() * (max - min) + min;
		}




		/**
		 * Layers are painted in order (background, PaintTime, then flakes), so later ones cover
		 * earlier ones. PaintTime is created lazily on the first frame, when a holder is
		 * available.
		 */
		public void doDraw(long elapsedTime, Canvas canvas, SurfaceHolder _sur) {

			background.doDraw(canvas);
			if (pTime == null) {
				pTime = new PaintTime(getResources(), this, getApplicationContext(),_sur);
			}

			synchronized (pTime) {
				pTime.doDraw(canvas);
			}

			// Activity 0 draws the snow and accumulate lists, activity 1 draws the separate list,
			// and any other value draws no flakes.
			if (SettingActivity._activity == 0) {
				synchronized (snow) {

					for (int i = 0; i < snow.size(); i++) {
						snow.get(i).doDraw(canvas);
					}

				}
				synchronized (snowAccumlate) {
					for (int i = 0; i < snowAccumlate.size(); i++) {
						snowAccumlate.get(i).doDraw(canvas);
					}
				}
			}

			if (SettingActivity._activity == 1) {
				synchronized (snowSeperate) {
					for (int i = 0; i < snowSeperate.size(); i++) {
						snowSeperate.get(i).doDraw(canvas);
					}
				}

			}

		}

		

		

		/**
		 * Converts a percentage of the width to pixels, multiplying before dividing so only the
		 * result is truncated. For example, 1080 * 25 / 100 = 270.
		 */
		public int scaleX(int proportion) {
			return (_screenWidth * proportion) / 100;
		}

		public int scaleY(int proportion) {
			return (_screenHeight * proportion) / 100;
		}

	}

}
