/*
 * A RelativeLayout subclass with no behaviour of its own; it has only the constructor that takes
 * an attribute set, which is the one layout inflation uses.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layouts' clickable button area.
 */
public class RippleView extends RelativeLayout {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
