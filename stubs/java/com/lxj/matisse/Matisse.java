/*
 * Stand-in for Matisse (com.lxj.matisse), which no registry serves: picking or recording a video goes to the
 * system's picker or camera; the chosen paths come back in the result intent.
 */
package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_CAPTURE_VIDEO_PATH = "extra_result_capture_video_path";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Only the first requested type reaches the system picker here, whereas the library opens its
     * own gallery filtered by them all.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeTypes.iterator().next().mimeType);
        return new SelectionCreator(activity, intent);
    }

    public SelectionCreator jumpCapture(CaptureMode mode) {
        return new SelectionCreator(activity, new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths == null && data.getData() != null) {
            paths = new ArrayList<>(Collections.singletonList(data.getData().getPath()));
        }
        return paths;
    }

    public static String obtainCaptureVideoResult(Intent data) {
        String path = data.getStringExtra(EXTRA_RESULT_CAPTURE_VIDEO_PATH);
        return path == null && data.getData() != null ? data.getData().getPath() : path;
    }

    public static final class SelectionCreator {
        private final Activity activity;
        private final Intent intent;

        SelectionCreator(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        public SelectionCreator maxSelectable(int max) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            return this;
        }

        /**
         * Cropping is ignored here; in the library this turns on a crop step after picking.
         */
        public SelectionCreator isCrop(boolean crop) {
            return this;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
