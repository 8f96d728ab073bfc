// Stand-in for the ads SDK's AdListener: there is no ad network here (see README).
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called by InterstitialAd.show() once the shown ad is closed. */
    public void onAdClosed() {
    }
}
