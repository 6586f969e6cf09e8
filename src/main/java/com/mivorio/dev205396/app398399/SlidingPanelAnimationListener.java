/*
 * Reads the panel's isOpen flag only when the animation ends. So the panel is visible for the
 * whole of every animation, and the flag's value at that moment decides whether it is then hidden.
 */
package com.mivorio.dev205396.app398399;

import android.view.View;
import android.view.animation.Animation;

/** Shows the panel when its animation starts and hides it when the animation ends closed. */
class SlidingPanelAnimationListener implements Animation.AnimationListener {

    private final SlidingPanel panel;

    SlidingPanelAnimationListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        panel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!panel.isOpen)
            panel.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
