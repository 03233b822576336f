// Stand-in for the support library's view holder, under its shrunk name: d() is the position it was
// last bound at.
package android.support.v7.widget;

import android.view.View;

public class et extends RecyclerView.ViewHolder {

    public et(View itemView) {
        super(itemView);
    }

    public final int d() {
        return position;
    }
}
