/* Stand-in for a MegLive SDK class (com.megvii.meglive_sdk), a vendor SDK that no registry serves: a step code. */
package com.megvii.meglive_sdk.i;

public final class d {
    public final int code;

    private d(int code) {
        this.code = code;
    }

    public static d a(int code) {
        return new d(code);
    }
}
