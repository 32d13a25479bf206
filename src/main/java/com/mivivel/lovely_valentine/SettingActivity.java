/*
 * Builds the settings screen for the heart animation. onCreate starts an interstitial ad load,
 * adds a bottom banner, looks up the option rows and labels from setting_screen, gives the labels
 * a shared asset font, and counts this visit in Preferences. Each row then either opens a dialog
 * or starts another screen: gallery, font, heart type or quotes. Dialog picks go both to a public
 * static field and, for the list dialogs, to Preferences, so the static copy is shared across the
 * process rather than held per instance. rateDialogBox and whatsappInstalledOrNot are helpers for
 * a rating prompt and the share button.
 */
package com.mivivel.lovely_valentine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class SettingActivity extends Activity {
		public TextView SettingTextObj;
		public TextView SettingTextfont;
		public TextView SettingTextcolor;
		public RelativeLayout speed_Seekbar_layout;
		public RelativeLayout choose_background;
		public RelativeLayout choose_font;
		public RelativeLayout choose_color;
		public RelativeLayout choose_typesnow;
		public TextView BackgroundTextObj;
		public RelativeLayout activity_snow;
		public TextView activity_snowText;
		public RelativeLayout _densitysnow;
		public TextView _densitysnowText;
		public TextView _choosebackText;
		public RelativeLayout _lover;
		public RelativeLayout _position;
		public RelativeLayout _quotes;
		public TextView _positionText;
		public TextView _quotesText;
		public TextView _loverText;
		public RelativeLayout fblike;
		public TextView fblikeText;
	public TextView Settingsnow;
	/**
	 * tf is loaded from assets in onCreate and kept static, so the Typeface object outlives this
	 * activity instance.
	 */
	public static Typeface tf, tf1;
	/**
	 * Starts as white and is replaced only by the Ok button of the color picker. The value
	 * includes whatever alpha the slider was set to.
	 */
	public static int color=Color.WHITE;
	/**
	 * Default text is LOVE. The name dialog replaces it with the typed text, or with a single
	 * space when the field is left empty.
	 */
	public static String name = "LOVE";
	public static int Seekbar_valueInt;
	/**
	 * _speed, _density and _activity take the index chosen in their dialogs: 0 to 2 for speed and
	 * density, 0 or 1 for touch action. Each is set alongside the same value in Preferences.
	 */
	public static int _speed;
	public static int _density;
	public static int _activity;
	static String clr_name;
	static boolean check = true;
	public Preferences preferences;
	/**
	 * The field initializer captures the activity itself, which then serves as the Context for
	 * Preferences and for the color picker.
	 */
	Context cont=this;
	 StartAppAd startAppAd;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_screen);
		//startapp reference variable
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
	 		 // The interstitial loads asynchronously. The listener shows it only if
	 		 // AppRunningBoolean.isAppOnForeground reports the app in front when the ad arrives.
	 		 startAppAd = new StartAppAd(this);
	 		 startAppAd.loadAd(new AdEventListener() {
	 	            @Override
	 	            public void onReceiveAd(Ad ad) {
	 	            	boolean status=AppRunningBoolean.isAppOnForeground(SettingActivity.this);
	 	            	if(status)
	 	            	 startAppAd.showAd();
	 	            }

	 	            // A failed load is ignored, so the screen works without the interstitial.
	 	            @Override
	 	            public void onFailedToReceiveAd(Ad ad) {
	 	            }
	 	        });
		
	 		//admob banner at the bottom of the screen
	 		Window window = this.getWindow();
		    // The banner sits in its own RelativeLayout with bottom gravity and is added over the
		    // content view through the window, so setting_screen needs no slot for it.
		    RelativeLayout adsLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams adsLayoutParams = new RelativeLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT, AdView.LayoutParams.MATCH_PARENT);
			adsLayout.setGravity(Gravity.BOTTOM);
		    AdView adView = new AdView(this);
		    AdSize adSize = AdSize.BANNER; 
		    adView.setAdSize(adSize);
		    adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		    adsLayout.addView(adView);
        	window.addContentView(adsLayout,adsLayoutParams);
        	
        Handler handler = new Handler(); 
        Runnable runnable = new Runnable() { 
            public void run() { 
                   
            } 

       }; 

       handler.postDelayed(runnable, 50); 
		
		// Every id looked up here must exist in setting_screen with the cast type. A missing id
		// gives null, and the setTypeface or setOnClickListener calls below then throw
		// NullPointerException.
		fblike = (RelativeLayout) findViewById(R.id.imageView6);
		speed_Seekbar_layout = (RelativeLayout) findViewById(R.id.SpeedSeekbarId);
		choose_font = (RelativeLayout) findViewById(R.id.fontid);
		choose_color = (RelativeLayout) findViewById(R.id.colorid);
		choose_typesnow=(RelativeLayout) findViewById(R.id.snowid);
		activity_snow=(RelativeLayout) findViewById(R.id.snowTest);
		_densitysnow=(RelativeLayout) findViewById(R.id.densitysnow);
		choose_background=(RelativeLayout) findViewById(R.id.gallery);
		_lover=(RelativeLayout)findViewById(R.id.lover);
		_position=(RelativeLayout)findViewById(R.id.position);
		_quotes=(RelativeLayout)findViewById(R.id.position);
		SettingTextObj = (TextView) findViewById(R.id.settingspeedTxtViewId);
		SettingTextfont = (TextView) findViewById(R.id.font);
		SettingTextcolor = (TextView) findViewById(R.id.color);
		Settingsnow=(TextView)findViewById(R.id.snowtype);
		activity_snowText = (TextView) findViewById(R.id.snowText);
		_densitysnowText=(TextView) findViewById(R.id.densitysnowText);
		_choosebackText=(TextView) findViewById(R.id.galleryText);
		_loverText=(TextView) findViewById(R.id.lovername);
		_positionText=(TextView) findViewById(R.id.positionText);
		_quotesText=(TextView) findViewById(R.id.positionText);
		fblikeText=(TextView) findViewById(R.id.fbtextview);
		
		// The font file is read on each onCreate and applied to each settings label below.
		tf = Typeface.createFromAsset(getAssets(), "fonts/copperplate_gothic_light.ttf");
		SettingTextObj.setTypeface(tf);
		SettingTextfont.setTypeface(tf);
		SettingTextcolor.setTypeface(tf);
		Settingsnow.setTypeface(tf);
		activity_snowText.setTypeface(tf);
		_densitysnowText.setTypeface(tf);
		_choosebackText.setTypeface(tf);
		_loverText.setTypeface(tf);
		_positionText.setTypeface(tf);
		_quotesText.setTypeface(tf);
		
		// Both buttons are cast to ImageButton, so these ids must be ImageButton views in the
		// layout; moreapp only needs to be an ImageView.
		ImageView whatsappBtn = (ImageButton) findViewById(R.id.whatsappBtn);
		ImageView shareBtn = (ImageButton) findViewById(R.id.shareBtn);
		ImageView moreapp=(ImageView)findViewById(R.id.moreapp);
		
		// Each creation of this screen adds one to the stored rate-this-app count; for example, a
		// stored 3 becomes 4.
		preferences=new Preferences(cont);
		int count=preferences.getRateThisAppCount();
		count=count+1;
		preferences.setRateAppCount(count);
		
		speed_Seekbar_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The initially checked item comes from getSpeed_controler, so it should be an
				// index from 0 to 2. Picking Medium stores 1 in both _speed and Preferences.
				final String[] name = {"Low", "Medium", "High"};
				AlertDialog.Builder builder = new AlertDialog.Builder( SettingActivity.this);
				builder.setTitle("Customize Speed of Hearts");
				builder.setSingleChoiceItems(name, preferences.getSpeed_controler(), new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int item) {
				    	_speed=item;
				        // The items are compared against the same array, so exactly one branch
				        // matches and the stored value always equals item.
				        if (name[item].equals(name[0]))
				         { 
				         	preferences.setSpeed_controler(0);
				         }
				       else if (name[item].equals(name[1])) 
				        {   
				        	preferences.setSpeed_controler(1);
				        } 
				       else if (name[item].equals(name[2])) 
				        {    
				        	preferences.setSpeed_controler(2);
				        }
				       // Dismissing inside the item click applies the choice at once, with no
				       // separate OK button.
				       dialog.dismiss();
				    }
				});
				AlertDialog alert = builder.create();
				alert.show();			
			}
		});
		
		choose_background.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent (SettingActivity.this,GalleryActivity.class));
			}
		});
		
		choose_font.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,FontActivity.class));
				
			}
		});
		
		//color selection.....................
		
		choose_color.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker starts at red. Only Ok copies d.getColor() into the static color, so
				// Cancel, back or tapping outside keeps the previous value.
				ColorPickerDialog d = new ColorPickerDialog(cont, Color.RED);
			    // With the alpha slider shown, the stored color can carry transparency in its top
			    // byte.
			    d.setAlphaSliderVisible(true);
				d.setButton("Ok", new DialogInterface.OnClickListener() {
	 		   public void onClick(DialogInterface dialog, int which) {
	               color= d.getColor();
	 		   }
	 		
	 		});
	         d.setButton2("Cancel", new DialogInterface.OnClickListener() {
	 		   public void onClick(DialogInterface dialog, int which) {
	 		        
	 		   }
	         });
	         d.show();
	     
			}
		});
		
		
		choose_typesnow .setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,SnowActivity.class));
				
			}
		});
		
		activity_snow .setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Index 0 or 1 is written through setTouch_action. The initially checked item
				// is read back from the same getter.
				final String[] name = {"Accumulate Theme", "Disperse Theme"};
				AlertDialog.Builder builder = new AlertDialog.Builder( SettingActivity.this);
				builder.setTitle("Customize Touch Action Of Snow");
				builder.setSingleChoiceItems(name, preferences.getTouch_action(), new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int item) {
				    	_activity=item;
				        if (name[item].equals(name[0]))
				         { 
				         	preferences.setTouch_action(0);
				         }
				       else if (name[item].equals(name[1])) 
				        {   
				        	preferences.setTouch_action(1);
				        } 
				       dialog.dismiss();
				    }
				});
				AlertDialog alert = builder.create();
				alert.show();
				
				
			}
		});
		_densitysnow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// _density and the preference keep the picked index, 0 to 2, so the dialog opens
				// with the saved level already checked.
				final String[] name = {"Low", "Medium", "high"};
				AlertDialog.Builder builder = new AlertDialog.Builder( SettingActivity.this);
				builder.setTitle("Customize Density of Hearts");
				builder.setSingleChoiceItems(name, preferences.getDensity_controler(), new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int item) {
				    	_density=item;
				        if (name[item].equals(name[0]))
				         { 
				         	preferences.setDensity_controler(0);
				         }
				       else if (name[item].equals(name[1])) 
				        {   
				        	preferences.setDensity_controler(1);
				        } 
				       else if (name[item].equals(name[2])) 
				        {    
				        	preferences.setDensity_controler(2);
				        }
				       
				       dialog.dismiss();
				    }
				});
				AlertDialog alert = builder.create();
				alert.show();
				
				
			}
		});
		_lover.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // A new EditText is made on every click, so the dialog opens empty and shows LOVE
                // only as a hint.
                final EditText input=new EditText(SettingActivity.this);
				
				AlertDialog.Builder alertbox=new AlertDialog.Builder(SettingActivity.this);
				alertbox.setMessage("Enter Your Soulmate Name");
				alertbox.setView(input);
				input.setHint("LOVE");
				alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// An empty entry stores a single space; for example, pressing Yes with
						// nothing typed sets name to " ". Any other text, including text that is
						// only spaces, is stored as typed.
						int strlen=String.valueOf(input.getText()).length();
						if(strlen==0)
						{
							name=" ";
						}
						else
						{
						name= String.valueOf(input.getText());
						
						
						}
					}
				});
				// No leaves name unchanged.
				alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
					}
				});
				alertbox.show(); 
				
				
			}
		});
		_position.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,QuotesActivity.class));
				
			}
		});
		_quotes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,QuotesActivity.class));
				
			}
		});
		
		//facebook like page
		
			fblike.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // The page opens in whichever app handles ACTION_VIEW for the URL. startActivity
				 // throws ActivityNotFoundException if none does.
				 String moreappurl="https://www.facebook.com/examplepage";
	        	 Intent intent=new Intent(Intent.ACTION_VIEW);
	        	 intent.setData(Uri.parse(moreappurl));
	        	 startActivity(intent);
				
			}
		});
		
		shareBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Wrapping the intent in createChooser shows the app picker every time, even if
				// the user set a default for plain-text sharing.
				Intent intent = new Intent(Intent.ACTION_SEND); 
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, "Hi Guys!!! get the amazing wallpapers with impressive graphics and features, simply from Play Store..Download this app for free at  https://play.google.com/store/apps/details?id=com.mivivel.lovely_valentine");
				startActivity(Intent.createChooser(intent, "Share via"));
			}
		});
		
		whatsappBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// If the package is absent, the user gets a toast and the store listing for it
				// instead of a share sheet.
				boolean installed = whatsappInstalledOrNot();
				if (!installed) 
				{
					Toast.makeText(SettingActivity.this, "Whatsapp Application is not installed",Toast.LENGTH_LONG).show();
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));
				} 
				else
				{
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				String shareBody = "Hi Guys!!! get the amazing wallpapers with impressive graphics and features, simply from Play Store..Download this app for free at  https://play.google.com/store/apps/details?id=com.livewallpaper.flyinghearts.freeromance";
				// setPackage narrows the intent to that one app, so the chooser offers only it.
				waIntent.setPackage("com.whatsapp");
				if (waIntent != null) 
				{
					waIntent.putExtra(Intent.EXTRA_TEXT, shareBody); 
					startActivity(Intent.createChooser(waIntent, "Share with"));
				} 
				}
			}
		});
		
		moreapp.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				 // The more-apps page is opened the same way as the social page above, through
				 // ACTION_VIEW.
				 String moreappurl="http://moreapps.example/webmoreapp/wallpaper/latestWallpapers.php?packagename=com.common.livewallpaper";
	        	 Intent intent=new Intent(Intent.ACTION_VIEW);
	        	 intent.setData(Uri.parse(moreappurl));
	        	 startActivity(intent);
				
				
			}
		});
	}
			
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity explicitly, then still passes the event to super, whose
		// default handling of back also finishes an Activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			finish(); }
			
		return super.onKeyDown(keyCode, event);
	}

