package com.galtano.okay.toolkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in lines (FlowLine), starting a new line where the next child does not
 * fit. android:orientation picks rows (horizontal, the default) or columns.
 */
public class FlowLayout extends ViewGroup {

    private final LayoutConfiguration config;
    private final List<FlowLine> lines = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new LayoutConfiguration(attrs == null ? 0
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", 0));
    }

    private boolean horizontal() {
        return config.getOrientation() == 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int spec = horizontal() ? widthMeasureSpec : heightMeasureSpec;
        int padding = horizontal() ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int maxMain = MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(spec) - padding;

        lines.clear();
        FlowLine line = new FlowLine(maxMain, config);
        lines.add(line);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            ((LayoutParams) child.getLayoutParams()).measured(child, horizontal());
            if (!line.getViews().isEmpty() && !line.fitsInLine(child)) {
                line = new FlowLine(maxMain, config);
                lines.add(line);
            }
            line.addView(child);
        }

        int main = 0;
        int cross = 0;
        for (FlowLine l : lines) {
            main = Math.max(main, l.getMainEnd());
            cross += l.getCrossTotal();
        }
        int width = (horizontal() ? main : cross) + getPaddingLeft() + getPaddingRight();
        int height = (horizontal() ? cross : main) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cross = horizontal() ? getPaddingTop() : getPaddingLeft();
        for (FlowLine line : lines) {
            int main = horizontal() ? getPaddingLeft() : getPaddingTop();
            for (View child : line.getViews()) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int left = horizontal() ? main + lp.leftMargin : cross + lp.leftMargin;
                int top = horizontal() ? cross + lp.topMargin : main + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                main += lp.getMainLength() + lp.getMainSpacing();
            }
            cross += line.getCrossTotal();
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Margins, and the child's sizes along the line (main) and across it (cross) once measured:
     * each length holds the leading margin, each spacing the trailing one.
     */
    public static class LayoutParams extends MarginLayoutParams {
        private int mainLength;
        private int mainSpacing;
        private int crossLength;
        private int crossSpacing;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        void measured(View child, boolean horizontal) {
            mainLength = horizontal ? leftMargin + child.getMeasuredWidth() : topMargin + child.getMeasuredHeight();
            mainSpacing = horizontal ? rightMargin : bottomMargin;
            crossLength = horizontal ? topMargin + child.getMeasuredHeight() : leftMargin + child.getMeasuredWidth();
            crossSpacing = horizontal ? bottomMargin : rightMargin;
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
