/*
 * Queries the media store for videos, newest first, and shows them through a cursor adapter. A tap
 * reads the file path from the tapped row and starts the crop screen with it as the "path" extra.
 * The cursor stays with the adapter until the activity is destroyed.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the device's videos, newest first; a tap opens the chosen one for cropping.
 */
public class FileChooserActivity extends Activity implements AdapterView.OnItemClickListener {
    private VideoCursorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_chooser);
        adapter = new VideoCursorAdapter(this);
        ListView videoList = (ListView) findViewById(R.id.videoList);
        videoList.setAdapter(adapter);
        videoList.setOnItemClickListener(this);
        // Android's cursor adapters need the _ID column, and DATA holds the file path that a tap
        // reads.
        adapter.changeCursor(getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the adapter's own cursor, moved to the tapped row.
        Cursor cursor = (Cursor) adapter.getItem(position);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("path", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Swaps in no cursor, so the adapter lets go of the query's cursor before the activity
        // ends.
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
