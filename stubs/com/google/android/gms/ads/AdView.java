// Plain stand-in for the Google Mobile Ads SDK: no ad is ever served ("no fill").
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

// An empty banner view
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    // An unfilled banner: the width it is given, 0 high
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    /**
     * Ignored; the SDK's loadAd throws unless size and unit ID are set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // No fill: the view stays empty.
    public void loadAd(AdRequest request) {
    }
}
