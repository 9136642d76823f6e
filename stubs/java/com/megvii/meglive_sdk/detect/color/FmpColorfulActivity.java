/*
 * Stand-in for the MegLive liveness screen (com.megvii.meglive_sdk), a camera device screen from a vendor SDK
 * that no registry serves: the members its two animation listeners in the app's tree call. It records the
 * steps it is told and ends when the colour sequence does.
 */
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;

import com.megvii.meglive_sdk.i.d;

public class FmpColorfulActivity extends Activity {
    int aT;
    int animationsEnded;
    d step;

    static void access$13300(FmpColorfulActivity activity) {
        activity.animationsEnded++;
    }

    static void access$13400(FmpColorfulActivity activity) {
        activity.animationsEnded++;
    }

    static void access$6200(FmpColorfulActivity activity) {
        activity.finish();
    }

    static void access$9600(FmpColorfulActivity activity, d step) {
        activity.step = step;
    }
}
