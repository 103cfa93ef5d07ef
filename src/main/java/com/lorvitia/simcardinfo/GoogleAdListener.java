/*
 * Keeps a banner ad view hidden until an ad has loaded, then makes it visible from the load
 * callback.
 */
package com.lorvitia.simcardinfo;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class GoogleAdListener extends AdListener {
    private AdView _adView;

	private Context _context;

    public GoogleAdListener(Context context,AdView adView){
    	_context = context;
        this._adView = adView;
        // Hidden at construction, so the banner takes no space until onAdLoaded fires.
        _adView.setVisibility(View.GONE);

    }


    @Override
    public void onAdLoaded() {
        _adView.setVisibility(View.VISIBLE);

    }

}
