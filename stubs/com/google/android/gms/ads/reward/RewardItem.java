// Stand-in for Google Mobile Ads, an ad service not rebuilt here: only what MainActivity calls, no network.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
