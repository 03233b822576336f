/*
 * Turns a click on a list row into playback: the row position indexes the items list given at
 * construction, and that entry, cast to String, goes to MyWork.handleVideoPlay with the work.
 */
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
        MyWork.handleVideoPlay(this.work, (String) this.items.get(position));
    }
}
