// Stand-in for Google Mobile Ads, an ad service not rebuilt here: only what MainActivity calls, no network.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
