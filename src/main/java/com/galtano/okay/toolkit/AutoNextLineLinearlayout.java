/*
 * Flows its children left to right and starts a new row when the summed widths reach the width
 * given by the measure spec. onMeasure measures each child with no constraint, computes its
 * rectangle and stores it in childBounds keyed by the child view. onLayout only places children at
 * those stored rectangles, so it depends on onMeasure having run first. The measured height is the
 * bottom of the last child.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * ViewGroup需要实现的方法:onMeasure,onLayout;
 * 思路:知道要放置的控件的宽和高,在手机屏幕上应该放置的位置
 */
public class AutoNextLineLinearlayout extends LinearLayout {

    //用一个集合存放界面上的对象
    //该集合中保存一个界面控件的坐标,标记控件摆放的位置
    Hashtable childBounds = new Hashtable();
    /**
     * Working coordinates of the child being placed, shared across loop iterations in onMeasure.
     */
    int curLeft;
    int curRight;
    int curTop;
    int curBottom;

    /**
     * 代码中new
     *
     * @param context
     */
    public AutoNextLineLinearlayout(Context context) {
        super(context);

    }

    public AutoNextLineLinearlayout(Context context, int resource, int gravity) {
        super(context);
    }

    public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 控件的尺寸计算方法;
     *
     * @param widthMeasureSpec  宽的规格
     * @param heightMeasureSpec 高的规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //指定控件的宽度
        int parentViewWidth = MeasureSpec.getSize(widthMeasureSpec);

        //需要实现一行放多个控件的方法
        //确保对象所在位置
        int childCount = getChildCount();
        //相对于父ViewGroup左边的坐标
        curLeft = 0;
        curRight = curLeft;
        //相对于父ViewGroup顶部的坐标
        curTop = 5;
        curBottom = 0;

        // Index of the first child in the current row; computeLeft uses it to count the children
        // before this one in the row.
        int rowStart = 0;
        int maxBottom = 0;

        int rowWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Both specs are 0, meaning UNSPECIFIED with size 0, so each child reports its
            // preferred size regardless of the parent width.
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Only child widths are summed, not the 8 px gaps that computeLeft adds. Example:
            // width 300 and children 120, 120, 120: the third brings the sum to 360 and wraps, and
            // the sum restarts at 120.
            rowWidth += childWidth;
            ChildBounds childBounds = new ChildBounds();

            //相对于父ViewGroup左边的位置
            curLeft = computeLeft(i - rowStart, i);
            curRight = curLeft + child.getMeasuredWidth();

            //判断哪个孩子需要换行
            //使用每个孩子的宽度向前叠加,每次叠加,判断后面那个孩子是否需要换行
            //当前行的宽度达到或者超过本控件的宽度,就需要换行
            if (rowWidth >= parentViewWidth) {
                // A wrapped child goes at x 0, while the first child of the first row is placed at
                // the left padding through computeLeft.
                curLeft = 0;
                curRight = curLeft + child.getMeasuredWidth();

                // New row top = lowest bottom of the rows above + 5. Example: bottoms 45 and 40
                // give 50.
                curTop = maxBottom + 5;
                rowStart = i;
                //新的一行从当前孩子的宽度开始累加
                rowWidth = childWidth;
            }

            curBottom = curTop + child.getMeasuredHeight();
            maxBottom = Math.max(maxBottom, curBottom);

            //把控件与控件的坐标保存到集合中;
            childBounds.left = curLeft;
            // Only the top is shifted down 3 px, so each child is laid out 3 px shorter than its
            // measured height.
            childBounds.top = curTop + 3;
            childBounds.right = curRight;
            childBounds.bottom = curBottom;

            this.childBounds.put(child, childBounds);
        }

        // The height comes from the last child's bottom, not from maxBottom; with no children
        // curBottom stays 0.
        setMeasuredDimension(parentViewWidth, curBottom);
    }

    /**
     * 内部类,用于保存摆放控件的坐标
     */
    private class ChildBounds {
        int left, top, right, bottom;
    }

    @Override()
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0);
    }

    /**
     * 控件位置的摆放
     *
     * @param changed 当前可以布局的尺寸发生改变
     * @param l       左边的位置
     * @param t       顶部的位置
     * @param r       右边的位置
     * @param b       底部的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //与onMeasure方法配合使用
        //需要知道孩子的坐标

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            ChildBounds childBound = (ChildBounds) childBounds.get(child);
            // Children with no stored rectangle, such as ones not yet measured, are not laid out.
            if (childBound != null) {
                child.layout(childBound.left, childBound.top, childBound.right, childBound.bottom);
            }
        }

    }


    /**
     * 第n个孩子的左边距=前面n-1个孩子的水平宽度和
     *
     * @param currentPosition         当前需要摆放的View的位置(当前控件在第几行的一个元素,当前元素位置)
     * @param currentViewParentIndex
     */
    public int computeLeft(int currentPosition, int currentViewParentIndex) {
        // Recursively sums the widths of the earlier children in the row plus 8 px after each.
        // Example: padding 10 and widths 50 and 60 put the third child at 10 + 50 + 8 + 60 + 8 =
        // 136.
        if (currentPosition > 0) {
            int previousLeft = computeLeft(currentPosition - 1, currentViewParentIndex - 1);
            int previousWidth = getChildAt(currentViewParentIndex - 1).getMeasuredWidth();
            return previousLeft + previousWidth + 8;
        }
        return getPaddingLeft();
    }

}
