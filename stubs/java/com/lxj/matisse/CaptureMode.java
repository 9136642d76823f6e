/* Stand-in for Matisse (com.lxj.matisse), which no registry serves. */
package com.lxj.matisse;

public enum CaptureMode {
    Video
}
