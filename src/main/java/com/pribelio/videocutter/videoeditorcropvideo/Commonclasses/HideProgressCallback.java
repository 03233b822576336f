package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.view.View;

import com.b.a.m;

/**
 * Holds the view holder bound at creation. a() only touches that holder's progress bar.
 */
final class HideProgressCallback implements m {

	final AdsGridAdapter adapter;
	
	final AdItemViewHolder holder;
	
	HideProgressCallback(AdsGridAdapter adapter, AdItemViewHolder viewHolder) {
		this.adapter = adapter;
		holder = viewHolder;
	}

	@Override
	public void a() {
		// GONE rather than INVISIBLE, so the bar no longer takes space in the cell.
		holder.progressBar.setVisibility(View.GONE);
	}

}
