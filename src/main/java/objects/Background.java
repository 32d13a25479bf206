/*
 * Draws a full-screen background bitmap for the wallpaper engine, picking the landscape or
 * portrait image from the engine's orientation flag. The constructor decodes the images at index 0
 * and scales both to the engine's screen size at that moment. Each doDraw first compares the held
 * index with the background choice saved in Preferences. It decodes and rescales both images only
 * when the two differ, so an unchanged choice costs no decoding per frame.
 */
package objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.mivivel.lovely_valentine.GalleryActivity;
import com.mivivel.lovely_valentine.Preferences;
import com.mivivel.lovely_valentine.R;
import com.mivivel.lovely_valentine.ValentineWallpaper;

public class Background {
	
	private Integer[] mImageIds = {
			R.drawable.girl_nd_boy_filter, 
	} ;
	
	/**
	 * Indexed by the same pos as mImageIds, so the two arrays must stay the same length and in
	 * matching order.
	 */
	private Integer[] mImageIdsLandspace = {
			R.drawable.girl_boy_land_filter, 
	} ;
	
	int viewBackgroundImageName, pos = 0;
	
	
	boolean flag_check=false;
	
	private Resources res;
	
	Preferences preferences;
	
	private Bitmap bgBitmap;
	private Bitmap bgBitmapLandspace; 
	
	ValentineWallpaper.ValentineEngine engine;

	Context cont;
	
	GalleryActivity mm;
	
	int temp;
	
	public Background(Resources res, ValentineWallpaper.ValentineEngine engine, Context con) {
		
		this.engine = engine;
		
		this.res = res;
		
		preferences=new Preferences(con);
		

		bgBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, mImageIds[pos].intValue()),
				engine._screenWidth, engine._screenHeight, false);
		
		bgBitmapLandspace = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, mImageIdsLandspace[pos].intValue()),
				engine._screenWidth, engine._screenHeight, false);
		
	}
	
	
	public void doDraw(Canvas canvas) {

		// reload the bitmaps when the chosen background has changed
		if(pos != preferences.getChose_Background()){
				
			pos = preferences.getChose_Background();

			bgBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, mImageIds[pos].intValue()),
					engine._screenWidth, engine._screenHeight, false);

			bgBitmapLandspace = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, mImageIdsLandspace[pos].intValue()),
					engine._screenWidth, engine._screenHeight, false);
		
		}
        // Orientation 1 draws the landscape image and 0 the portrait one; any other value draws no
        // background at all.
        if (engine._orient == 1) {
        	canvas.drawBitmap(bgBitmapLandspace, 0, 0, null); 
        	
        } else if (engine._orient == 0) {
        	 canvas.drawBitmap(bgBitmap, 0, 0, null);
        }
	}
	
}
