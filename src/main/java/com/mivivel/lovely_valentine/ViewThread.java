/*
 * Runs the render loop while run is set: it locks the holder's canvas, has the engine animate and
 * draw with the milliseconds since the last frame, then posts the canvas. pauseThread sets a flag
 * that makes the loop wait on this thread's monitor, and resumeThread and stopThread clear it and
 * notify. setRunning(true) must come before start, or the loop exits at once.
 */
package com.mivivel.lovely_valentine;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class ViewThread extends Thread {

	ValentineWallpaper.ValentineEngine valentineEngine;
	private boolean wait;
	private boolean run;
	private SurfaceHolder mHolder;
	private long mStartTime = System.currentTimeMillis();
	private long mElapsed;
	Canvas c;
	
	public ViewThread(ValentineWallpaper.ValentineEngine valentineEngine, SurfaceHolder holder) {
		super();
		this.valentineEngine = valentineEngine;
		mHolder = holder;
	}

	public void pauseThread() {
		wait = true;
	}

	public void resumeThread() {
		wait = false;
		mStartTime = System.currentTimeMillis();
		synchronized (this) {
			notify();
		}
	}

	public void setRunning(boolean run) {
		this.run = run;
	}

	public void stopThread() {
		run = false;
		wait = false;
		synchronized (this) {
			notify();
		}
	}

	public boolean isRun() {
		return run;
	}

	@Override
	public void run() {

		while (run) {

			synchronized (this) {
				// The pause flag is checked only at the top of each pass, so a pause takes effect
				// after the current frame.
				if (wait) {
					try {
						wait();
					} catch (Exception e) {
					}
				}
			}
			try {
				c = mHolder.lockCanvas();
			} catch (Exception e) {
			}
			// One more lock attempt is made when the first returns null. If it throws, the frame
			// is skipped.
			if (c == null)
				try {
					c = mHolder.lockCanvas();
				} catch (Exception e) {
					continue;
				}
			if (c != null) {
				mElapsed = System.currentTimeMillis() - mStartTime;
				mStartTime = System.currentTimeMillis();
				try {
					valentineEngine.animate(mElapsed, mHolder);
				} catch (Exception e) {
				}

				try {
					valentineEngine.doDraw(mElapsed, c, mHolder);
				} catch (Exception e) {
				}

				try {
					mHolder.unlockCanvasAndPost(c);
				} catch (Exception e) {
				}
			}

		}
	}

}
