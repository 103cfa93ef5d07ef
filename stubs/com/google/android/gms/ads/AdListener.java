// Stand-in for the Google Mobile Ads SDK's AdListener: the callback that AdView calls when an ad has arrived.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the SDK's listener has more callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
