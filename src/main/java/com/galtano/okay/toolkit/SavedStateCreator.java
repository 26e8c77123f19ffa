/*
 * Lets the platform rebuild ActionView.SavedState from a parcel through its Parcel constructor,
 * and create arrays of it.
 */
package com.galtano.okay.toolkit;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<ActionView.SavedState> {

    @Override
    public ActionView.SavedState createFromParcel(Parcel in) {
        return new ActionView.SavedState(in);
    }

    @Override
    public ActionView.SavedState[] newArray(int size) {
        return new ActionView.SavedState[size];
    }
}
