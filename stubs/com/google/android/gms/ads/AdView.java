// Stand-in for the ad service's banner view: the ad service is not rebuilt; it does nothing.
package com.google.android.gms.ads;

public final class AdView {
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
