/*
 * Keeps one checked tab among its CheckableWidget children, in the manner of a RadioGroup.
 * Children register with the group as they are added; a tab checked by the user reaches
 * onCheckedChanged, and check(id) does the same from code. protectFromCheckedChange marks changes
 * the group makes itself, so their callbacks return early instead of looping back. Every change of
 * the checked id passes through setCheckedId, the only place the listener is told.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The bottom bar: like a RadioGroup, at most one of its BottomTab children is checked.
 */
public class BottomTabGroup extends LinearLayout implements CheckableWidget.WidgetCheckListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BottomTabGroup group, int checkedId);
    }

    /**
     * View.NO_ID means no tab is checked.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener listener;

    public BottomTabGroup(Context context) {
        super(context);
    }

    public BottomTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof CheckableWidget) {
            ((CheckableWidget) child).setOnCheckedChangeWidgetListener(this);
        }
    }

    public void check(int id) {
        // Checking the tab already checked does nothing and tells no one; check(NO_ID) with
        // nothing checked still notifies with NO_ID.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CheckableWidget tab, boolean isChecked) {
        // Unchecks are ignored, because the group clears the old tab itself; only the newly
        // checked tab matters.
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        setCheckedId(tab.getId());
    }

    private void setCheckedStateForView(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof CheckableWidget) {
            // Set around setChecked so the widget's own callback into onCheckedChanged returns
            // early.
            protectFromCheckedChange = true;
            ((CheckableWidget) view).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }
}
