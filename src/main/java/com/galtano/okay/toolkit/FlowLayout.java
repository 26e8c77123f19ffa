/*
 * Holds the LayoutParams type of a flow layout: MarginLayoutParams built from XML attributes, plus
 * four private sizes along and across the line that are read only through getters.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The layout params a FlowLine reads from each of its views.
 */
public class FlowLayout {

    /**
     * Margins, and the child's sizes along the line (main) and across it (cross): each length
     * holds the leading margin, each spacing the trailing one.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private int mainLength;
        private int mainSpacing;
        private int crossLength;
        private int crossSpacing;

        /**
         * The margins are parsed from attrs by the MarginLayoutParams constructor.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public int getMainLength() {
            return mainLength;
        }

        public int getMainSpacing() {
            return mainSpacing;
        }

        public int getCrossLength() {
            return crossLength;
        }

        public int getCrossSpacing() {
            return crossSpacing;
        }
    }
}
