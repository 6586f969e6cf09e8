/*
 * createFromParcel hands the parcel to SavedState's Parcel constructor, which reads the fields
 * back in the order they were written; newArray supplies the typed array that Parcel needs when it
 * reads arrays.
 */
package com.mivorio.dev205396.app398399;

import android.os.Parcel;
import android.os.Parcelable;

/** Makes SlidingPanel.SavedState from a Parcel. */
class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {

    @Override
    public SlidingPanel.SavedState createFromParcel(Parcel in) {
        return new SlidingPanel.SavedState(in);
    }

    @Override
    public SlidingPanel.SavedState[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
