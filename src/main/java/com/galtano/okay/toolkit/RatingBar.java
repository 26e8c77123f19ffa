/*
 * Builds a row of five star ImageViews and shows the first N with the full drawable and the rest
 * with the empty one. A click on star i sets N to i and then tells the registered listener. A call
 * to setStar from code redraws the row without notifying anyone.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtano.okay.R;

/**
 * Five stars; a click on a star rates that many.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(int stars);
    }

    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            // A fresh copy is made on each pass, so each click handler keeps its own count from 1
            // to 5.
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> {
                setStar(stars);
                if (listener != null) {
                    listener.onRatingChange(stars);
                }
            });
            addView(star);
        }
        setStar(0);
    }

    /**
     * The value is rounded before comparing: 3.4 shows three full stars, 3.5 shows four, and 0
     * leaves all of them empty.
     */
    public void setStar(float star) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(star) ? R.drawable.star_full : R.drawable.star_empty);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
