/*
 * Moves one flake that also reacts to touch. When the flag set through setTouch is off, animate
 * moves the flake by its own speeds plus the speed setting from Preferences. When it is on, each
 * call pushes the flake away from the engine's eventX and eventY point while it lies within a
 * radius of engine.scaleX(50). Leaving that radius clears the flag, so normal falling resumes on
 * the next call. A sticky flag marks when the flake has left the screen.
 */
package objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mivivel.lovely_valentine.Preferences;
import com.mivivel.lovely_valentine.ValentineWallpaper;

public class SnowSeperate {
	
	private float leaveX, leaveY;

	private float speedX, speedY, _direction;

	public ValentineWallpaper.ValentineEngine engine;

	boolean checkBorder;

	// touch
	private float radius;
	private float degree;
	boolean touchOcure;
	
	private float speedSetting;
	Resources res;

	Bitmap leaf_bitmap;
	
	public Preferences pre ;

	public	SnowSeperate(Bitmap leaf_bitmap, ValentineWallpaper.ValentineEngine engine, float leaveX,
			float leaveY, float speedX, float speedY, float direction,
			Context con) {

		this.leaf_bitmap = leaf_bitmap;
		this.engine = engine;
		this.leaveX = leaveX;
		this.speedX = speedX;
		this.speedY = speedY;
		this.leaveY = leaveY;
		this._direction = direction;
		this.radius = engine.scaleX(50);
		pre=new Preferences(con);
	}

	public void doDraw(Canvas canvas) {

		canvas.drawBitmap(leaf_bitmap, leaveX, leaveY, null);

	}

	public void animate(long elapsedTime) {
		
		speedSetting = pre.getSpeed_controler();

		// While touched the normal fall is skipped, so the push is the only motion.
		if (!isTouchOcure()) {

			if (_direction == 0.0f) {
				_direction = -1.0f;
			}

			leaveY = leaveY + (speedY + speedSetting);
			leaveX = (leaveX + (speedX));

			if (degree > 360) {

				degree = 0 ;

			}

		}

		// For example, with a radius of 50 and a speed setting of 1, a flake at (100, 100) and a
		// touch at (120, 130) are about 36 apart, so the flake, lying up and left of the touch,
		// moves to (97.5, 98.5).
		if (isTouchOcure()) {

			// push the flake away from the touch point while it is within the radius
			float xdiff = (float) (engine.eventX - leaveX);
			float ydiff = (float) (engine.eventY - leaveY);

			float xSqu = (float) Math.pow(xdiff, 2);
			float ySqu = (float) Math.pow(ydiff, 2);

			float dist = (float) Math.sqrt(xSqu + ySqu);

			if (dist < radius) {

				// Strict comparisons mean a flake exactly level with the touch point on either
				// axis matches no branch and stays put for that call while still inside the
				// radius.
				if ((leaveX < engine.eventX) && (leaveY < engine.eventY)) {

					leaveX = (float) (leaveX +(-(1.5 + speedSetting)));
					leaveY = (float) (leaveY +(-(0.5 + speedSetting)));

				}

				if ((leaveX < engine.eventX) && (leaveY > engine.eventY)) {

					leaveX = (float) (leaveX +(-(1.5 + speedSetting)));
					leaveY = (float) (leaveY +0.5);

				}

				if ((leaveX > engine.eventX) && (leaveY < engine.eventY)) {

					leaveX = (float) (leaveX + (1.5 + speedSetting));
					leaveY = (float) (leaveY + (-(0.5 +speedSetting)));

				}

				if ((leaveX > engine.eventX) && (leaveY > engine.eventY)) {

					leaveX = (float) (leaveX + (2.5 + speedSetting));
					leaveY = (float) (leaveY + (1.5 +  speedSetting));

				}

			} else {

				setTouch(false);

			}

		}

		checkBorder();

	}

	void checkBorder() {

		if (leaveY > engine._screenHeight) {

			checkBorder = true;

		}

		if (leaveX > engine._screenWidth) {

			checkBorder = true;

		}

		if (leaveY < 0) {

			checkBorder = true;

		}

	}

	public boolean isLeavesOutOfScree() {

		return checkBorder;

	}
	
	public boolean isTouchOcure(){
		
		return touchOcure;
		
	}
	
	public void setTouch(boolean touch){
		
		touchOcure = touch ;
		
	}

}
