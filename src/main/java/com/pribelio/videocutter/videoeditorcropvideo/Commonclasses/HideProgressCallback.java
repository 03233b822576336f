package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Holds the view holder bound at creation. onSuccess() only touches that holder's progress bar.
 */
final class HideProgressCallback implements Callback {

	final AdsGridAdapter adapter;
	
	final AdItemViewHolder holder;
	
	HideProgressCallback(AdsGridAdapter adapter, AdItemViewHolder viewHolder) {
		this.adapter = adapter;
		holder = viewHolder;
	}

	@Override
	public void onSuccess() {
		// GONE rather than INVISIBLE, so the bar no longer takes space in the cell.
		holder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onError() {
	}

}
