/*
 * Stand-in for the Megvii ID-card scanner (com.megvii.demo), a camera device screen from a vendor SDK that no
 * registry serves. It opens only behind the SDK's licence, which is never granted here; with no camera it
 * returns no image.
 */
package com.megvii.demo.activity;

import android.app.Activity;
import android.os.Bundle;

public class IDCardDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
