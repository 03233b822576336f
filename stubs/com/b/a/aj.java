// Stand-in for the image loader under its shrunk name: hands on to Picasso 2.5.2.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class aj {
    private final Picasso picasso;
    private RequestCreator request;

    private aj(Picasso picasso) {
        this.picasso = picasso;
    }

    public static aj a(Context context) {
        return new aj(Picasso.with(context));
    }

    public aj a(String url) {
        request = picasso.load(url);
        return this;
    }

    public aj a(int width, int height) {
        request.resize(width, height);
        return this;
    }

    public aj c() {
        request.centerCrop();
        return this;
    }

    /** An option the callers don't explain: accepted, changes nothing. */
    public aj a() {
        return this;
    }

    /** An option the callers don't explain: accepted, changes nothing. */
    public aj b() {
        return this;
    }

    public void a(ImageView view, final m callback) {
        request.into(view, new Callback() {
            @Override
            public void onSuccess() {
                callback.a();
            }

            @Override
            public void onError() {
            }
        });
    }
}
