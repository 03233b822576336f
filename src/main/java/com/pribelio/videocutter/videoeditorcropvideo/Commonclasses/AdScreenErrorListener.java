/*
 * Volley error callback for AdScreen that shows the error's message in a long toast, using the
 * AdScreen activity as the toast's context.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AdScreenErrorListener implements Response.ErrorListener {

	final AdScreen adScreen;
	
	
	AdScreenErrorListener(AdScreen adScreen) {
		this.adScreen=adScreen;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(adScreen, error.getMessage(), Toast.LENGTH_LONG).show();
	}

}
