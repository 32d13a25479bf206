/*
 * Keeps one flake bitmap moving down the screen and reports when it leaves. animate adds three
 * amounts to y: the flake's vertical speed, the speed setting read from Preferences on each call
 * and a width-dependent extra. It adds the horizontal speed to x, then updates a sticky
 * out-of-screen flag that isLeavesOutOfScree returns. doDraw paints the bitmap at the current
 * position.
 */
package objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mivivel.lovely_valentine.Preferences;
import com.mivivel.lovely_valentine.ValentineWallpaper;

public class SnowAccumlate {

	private float leaveX, leaveY;

	private float speedX, speedY, _direction;

	public ValentineWallpaper.ValentineEngine engine;

	boolean checkBorder;
	
	private float speedSetting;
	Resources res;

	Bitmap leaf_bitmap;
	
	public Preferences pre ;
	
	public SnowAccumlate(Bitmap leaf_bitmap, ValentineWallpaper.ValentineEngine engine, float leaveX,
			float leaveY, float speedX, float speedY, float direction,
			Context con) {

		this.leaf_bitmap = leaf_bitmap;
		this.engine = engine;
		this.leaveX = leaveX;
		this.speedX = speedX;
		this.speedY = speedY;
		this.leaveY = leaveY;
		this._direction = direction;
		pre=new Preferences(con);
	}

	public void doDraw(Canvas canvas) {

		canvas.drawBitmap(leaf_bitmap, leaveX, leaveY, null);

	}

	

	public void animate(long elapsedTime) {
		
		speedSetting = pre.getSpeed_controler();

		if (_direction == 0.0f) {
			_direction = -1.0f;
		}

		// fall faster on wider screens
		if (engine._screenWidth < 320) {

			leaveY = leaveY + (speedY + speedSetting);

		} else if (engine._screenWidth >= 320 && engine._screenWidth < 800) {

			leaveY = (float) (leaveY + (speedY + speedSetting + 1.2));
		}else if(engine._screenWidth >= 800){
			
			leaveY = leaveY + (speedY + speedSetting + 2.0f);
			
		}

		leaveX = (leaveX + (speedX));

		checkBorder();

	}

	/**
	 * Only the bottom, right and top edges are tested, and once set the flag stays true for the
	 * life of the object.
	 */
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

}
