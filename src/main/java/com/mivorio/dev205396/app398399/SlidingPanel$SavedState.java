package com.mivorio.dev205396.app398399;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState {
	public static final Parcelable.Creator CREATOR = new SavedStateCreator();
   
	 private SlidingPanel$SavedState(Parcel in) {
         super(in);
         // Reads in the order writeToParcel writes: superclass state first, then openState.
         openState = in.readInt();
     }

	 SlidingPanel$SavedState(Parcelable superState) {
	     super(superState);
	 }

	 // Package-visible entry point used by the creator
	 SlidingPanel$SavedState(Parcel in, byte marker) {
	     // The marker byte is ignored; both constructors read the same data.
	     this(in);
	 }
   
	 @Override
	 public void writeToParcel(Parcel out, int flags) {
	     super.writeToParcel(out, flags);
	     out.writeInt(openState);
	 }
	
	 int openState;
	
}
