/*
 * A LinearLayout that keeps an open or collapsed flag, flips it and plays a fade animation on each
 * toggle, and carries the flag across instance-state save and restore in a SavedState parcel. The
 * fade length comes from the animationDuration XML attribute.
 */
package com.mivorio.dev205396.app398399;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
    
    /**
     * Layout animation duration.
     */
    private int animationDuration = 300;

    /**
     * Panel opened/collapsed state.
     */
    boolean isOpen = false;
    
    /**
     * Loaded once in the constructor and reused by every toggle call.
     */
    private Animation fadeAnimation = null;
            
    Animation.AnimationListener animationListener = new SlidingPanelAnimationListener(this);

    
    public SlidingPanel(Context context, AttributeSet attrs) {
    		super(context, attrs);
    		
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
            // 300 is used when the attribute is not set, the same as the field default.
            animationDuration = a.getInt(R.styleable.SlidingPanel_animationDuration, 300);
            a.recycle();

            fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }
    
    /**
     * Opens a collapsed panel or collapses an open one, playing the fade animation.
     */
    public void toggle() {
        // The flag flips before the animation starts, so it already holds the new state while the
        // fade plays.
        isOpen = !isOpen;
        // Duration and listener are applied again on each call to the one shared Animation object.
        fadeAnimation.setDuration(animationDuration);
        fadeAnimation.setAnimationListener(animationListener);
        startAnimation(fadeAnimation);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Stored as an int, 1 for open and 0 for collapsed, because the parcel carries it with
        // writeInt.
        state.openState = isOpen ? 1 : 0;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Any value other than 1 restores as collapsed.
        isOpen = savedState.openState == 1;
    }

    static class SavedState extends View.BaseSavedState {
        /**
         * Android uses this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        SavedState(Parcel in) {
            // Fields must be read in the order writeToParcel wrote them: the base state first,
            // then openState.
            super(in);
            openState = in.readInt();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(openState);
        }

        int openState;

    }
}
