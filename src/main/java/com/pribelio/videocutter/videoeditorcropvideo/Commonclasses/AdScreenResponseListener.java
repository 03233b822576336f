/*
 * Volley success callback that casts the response body to a String and passes it to
 * AdScreen.loadAds, so it expects a request that yields strings.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import com.android.volley.Response;

final class AdScreenResponseListener implements Response.Listener {

	final AdScreen adScreen;
	
	
	AdScreenResponseListener(AdScreen adScreen){
		this.adScreen=adScreen;
	}
	
	@Override
	public void onResponse(Object response) {
		String jsonString = (String) response;
		adScreen.loadAds(jsonString);
	}

	
	
}
