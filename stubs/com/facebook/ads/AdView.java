// Plain stand-in for the Facebook Audience Network SDK: an ad asked to load tells its listener onError ("no fill").
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

// An empty ad view
public class AdView extends View implements Ad {

    public AdListener adListener;

    /**
     * placementId and adSize are ignored here, while the SDK's view uses them to request and size
     * its ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    // An unfilled banner: the width it is given, 0 high
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // No fill, told on the main thread after the caller's current step
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }
}
