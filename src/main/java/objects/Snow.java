/*
 * Moves and draws one falling flake bitmap. Each animate call reads the speed setting from
 * Preferences and adds it to y along with the flake's own vertical speed and an extra step that
 * grows with screen width. It then shifts x by the horizontal speed and runs checkBorder. The
 * caller draws with doDraw and asks isLeavesOutOfScree whether to drop the flake.
 */
package objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mivivel.lovely_valentine.Preferences;
import com.mivivel.lovely_valentine.ValentineWallpaper;

public class Snow {
	private float leaveX, leaveY;

	private float speedX, speedY, _direction;

	public ValentineWallpaper.ValentineEngine engine;

	boolean checkBorder;
	
	private float speedSetting;

	Resources res;

	Bitmap leaf_bitmap;
	
	public Preferences pre ;

	public Snow(Bitmap leaf_bitmap, ValentineWallpaper.ValentineEngine engine, float leaveX,
			float leaveY, float speedX, float speedY, float direction, Context con) {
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

			leaveY = (float) (leaveY + (speedY +speedSetting +1.2));

		} else if (engine._screenWidth >= 800) {

			leaveY = (leaveY + (speedY + speedSetting + 2.0f)) ;
		}

		leaveX = (leaveX + (speedX));

		checkBorder();

	}

	/**
	 * The flag is set below the bottom, past the right edge or above the top, and is never cleared
	 * here, so once out a flake stays out.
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
