// Replacement for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar library), which is not served here.
// The library's version scales the stars in an animation; this one is the plain BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
