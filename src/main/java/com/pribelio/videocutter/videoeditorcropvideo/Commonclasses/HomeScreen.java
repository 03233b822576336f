/*
 * Main menu activity. onCreate wires the menu tiles and six promoted-app slots to onClick, records
 * screen size and storage path in AppState, counts online launches to decide on a rate dialog,
 * schedules a daily broadcast alarm, requests an interstitial and fetches the promotion feed with
 * Volley. showPromotedApps turns the feed into three parallel lists (names, image URLs, package
 * names), and index i of these lists drives slot i both for display and for the tap that opens
 * that app's store page. onResume reads the AppState flags showRateDialog and showInterstitial to
 * reshow the rate dialog or sometimes load another interstitial. The back button opens AdScreen
 * when online and asks for exit confirmation when offline.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pribelio.videocutter.videoeditorcropvideo.FileChooserActivity;
import com.pribelio.videocutter.videoeditorcropvideo.MainActivity;
import com.pribelio.videocutter.videoeditorcropvideo.MyWork;
import com.pribelio.videocutter.videoeditorcropvideo.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreen extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Replaced by a new instance on each loadInterstitialAd call.
	 */
	public InterstitialAd interstitialAd;
	private AdView mAdView;
	/**
	 * Static and reassigned in every onCreate, so it holds the ExitMessageHandler of the most
	 * recently created HomeScreen.
	 */
	public static Handler handler;

	LinearLayout cameraFrame, galleryFrame, moreFrame, settingFrame, rateFrame;
	LinearLayout shareFrame;
	LinearLayout  myCollectionFrame;
	LinearLayout app11Frame, app12Frame, app13Frame, app21Frame, app22Frame,
			app23Frame, app31Frame, app32Frame, app33Frame;
	LinearLayout adFrame;

	ImageView image11View, image12View, image13View, image21View, image22View,
			image23View;
	TextView text11View, text12View, text13View, text21View, text22View,
			text23View;

	private String permissionTag = "Marshmallow Permission";
	/******************* Load Interstitial Ad ************************/
	Random random = new Random();
	/**
	 * Holds the last draw from random; onClick and onResume use it so that only some calls load an
	 * interstitial.
	 */
	int randomValue = 0;
	/************* Rate Us Data ********************/
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * The online launch count, read from and written back to MyPreferences in onCreate; onResume
	 * also uses it to cap how long the rate dialog can reappear.
	 */
	long openCount = 0;
	boolean isRated = false;
	/**
	 * Set from isNetworkAvailable in each onCreate; because it is static, it keeps the latest
	 * value across instances.
	 */
	public static boolean isOnline;
	AppState appState = AppState.getInstance();

	/* App Store */

	ImageView[] appImageViews = new ImageView[6];
	TextView[] appTextViews = new  TextView[6];
	String[] appTitles = new String[6];

	/* JSON array */
	ArrayList imageUrls = new ArrayList();
	/**
	 * appNames, imageUrls and appUrls are appended together by showPromotedApps, so one index
	 * gives the name, icon and package of the same promoted app.
	 */
	ArrayList appNames = new ArrayList();
	ArrayList appUrls = new ArrayList();
	/**
	 * Created only when onCreate finds a network, so it can stay null; onDestroy checks for that
	 * before stopping it.
	 */
	RequestQueue rQueue;

	private String categoryUrl = "http://www.promo-feed.example/Adminpanel/CategoryJson.php?category";
	private String productUrl = "http://www.promo-feed.example/Adminpanel/CategoryJson.php?product&id=";
	/**
	 * Prefix joined with each feed entry's image field to build that entry's icon URL.
	 */
	String imageBaseUrl = "http://www.promo-feed.example/Adminpanel/image/";
	private String adsUrl="http://www.promo-feed.example/Adminpanel/CategoryJson.php?adz"; 
	private String playStoreUrl = "https://play.google.com/store/apps/details?id=";

	private int slotNumber=3;
	/**
	 * Only feed entries whose sloatid equals this value are accepted.
	 */
	int adSlotId=9;

	// Fills the six promoted-app slots from the JSON feed; slots without data are hidden.
	static void showPromotedApps(HomeScreen screen, String jsonString) {
		// A malformed array, or an entry lacking url, sloatid, name or image, throws JSONException
		// into the outer catch. That skips the slot loop entirely and leaves the entries accepted
		// so far in the lists, with no slot updated.
		try {
			JSONArray entries = new JSONArray(jsonString);
			for (int i = 0; i < entries.length(); i++) {
				JSONObject obj = entries.getJSONObject(i);
				// Entries that point at this app's own package are skipped.
				if (!obj.getString("url").equals(screen.getPackageName())) {
					if(obj.getInt("sloatid") == screen.adSlotId){ 
						// Apps already installed on the device are skipped, so the lists hold only
						// promotions the user does not yet have.
						if(!screen.isPackageInstalled(obj.getString("url"))){
							screen.appNames.add(obj.getString("name"));
							screen.imageUrls.add(screen.imageBaseUrl+ obj.getString("image"));
							screen.appUrls.add(obj.getString("url"));
						}
					}
				}
			}
			// Always walks all six slots. With four accepted entries, slots 0 to 3 get an icon and
			// a name, while get(4) and get(5) throw IndexOutOfBoundsException and the catch below
			// hides slots 4 and 5.
			for (int i = 0; i < 6; i++) {
				try {
					ImageView appImageView = screen.appImageViews[i];
					String imageUrl = (String) screen.imageUrls.get(i);
					// The target size is a square a fifth of the screen width, e.g. 216 by 216 px
					// on a 1080 px wide screen.
					int width = AppState.screenWidth / 5;
					int height = AppState.screenWidth / 5;
					// The inner try blocks stop a failing image load or text update from reaching
					// the outer catch, which would hide the whole slot.
					try {
						Picasso
								.with(screen)
								.load(imageUrl)
								.resize(width, height)
								.centerCrop()
								.into(appImageView,
										new HomeCallbackListener(screen));
					} catch (Exception e) {
						e.printStackTrace();
					}
					TextView appTextView = screen.appTextViews[i];
					String appName = (String) screen.appNames.get(i);
					try {
						appTextView.setText(appName);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					try {
						// INVISIBLE rather than GONE keeps the space of the hidden slot, so the
						// other slots do not move.
						screen.appImageViews[i].setVisibility(View.INVISIBLE);
						screen.appTextViews[i].setVisibility(View.INVISIBLE);
						e.printStackTrace();
					} catch (Exception e1) {
						e1.printStackTrace();
						// If even hiding a slot fails, the method stops and the remaining slots
						// are left untouched.
						return;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/////////////////////// open play store intent \\\\\\\\\\\\\\\\\\\\\\\\\\\\\
	
	private void openPlayStore(String appPackageName) {
		try {
			// Tries the market scheme first, which an installed store app handles, and falls back
			// to the web details page when no activity handles it.
			Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			// NO_HISTORY keeps the store screen out of the back stack; NEW_DOCUMENT together with
			// MULTIPLE_TASK opens it as a separate task on each call.
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				startActivity(marketIntent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ appPackageName)));
			}
		} catch (Exception e) {
			// A failing fallback also ends here, so a tap that no activity can handle only logs
			// the error.
			e.printStackTrace();
		}
	}

	////////////////// check package installed or not\\\\\\\\\\\\\\\
	
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, so
			// reaching the next line means the package is present.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, hence the null check
		// before isConnected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(HomeScreen.this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new HomeAdListener(this));
	}

	 
	 
	////////////////////// for rate dialog \\\\\\\\\\\\\
	
	private Dialog createRateDialog() {
		// Resets showRateDialog so onResume does not reopen the dialog until showRateDialog is set
		// to 1 again.
		AppState.showRateDialog = 0;
		Dialog rateDialog = null;
		try {
			// The window is set to have no title, to be centered with a transparent background at
			// full width and wrap-content height, and to close on back or on a touch outside.
			rateDialog = new Dialog(this);
			rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			WindowManager.LayoutParams params = rateDialog.getWindow()
					.getAttributes();
			params.gravity = Gravity.CENTER;
			rateDialog.getWindow().setAttributes(params);
			rateDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			rateDialog.getWindow().setGravity(Gravity.CENTER);
			rateDialog.setCanceledOnTouchOutside(true);
			try {
				rateDialog.setContentView(R.layout.popup_rate);
			} catch (Exception e) {
				e.printStackTrace();
			}
			rateDialog.setCancelable(true);
			rateDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final RatingBar ratingBar = (RatingBar) rateDialog
				.findViewById(R.id.ratingBar);
		// A RatingBar's progress drawable has three layers: 0 is the background (empty stars), 1
		// the secondary progress and 2 the progress (filled stars). Filled and partly filled stars
		// are tinted blue and empty stars get the notselected color.
		LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
		stars.getDrawable(2).setColorFilter(
				getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
		stars.getDrawable(1).setColorFilter(
				getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
		stars.getDrawable(0).setColorFilter(
				getResources().getColor(R.color.notselected),
				PorterDuff.Mode.SRC_ATOP);

		final Button button = (Button) rateDialog.findViewById(R.id.button);

		final boolean ratingChanged[] = { false };
		// A one-element array, handed to RatingChangeListener together with the button, so the
		// listener receives a float holder it can change.
		final float ratedAmount[] = { 0 };
		ratingBar
				.setOnRatingBarChangeListener(new RatingChangeListener(this,button,ratedAmount));

		button.setOnClickListener(new DismissDialogListener(this,rateDialog));
		return rateDialog;
	}
 
	  protected final void rateApp() {
		final String appPackageName = getPackageName(); // getPackageName() from Context  
		try {
		    // Opens this app's own store page through the market scheme and falls back to the web
		    // page when no store app handles it.
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));  
		} catch (android.content.ActivityNotFoundException anfe) {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}	
	}

	 
	 
	 
	 ////////////////////// when back pressed \\\\\\\\\\\\\\\\\\
	
	@Override
	public void onBackPressed() {

		// When online, back opens AdScreen instead of leaving. When offline, it asks for
		// confirmation, and ExitConfirmListener and CancelExitListener handle the yes and no
		// buttons.
		if(isNetworkAvailable()){
			Intent exitIntent=new Intent(HomeScreen.this,AdScreen.class); 
			startActivity(exitIntent);
		}else{
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeScreen.this,R.style.DialogStyle);
		alertDialog.setCancelable(true);
		
			alertDialog.setMessage(R.string.sure_exit)
	        .setPositiveButton(R.string.alert_yes_button, new ExitConfirmListener(this))
	        .setNegativeButton(R.string.alert_no_button, new CancelExitListener(this));
			alertDialog.create().show();
		}
		
	}

	 
	 
	 @Override
	public void onClick(View v) {
		// Views are matched by reference against the frames found in onCreate; only the seven menu
		// frames and six app frames registered there call this listener.
		if (v == shareFrame) {
			// The share text names the app and points to its store page by this app's package
			// name.
			String textToShare = "Hey,I'm using this "
					+ getResources().getString(R.string.app_name)
					+ " app and it is awesome.Just Install this app from PlayStore : https://play.google.com/store/apps/details?id="
					+ getPackageName();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
			startActivity(Intent.createChooser(shareIntent, "Share via..."));
		}  else if (v == galleryFrame) {
			Intent galleryIntent = new Intent(HomeScreen.this,FileChooserActivity.class);
			startActivity(galleryIntent);
		} else if (v == cameraFrame) {
			Intent cameraIntent = new Intent(HomeScreen.this,MainActivity.class); 
			startActivity(cameraIntent);
		} else if (v == moreFrame) {
			
			// nextInt(2) returns 0 or 1, so about half the taps load a fresh interstitial before
			// the developer page opens.
			randomValue = random.nextInt(2);
			if(randomValue==1){
				loadInterstitialAd();
			}
			Intent moreIntent = new Intent(Intent.ACTION_VIEW);
			moreIntent.setData(Uri
					.parse("https://play.google.com/store/apps/developer?id="
							+ getResources().getString(R.string.developerName)));
			startActivity(moreIntent);
		} else if (v == myCollectionFrame) {
			Intent myCollectionIntent = new Intent(HomeScreen.this,MyWork.class); 
			startActivity(myCollectionIntent);
		} else if (v == rateFrame) {
			rateApp();
		} else if (v == settingFrame) {
			Intent settingIntent = new Intent(HomeScreen.this,Setting.class); 
			startActivity(settingIntent);
		}  else if (v == app11Frame) {
			try {
				// Slots map to list indices 0 to 5 in reading order. If the feed supplied fewer
				// entries, get throws IndexOutOfBoundsException, the catch logs it and the tap
				// does nothing.
				openPlayStore((String) appUrls.get(0));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v == app12Frame) {
			try {
				openPlayStore((String) appUrls.get(1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v == app13Frame) {
			try {
				openPlayStore((String) appUrls.get(2));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v == app21Frame) {
			try {
				openPlayStore((String) appUrls.get(3));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v == app22Frame) {
			try {
				openPlayStore((String) appUrls.get(4));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v == app23Frame) {
			try {
				openPlayStore((String) appUrls.get(5));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
 

	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_home_screen);

		// The static handler is rebuilt for each new instance, so messages reach this activity
		// through ExitMessageHandler.
		handler = new Handler(new ExitMessageHandler(this));

		cameraFrame = (LinearLayout) findViewById(R.id.cameraFrame);
		galleryFrame = (LinearLayout) findViewById(R.id.galleryFrame);
		moreFrame = (LinearLayout) findViewById(R.id.moreFrame);
		settingFrame = (LinearLayout) findViewById(R.id.settingFrame);
		rateFrame = (LinearLayout) findViewById(R.id.rateFrm);
		shareFrame = (LinearLayout) findViewById(R.id.shareFrame);
		myCollectionFrame = (LinearLayout) findViewById(R.id.mycollectionfrm);

		cameraFrame.setOnClickListener(this);
		galleryFrame.setOnClickListener(this);
		moreFrame.setOnClickListener(this);
		settingFrame.setOnClickListener(this);
		rateFrame.setOnClickListener(this);
		shareFrame.setOnClickListener(this);
		myCollectionFrame.setOnClickListener(this);

		adFrame = (LinearLayout) findViewById(R.id.adframe2);
		TextView infoText = (TextView) findViewById(R.id.infoText);
		// The info text and the promotion frame are shown only with a network, the same condition
		// under which the feed is requested below.
		if (!isNetworkAvailable()) {
			infoText.setVisibility(View.GONE);
			adFrame.setVisibility(View.GONE);
		} else {
			infoText.setVisibility(View.VISIBLE);
			adFrame.setVisibility(View.VISIBLE);
		}


		app11Frame = (LinearLayout) findViewById(R.id.app11);
		app12Frame = (LinearLayout) findViewById(R.id.app12);
		app13Frame = (LinearLayout) findViewById(R.id.app13);
		app21Frame = (LinearLayout) findViewById(R.id.app21);
		app22Frame = (LinearLayout) findViewById(R.id.app22);
		app23Frame = (LinearLayout) findViewById(R.id.app23);
		app31Frame = (LinearLayout) findViewById(R.id.app31);
		app32Frame = (LinearLayout) findViewById(R.id.app32);
		app33Frame = (LinearLayout) findViewById(R.id.app33);

		image11View = (ImageView) findViewById(R.id.image11);
		image12View = (ImageView) findViewById(R.id.image12);
		image13View = (ImageView) findViewById(R.id.image13);
		image21View = (ImageView) findViewById(R.id.image21);
		image22View = (ImageView) findViewById(R.id.image22);
		image23View = (ImageView) findViewById(R.id.image23);

		text11View = (TextView) findViewById(R.id.text11);
		text12View = (TextView) findViewById(R.id.text12);
		text13View = (TextView) findViewById(R.id.text13);
		text21View = (TextView) findViewById(R.id.text21);
		text22View = (TextView) findViewById(R.id.text22);
		text23View = (TextView) findViewById(R.id.text23);

		app11Frame.setOnClickListener(this);
		app12Frame.setOnClickListener(this);
		app13Frame.setOnClickListener(this);
		app21Frame.setOnClickListener(this);
		app22Frame.setOnClickListener(this);
		app23Frame.setOnClickListener(this);
 
		// Rebuilt so that index i of both arrays is the icon and name of slot i, matching the list
		// order that showPromotedApps and onClick use.
		appImageViews = new ImageView[] { image11View, image12View,
				image13View, image21View, image22View, image23View };
		appTextViews = new TextView[] { text11View, text12View,
				text13View, text21View, text22View, text23View };

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Stored statically so that showPromotedApps and the ad grid can size their icons as a
		// fifth of this width.
		AppState.screenWidth = metrics.widthPixels;
		AppState.screenHeight = metrics.heightPixels;

		// Reads the static prefs set in Preferencemanager.onCreate, so that must have run before
		// this activity starts.
		AppState.storagePath =Preferencemanager.getLocation();

		// Cleared on each create so onResume shows an interstitial only after showInterstitial is
		// set to 1 again.
		AppState.showInterstitial = 0;

		/********* for rate us *********/
		isOnline = isNetworkAvailable();
		// MyPreferences keeps the launch count and is_rated across launches.
		prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		openCount = prefs.getLong("num_of_times_app_opened", 0);
		if (isOnline) {
			
			// Only online launches count toward the rate dialog.
			openCount += 1;
		}
		isRated = prefs.getBoolean("is_rated", false);
		prefsEditor.putLong("num_of_times_app_opened", openCount);
		// commit writes synchronously, so the new count is saved before the dialog check below.
		prefsEditor.commit();
		if (isOnline) {
			// The dialog is shown on online launches 2 to 7 inclusive. For example, the first
			// online launch stores 1 and shows nothing, and the second stores 2 and shows it.
			if (openCount >= 2 && openCount <= 7) {
				createRateDialog().show();
				
			}
		}

		
		/* ////////////////////////////////// for alarm manager \\\\\\\\\\\\\\\\\\\\\\\\\\\\ */

		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// Stores the day of month (1 to 31) whenever it differs from the saved one.
		if (Preferencemanager.getToday() != today) {
			Preferencemanager.setToday(today);
		} 
		
		// The alarm time is today at 21:00:00 local time. If that moment has already passed,
		// AlarmManager fires at once and then repeats about once a day.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 21);
		calendar.set(Calendar.MINUTE, 00);
		calendar.set(Calendar.SECOND, 00);
		Intent intent = new Intent(this,PromoNotificationReceiver.class);
		// Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every launch, so
		// setRepeating replaces the earlier alarm instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmmanager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmmanager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);
		
		// An interstitial is requested on every create, apart from the random draws in onClick and
		// onResume.
		loadInterstitialAd();
		
		String currentFolder = getResources().getString(R.string.app_name);
		File f = new File(Environment.getExternalStorageDirectory() +"/"+ currentFolder);
		if (!f.exists())
			f.mkdirs();
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears all notifications this app has posted whenever the home screen is created.
		nm.cancelAll();

		/* //////////////////////////// for json and volley \\\\\\\\\\\\\\\\\\\\\\\\ */

		if (isNetworkAvailable()) {
			// The feed body is handed to HomeResponseListener. A new RequestQueue is created on
			// each onCreate and stopped in onDestroy.
			StringRequest stringRequest = new StringRequest(adsUrl,new HomeResponseListener(this),new HomeErrorListener(this));
			rQueue = Volley.newRequestQueue(HomeScreen.this);
			rQueue.add(stringRequest);
		}

		 
	}

	 
	@Override
	protected void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		if (rQueue != null) {
			// Stops the queue's cache and network dispatchers, so no more feed requests are
			// processed after the activity is destroyed.
			rQueue.stop();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if (mAdView != null) {
			mAdView.resume();
		}
		super.onResume();
		// The dialog is shown again only while openCount is 20 or less and showRateDialog is 1.
		if (openCount <= 20) {
			if (AppState.showRateDialog == 1) {
				createRateDialog().show(); 
			}
		}

		if (AppState.showInterstitial == 1) { 
			 
			// nextInt(3) returns 0, 1 or 2, so roughly one resume in three with showInterstitial
			// set loads a new interstitial.
			randomValue = random.nextInt(3);
			if(randomValue==1){
				loadInterstitialAd();
			}
	 
		}  
	}
	
	private static int typeOne = 1;
	private static int typeTwo = 2;

}
