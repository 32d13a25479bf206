/*
 * Lets the user pick a background image from a Gallery strip of scaled thumbnails. A tap shows the
 * full image in the preview ImageView and saves its index through Preferences, and QuotesActivity
 * later uses that index for its background. The tap also records the index in the static
 * wallpaper_position and sets flag_check. The inner ImageAdapter reads the same mImageIds array,
 * so gallery positions and stored indexes refer to the same entries.
 */
package com.mivivel.lovely_valentine;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

public class GalleryActivity extends Activity{
	public Gallery gal_vi;
    /**
     * Indexes into this array are saved and later used by QuotesActivity, so that class must list
     * the same resources in the same order.
     */
    private  Integer[] mImageIds ={R.drawable.girl_nd_boy_filter};
    Preferences preferences;
    ImageView iv;
    /**
     * Being static, these values last for the whole process rather than one activity instance, and
     * each tap sets flag_check back to true.
     */
    public static boolean flag_check=true; 
    public static int wallpaper_position;
    
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_screen);
		gal_vi =(Gallery) findViewById(R.id.gallery_view);
		preferences=new Preferences(getApplicationContext());
		iv=(ImageView) findViewById(R.id.image_view);
		
		
		gal_vi.setAdapter(new ImageAdapter(this));
		try {
			
			gal_vi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				

				@Override
			
				public void onItemClick(AdapterView<?> parent, View arg1, int position,
						long id) {
					
					// The gallery position is used directly as an index into mImageIds, which
					// works because the adapter count is that array's length.
					wallpaper_position=position;
					flag_check=true;
					iv.setImageResource(mImageIds[wallpaper_position]);
					preferences.setChose_Background(position);	
					Toast.makeText(GalleryActivity.this, "Thanks,Theme has been changed",
						Toast.LENGTH_SHORT).show();
	}
	
});
		} catch (Exception e) {
		}

	}
	    

	    public class ImageAdapter extends BaseAdapter 
	    {
	     /**
	      * Resource id of the themed gallery item background, or 0 if the HelloGallery style does
	      * not define one.
	      */
	     int mGalleryItemBackground;
	     private Context mContext;

	     

	        public ImageAdapter(Context c) 
	        {
	            mContext = c;
	            // Reads galleryItemBackground from the current theme. The TypedArray is recycled
	            // once the id has been copied out.
	            TypedArray attr = mContext.obtainStyledAttributes(R.styleable.HelloGallery);
	            mGalleryItemBackground = attr.getResourceId(R.styleable.HelloGallery_android_galleryItemBackground, 0);
	            attr.recycle();
	        }

	        public int getCount() 
	        {
	            return mImageIds.length;
	        }

	        public Object getItem(int position) {
	            return position;
	        }

	        public long getItemId(int position) {
	            return position;
	        }

	        public View getView(int position, View convertView, ViewGroup parent) 
	        { 
	        	
	            ImageView iView = new ImageView(mContext);
	              
		            // Decodes the full-size resource and scales it to a 150 by 100 thumbnail
		            // without filtering. The layout params below use the same size, so each cell
		            // matches its bitmap.
		            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mImageIds[position]);
		            Bitmap newImage = Bitmap.createScaledBitmap(bitmap, 150, 100, false);
		             
		          iView.setImageBitmap(newImage);
		            iView.setLayoutParams(new Gallery.LayoutParams(150, 100));
		            iView.setBackgroundResource(mGalleryItemBackground);
	           
	            
	            return iView;
	        }
	 }   
 
 }
