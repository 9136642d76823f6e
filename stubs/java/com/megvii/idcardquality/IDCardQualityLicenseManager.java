/*
 * Stand-in for the Megvii ID-card SDK's licence (com.megvii.idcardquality), a vendor SDK that no registry serves.
 * It holds no licence: checkCachedLicense() answers 0 until a licence server grants one, and the licence
 * server's stand-in (licensemanager.Manager) never does.
 */
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {
    private long expireTime;

    public IDCardQualityLicenseManager(Context context) {
    }

    /** @return the expiry time of the cached licence, or 0 when there is none */
    public long checkCachedLicense() {
        return expireTime;
    }

    /** The request a licence server is asked with, for the device {@code uuid}. */
    public String getContext(String uuid) {
        return "idcard:" + uuid;
    }
}
