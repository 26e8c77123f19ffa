/*
 * A Checkable that also has an id and reports its check changes to a single widget listener.
 */
package com.galtano.okay.toolkit;

import android.widget.Checkable;

public interface CheckableWidget extends Checkable {
    interface WidgetCheckListener {
        void onCheckedChanged(CheckableWidget tab, boolean isChecked);
    }

    void setOnCheckedChangeWidgetListener(WidgetCheckListener listener);

    int getId();
}
