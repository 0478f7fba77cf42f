/*
 * Stand-in for the MSA device-identifier SDK (the OAID service), which is not served. It answers
 * at once with the OAID that the system property msa.oaid gives, or as unsupported where that is
 * unset.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    /**
     * isLogOn is ignored here.
     */
    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String oaid = System.getProperty("msa.oaid");
        IdSupplier supplier = oaid == null ? null : new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }
        };
        listener.OnSupport(supplier != null, supplier);
    }
}
