package com.pribelio.videocutter.videoeditorcropvideo;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    final MyWork work;
    private final ArrayList items;

    ItemClickListener(final MyWork work, final ArrayList items) {
        this.work = work;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.items.get(position);

        // The clicked position is not passed on; every row calls the same static handler.
        MyWork.handleVideoPlay();
    }
}
