/*
 * Counts animation ends in the aT field it shares with its FmpColorfulActivity, calling
 * access$13400 on each end and choosing a follow-up step from the new count.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.i.d;

final class FmpColorfulActivity$19 extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    FmpColorfulActivity$19(FmpColorfulActivity fmpColorfulActivity) {
        this.activity = fmpColorfulActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        FmpColorfulActivity.access$13400(this.activity);
        this.activity.aT++;
        // At count 1, d.a(2) goes to access$9600; at count 2, d.a(1) goes to it and access$6200
        // follows; any other count only increments aT.
        if (this.activity.aT == 1) {
            FmpColorfulActivity.access$9600(this.activity, d.a(2));
        } else if (this.activity.aT == 2) {
            FmpColorfulActivity.access$9600(this.activity, d.a(1));
            FmpColorfulActivity.access$6200(this.activity);
        }
    }
}
