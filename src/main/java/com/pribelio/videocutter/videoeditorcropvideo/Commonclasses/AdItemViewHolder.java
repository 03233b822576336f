/*
 * Binds one ad tile and opens its store link on tap. The constructor sizes the card from
 * AppState.screenWidth, so that value must be set before any holder is built. A tap takes the
 * value returned by d() as an index into adScreen.urls and passes that URL to
 * adScreen.openPlayStore.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.support.v7.widget.CardView;
import android.support.v7.widget.et;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pribelio.videocutter.videoeditorcropvideo.R;

public final class AdItemViewHolder extends et implements View.OnClickListener {
    final AdScreen adScreen;
    ImageView imageView;
    TextView appNameView;
    final ProgressBar progressBar;
    CardView cardView;

    public AdItemViewHolder(AdScreen screen, View view) {
        super(view);
        adScreen = screen;

        view.setOnClickListener(this);
        imageView = (ImageView) view.findViewById(R.id.android_gridview_image_ads);
        appNameView = (TextView) view.findViewById(R.id.appname_gridview_ads);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_view_ads);

        cardView = (CardView) view.findViewById(R.id.card_view_ads_item);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        // Width is screenWidth/3.5 and height is screenWidth/3.35, both truncated, so a 1080 px
        // screen gives a 308 by 322 tile that is slightly taller than wide.
        layoutParams.width = (int) (AppState.screenWidth / 3.5);
        layoutParams.height = (int) (AppState.screenWidth / 3.35);
    }

    @Override
    public final void onClick(View view) {
        int position = d();
        adScreen.openPlayStore((String) adScreen.urls.get(position));
    }
}
