/*
 * RecyclerView adapter for a grid of promoted apps on AdScreen. For each row it inflates the item
 * layout into an AdItemViewHolder, sets the app name and loads a square icon with Picasso. A
 * HideProgressCallback then hides that row's progress bar once its icon has loaded.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribelio.videocutter.videoeditorcropvideo.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class AdsGridAdapter extends RecyclerView.Adapter {

	ArrayList urls = new ArrayList();
	private Context context;

	final AdScreen adScreen;
	
	public AdsGridAdapter(AdScreen adScreen,Context context, ArrayList imageUrls) {
		this.adScreen = adScreen;
		this.context = context;
		this.urls = imageUrls;
	}

	@Override
	public int getItemCount() {
		// The count comes from the list passed to the constructor, but binding reads
		// adScreen.names and adScreen.imageUrls at the same position, so those lists must be at
		// least this long.
		return urls.size();
	}

	@Override
	public RecyclerView.ViewHolder a(ViewGroup parent) {
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads, null);
		return new AdItemViewHolder(adScreen,row);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final AdItemViewHolder viewHolder = (AdItemViewHolder) holder;
		viewHolder.appNameView.setText((CharSequence) adScreen.names.get(position));
		// Icons are square, a fifth of the screen width that HomeScreen.onCreate stores; a 1080 px
		// wide screen gives 216 px.
		final int iconWidth = AppState.screenWidth / 5;
		final int iconHeight = AppState.screenWidth / 5;

		Picasso.with(context).load((String) adScreen.imageUrls.get(position))
				.resize(iconWidth, iconHeight).centerCrop()
				.into(viewHolder.imageView, new HideProgressCallback(this,viewHolder));
	}

	

}
