package com.galtano.okay.toolkit;

import android.widget.CompoundButton;

final class BottomTabCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BottomTab tab;

    BottomTabCheckListener(BottomTab tab) {
        this.tab = tab;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // State is stored before refreshDrawableState so the hint view draws the new checked
        // state.
        tab.checked = isChecked;
        tab.hintView.refreshDrawableState();

        // The owning widget, if the tab is in one, is told first; the optional outside listener
        // comes second.
        if (tab.widgetListener != null) {
            tab.widgetListener.onCheckedChanged(tab, isChecked);
        }
        if (tab.checkedChangeListener != null) {
            tab.checkedChangeListener.onCheckedChanged(tab, isChecked);
        }
    }
}
