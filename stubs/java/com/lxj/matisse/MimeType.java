/* Stand-in for Matisse (com.lxj.matisse), which no registry serves: the media kinds. */
package com.lxj.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    MP4("video/mp4");

    final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4);
    }
}
