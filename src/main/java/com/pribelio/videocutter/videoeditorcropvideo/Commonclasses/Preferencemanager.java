/*
 * Application subclass that starts Crashlytics and opens the private songcutter preferences into
 * static fields, which the static getters and setters use. Those calls need onCreate to have run
 * first; otherwise prefs is still null.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class Preferencemanager extends Application {

	final String prefsName = "songcutter";
	
	static SharedPreferences prefs; // file for storing multiple values
	static SharedPreferences.Editor prefsEditor;
	
	public static int getToday() {
		return prefs.getInt("today", 0);
	}
	
	public static void setToday(int today) {
		prefsEditor.putInt("today", today).commit();

	}
	
	public static String getLocation(){ 
		// When no location is saved, returns the external storage root path with a trailing slash.
		return prefs.getString("location",Environment.getExternalStorageDirectory().getPath() + "/");
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		Fabric.with(this, new Crashlytics());
		
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		prefsEditor = prefs.edit();
	}

}
