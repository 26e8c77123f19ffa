package com.galtano.okay.toolkit;

import android.view.View;
import android.widget.AbsListView;

/**
 * Helpful methods to inquire about the scroll position of an AbsListView
 * (the ListView and GridView base class).
 */
public class AbsListScrollHelper implements ScrollTarget {

    protected final AbsListView listView;

    public AbsListScrollHelper(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public View getView() {
        return listView;
    }

    @Override
    public boolean canScrollUp() {
        // An empty list reports that it can scroll neither way. isAtTop and isAtBottom need at
        // least one child.
        if (listView.getChildCount() > 0) {
            return !isAtTop();
        }

        return false;
    }

    @Override
    public boolean canScrollDown() {
        if (listView.getChildCount() > 0) {
            return !isAtBottom();
        }

        return false;
    }

    // true when the first item shows whole at the top edge (list must have children)
    public boolean isAtTop() {

        final int top = listView.getChildAt(0).getTop();
        // A first item that has moved up under the top padding is not at the top.
        return !(listView.getFirstVisiblePosition() > 0 || top < listView.getListPaddingTop());

    }

    // true when no item remains below the bottom edge (list must have children)
    public boolean isAtBottom() {
        final int visibleChildCount = listView.getChildCount();
        final int totalItemCount = listView.getCount();
        // This is one past the last visible position. Example: first position 10 and 5 children
        // give 15; with 20 items, more are below.
        final int lastVisibleItem = listView.getFirstVisiblePosition() + visibleChildCount;
        final int bottom = listView.getChildAt(visibleChildCount - 1).getBottom();

        return !(lastVisibleItem < totalItemCount || bottom > listView.getHeight() - listView.getListPaddingBottom());

    }
}