/**
 * Shows a three-button rating prompt. Need Improvement and Love It both set the rate-this-app
 * preference to true before leaving for mail or the store. Later only closes the dialog and this
 * activity and leaves the flag unchanged.
 */
public void rateDialogBox() {
	
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	
	alertDialogBuilder.setTitle("How many stars for me?");
			
			// set dialog message
			alertDialogBuilder
				.setMessage("Please Rate  !!")
				.setCancelable(true)
				.setPositiveButton("Later",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						
						dialog.cancel();
						// Later finishes this activity as well, not only the dialog.
						finish();
						
					}
				  })
				.setNegativeButton("Need Improvement",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
						
						preferences.setRateThisAppPref(true);
						
						// Opens a mail composer through a chooser, prefilled with recipient,
						// subject and body text.
						Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				        emailIntent.setType("plain/text");
				        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
				        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for Love At Night :");
				        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your feedback");
				        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				        
						
					}
				})
				.setNeutralButton("Love It",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
						preferences.setRateThisAppPref(true);
						// A market: URI needs a store app to handle it. With none installed,
						// startActivity throws ActivityNotFoundException.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mivivel.lovely_valentine")));
						
					}
				});
			
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			
			// show it
			alertDialog.show();
		}

//...........whatsappInstalledOrNot .........

 private boolean whatsappInstalledOrNot() 
 {
 // getApplicationInfo throws NameNotFoundException when the package is not installed, so reaching
 // the next line means it is present. Flags 0 ask for no extra data.
 boolean app_installed = false;
 try {
 PackageManager pm = getPackageManager();
 pm.getApplicationInfo("com.whatsapp", 0);
 app_installed = true;
 } catch (PackageManager.NameNotFoundException e) {
 // whatsapp app not installed
 app_installed = false;
 }
 return app_installed;
 }
 
}
