// Stand-in for the Google Mobile Ads SDK's AdView: no ad service is reached; each loadAd delivers an ad later on the main thread, unless destroy comes first.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener _adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        _adListener = adListener;
    }

    /**
     * Ignores adRequest and never fails, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (_adListener != null) {
                _adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        _adListener = null;
    }
}
