/*
 * Collects the views placed on one line of a flow layout and keeps running sizes for them: a
 * main-axis extent that grows with each added view and a cross-axis extent that is the largest
 * seen so far. A caller asks fitsInLine before adding a view, and may later override the ends
 * through setMainEnd and setCrossTotal, which keep each view's trailing spacing intact.
 */
package com.galtano.okay.toolkit;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An individual line within the FlowLayout
 */
class FlowLine {

    private final int maxSize;
    private final List<View> views = new ArrayList<>();

    /**
     * Largest cross length of any view, without its spacing; crossTotal is the largest length plus
     * spacing.
     */
    private int crossMax;

    /**
     * mainEnd stops at the far edge of the last view; mainTotal also counts that view's trailing
     * spacing.
     */
    private int mainEnd;
    private int mainSpacing = 0;
    private int mainTotal;

    private int crossSpacing = 0;
    private int crossTotal;

    private final LayoutConfiguration layoutConfig;

    public FlowLine(final int maxSize, final LayoutConfiguration layoutConfig) {
        this.maxSize = maxSize;
        this.layoutConfig = layoutConfig;
    }

    public void addView(final View view) {
        final int index = this.views.size();
        this.insertView(index, view);
    }

    public void insertView(final int i, final View view) {

        final FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) view.getLayoutParams();

        this.views.add(i, view);

        // Sizes always extend from the current total, whatever index the view is inserted at.
        // Example: lengths 100 then 50, each with spacing 10, give mainEnd 100 and mainTotal 110,
        // then mainEnd 160 and mainTotal 170.
        this.mainEnd = this.mainTotal + lp.getMainLength();

        this.mainTotal = this.mainEnd + lp.getMainSpacing();

        this.crossTotal = Math.max(this.crossTotal, lp.getCrossLength() + lp.getCrossSpacing());

        this.crossMax = Math.max(this.crossMax, lp.getCrossLength());
    }

    public boolean fitsInLine(final View view) {
        int nextMainSize;

        // orientation 0 lays views out along the width
        if (this.layoutConfig.getOrientation() == 0) {
            nextMainSize = view.getMeasuredWidth() + mainTotal;
        } else {
            nextMainSize = view.getMeasuredHeight() + mainTotal;
        }

        // Example: maxSize 200 and mainTotal 170 fit a view measured 30 long but not 31. The check
        // uses the measured size, not the layout params.
        return nextMainSize <= maxSize;
    }

    public int getMainSpacing() {
        return mainSpacing;
    }

    public int getCrossTotal() {
        return crossTotal;
    }

    public int getMainEnd() {
        return mainEnd;
    }

    public int getCrossSpacing() {
        return crossSpacing;
    }

    public List<View> getViews() {
        return views;
    }

    /**
     * Keeps the gap between crossTotal and crossMax: total 40 and max 30, then setCrossTotal(60),
     * give max 50.
     */
    public void setCrossTotal(int totalCross) {
        int diffCross = this.crossTotal - this.crossMax;

        this.crossTotal = totalCross;

        this.crossMax = totalCross - diffCross;
    }

    public void setMainEnd(int end) {
        int diffMain = this.mainTotal - this.mainEnd;

        this.mainEnd = end;

        // Keeps the trailing spacing: mainTotal 170 and mainEnd 160, then setMainEnd(180), give
        // mainTotal 190.
        this.mainTotal = diffMain + end;

    }

    public void addMainSpacing(int spacing) {
        this.mainSpacing += spacing;
    }

    public void addCrossSpacing(int spacing) {
        this.crossSpacing += spacing;
    }
}
