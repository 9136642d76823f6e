/*
 * Listens for the end of an animation and, after the adapter's own end handling, hands control
 * back to the FmpColorfulActivity it was built with through access$13300.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FmpColorfulActivity$13 extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;


    FmpColorfulActivity$13(FmpColorfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        FmpColorfulActivity.access$13300(this.activity);
    }
}
