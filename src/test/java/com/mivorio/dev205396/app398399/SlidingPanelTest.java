/*
 * Checks three things: a SlidingPanel takes its animation length from the animationDuration
 * attribute or a default, shows itself while opening and hides after closing, and carries isOpen
 * across a Parcel. toggleAndAnimate plays the animation by calling getTransformation directly
 * instead of waiting for frames: the call at time 0 starts it, which fires onAnimationStart, and
 * the call past its duration ends it, which fires onAnimationEnd.
 */
package com.mivorio.dev205396.app398399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {

    private SlidingPanel panel(AttributeSet attributes) {
        return new SlidingPanel(RuntimeEnvironment.getApplication(), attributes);
    }

    /** Plays the panel's animation from its first frame to past its end. */
    private static void toggleAndAnimate(SlidingPanel panel) {
        panel.toggle();
        Animation animation = panel.getAnimation();
        animation.getTransformation(0, new Transformation());
        // With a duration of 500, time 501 is past the end, so the animation finishes and its end
        // callback runs.
        animation.getTransformation(animation.getDuration() + 1, new Transformation());
    }

    @Test
    public void panelTakesItsDurationTogglesAndKeepsItsStateThroughAParcel() {
        SlidingPanel panel = panel(Robolectric.buildAttributeSet().addAttribute(R.attr.animationDuration, "500").build());
        // Starting gone proves that VISIBLE after opening comes from the listener's start
        // callback.
        panel.setVisibility(View.GONE);
        toggleAndAnimate(panel);
        assertEquals(500, panel.getAnimation().getDuration());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The second toggle closes the panel; isOpen is false at the end, so the listener sets
        // GONE.
        toggleAndAnimate(panel);
        assertEquals(View.GONE, panel.getVisibility());

        SlidingPanel defaults = panel(Robolectric.buildAttributeSet().build());
        toggleAndAnimate(defaults);
        // No attribute was given, so the duration falls back to 300.
        assertEquals(300, defaults.getAnimation().getDuration());

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(defaults.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        // The class loader lets readParcelable find SavedStateCreator and rebuild the state
        // through it.
        Parcelable saved = parcel.readParcelable(SlidingPanel.class.getClassLoader());
        assertFalse(panel.isOpen);
        // panel is closed after its two toggles, and defaults is open after its one, so restoring
        // defaults' state turns isOpen from false to true.
        panel.onRestoreInstanceState(saved);
        assertTrue(panel.isOpen);
    }
}
