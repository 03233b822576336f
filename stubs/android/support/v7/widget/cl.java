// Stand-in for the support library's grid layout manager, under its shrunk name: only the column count.
package android.support.v7.widget;

public class cl {
    final int spanCount;

    public cl(int spanCount) {
        this.spanCount = spanCount;
    }
}
