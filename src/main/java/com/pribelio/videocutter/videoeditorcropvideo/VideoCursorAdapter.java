package com.pribelio.videocutter.videoeditorcropvideo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Adapter class for the video files list.
 */
public final class VideoCursorAdapter extends CursorAdapter {
    // Context object to store current activity
    private Context context;
    private Cursor cursor;

    /**
     * Constructor sets data member values.
     *
     * @param ctx Context object of current activity
     */
    public VideoCursorAdapter(Context ctx) {
        // The adapter starts with no cursor and flags 0, so there is no auto-requery and no
        // content observer. It shows no rows until a cursor is supplied through changeCursor or
        // swapCursor.
        super(ctx, null, 0);
        this.context = ctx;
        this.cursor = null;
    }

    /**
     * Method is used to connect data at proper index with all elements in the view.
     *
     * @param view    View parameter holding and displaying data
     * @param context Context object which context we are currently using
     * @param cursor  Cursor object that points to the different data set
     */
    @Override
    public final void bindView(View view, Context context, Cursor cursor) {

        // Initializing all elements of particular view
        TextView videoName = (TextView) view.findViewById(R.id.video_display_name);
        ImageView thumbnail = (ImageView) view.findViewById(R.id.video_thumbnail);

        // Getting The data of each element
        String displayName = cursor.getString(cursor.getColumnIndexOrThrow
                (MediaStore.Video.Media.DISPLAY_NAME));
        // getColumnIndexOrThrow throws if the query projection lacks DISPLAY_NAME or DATA, so
        // every cursor given here must include both.
        String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

        // Set the appropriate data to each element
        videoName.setText(displayName);
        // The display name also serves as the thumbnail's accessibility label.
        thumbnail.setContentDescription(displayName);

        // Loading Thumbnails to image view
        Glide.with(context).load(data).into(thumbnail);
    }

    /**
     * Method is used to setup the view to parent, that is returned from newView
     *
     * @param context Context object by which we can get which context we are currently using
     * @param cursor  Cursor object to return the data in the view
     * @param parent  Viewgroup object as the resource for view
     * @return return the view that is bind with data
     */
    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {

        // Inflating the particular view
        return (LayoutInflater.from(context).inflate(R.layout.video_item, parent, false));
    }

}
