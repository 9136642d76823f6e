/*
 * Stand-in for the Megvii licence client (com.megvii.licensemanager), a vendor SDK that no registry serves.
 * The licence server can't be had here: every request is refused, and no licence is ever cached.
 */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {

    public Manager(Context context) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
    }

    /** @return false: the licence server refuses */
    public boolean takeLicenseFromNetwork(String context) {
        return false;
    }
}
