/*
 * Works out one lasting user id for the install and keeps it, with its kind and the device OAID,
 * in the MMKV file "framework_application". init loads the stored values, marks the class ready
 * and calls fetchCustomerUserId. That call either reports the stored id at once or resolves a new
 * one: the IMEI below Android 10, then the OAID from MdidSdkHelper with a ten-second timeout, then
 * "RA_" plus a random UUID. The first resolved id is persisted, and the OAID is filled in
 * separately when the id came from elsewhere. In debug builds, fetchCustomerUserId and the id,
 * type, OAID and IMEI getters throw until init has run.
 */
package com.auto.basic.identifier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.auto.basic.BaseApplication;
import com.auto.basic.mmkv.MMKVFile;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class HSIdentifierMgr {

    /**
     * These codes are persisted under "hs.app.application.uniqueId.type", so changing a number
     * alters the meaning of ids that are already stored.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_INSTALLATION_UUID = 0;
    public static final int TYPE_IMEI = 1;
    public static final int TYPE_OAID = 3;

    private static int uniqueIdType = TYPE_UNKNOWN;
    private static boolean initialized = false;

    /**
     * Calls the listener once. It runs synchronously on the IMEI path, and otherwise later from
     * the OAID callback or its timeout.
     */
    private static void resolveUniqueId(@NonNull CustomerUserIDListener listener) {
        Context context = BaseApplication.getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String imei = getDeviceId();
            if (checkIdValid(imei)) {
                listener.onResult(imei, TYPE_IMEI);
                return;
            }
        }

        HSIdentifierMgr.getOAID(context, new OAIDListener() {
            @Override
            public void onResult(String oaid) {
                if (checkIdValid(oaid)) {
                    listener.onResult(oaid, TYPE_OAID);
                } else {
                    // A fresh UUID is made on each call, so only the value persisted by
                    // fetchCustomerUserId keeps this id stable across launches.
                    listener.onResult("RA_" + UUID.randomUUID().toString(), TYPE_INSTALLATION_UUID);
                }
            }
        });
    }

    /**
     * Rejects null, empty, and strings made only of '-' and '0'. For example, "000-000" is false,
     * while "0-1" is true because '1' is the first character outside that set.
     */
    public static boolean checkIdValid(String customerUserID) {
        if (TextUtils.isEmpty(customerUserID)) {
            return false;
        }

        for (char c : customerUserID.toCharArray()) {
            if (c != '-' && c != '0') {
                return true;
            }
        }
        return false;
    }

    /**
     * "" here and in oaid means not known yet; both fields are loaded by init and set in place by
     * the callbacks below.
     */
    @NonNull
    private static String customerUserId = "";
    @NonNull
    private static String oaid = "";

    public static void fetchCustomerUserId(@Nullable CustomerUserIDListener listener) {
        if (BaseApplication.isDebug() && !initialized) {
            throw new RuntimeException("not init HSIdentifierMgr");
        }

        // A known id is reported with its stored type, and a missing OAID is then fetched in the
        // background; only a valid result is kept and persisted.
        if (!TextUtils.isEmpty(customerUserId)) {
            if (null != listener) {
                listener.onResult(customerUserId, uniqueIdType);
            }

            if (TextUtils.isEmpty(oaid)) {
                getOAID(BaseApplication.getContext(), new OAIDListener() {
                    @Override
                    public void onResult(String o) {
                        if (checkIdValid(o)) {
                            oaid = o;
                            MMKVFile.create("framework_application").putString("hs.app.application.oaid", oaid);
                        }
                    }
                });
            }

            return;
        }
        HSIdentifierMgr.resolveUniqueId((uniqueId, type)->{
            // A resolution started earlier may have settled the id meanwhile; that id stands.
            if (!TextUtils.isEmpty(customerUserId)) {
                if (null != listener) {
                    listener.onResult(customerUserId, uniqueIdType);
                }
                return;
            }
            // The id and type are persisted before the fields change, so a later init reloads the
            // same id.
            MMKVFile file = MMKVFile.create("framework_application");
            file.putString("hs.app.application.uniqueId", uniqueId);
            file.putInt("hs.app.application.uniqueId.type", type);
            customerUserId = uniqueId;
            uniqueIdType = type;
            if (null != listener) {
                listener.onResult(uniqueId, type);
            }
            // An OAID-type id doubles as the OAID. An installation UUID means the OAID was just
            // found invalid, so only the IMEI case fetches it again.
            if (TYPE_OAID == type) {
                oaid = uniqueId;
                file.putString("hs.app.application.oaid", oaid);
            } else if (TYPE_IMEI == type && TextUtils.isEmpty(oaid)) {
                getOAID(BaseApplication.getContext(), new OAIDListener() {
                    @Override
                    public void onResult(String o) {
                        if (checkIdValid(o)) {
                            oaid = o;
                            file.putString("hs.app.application.oaid", oaid);
                        }
                    }
                });
            }
        });
    }

    @NonNull
    public static String getCustomerUserId() {
        if (BaseApplication.isDebug() && !initialized) {
            throw new RuntimeException("not init HSIdentifierMgr");
        }
        return customerUserId;
    }

    /**
     * Returns "" when the telephony call throws, for example without permission, or yields null,
     * so callers always get a non-null string.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @NonNull
    public static String getDeviceId() {
        if (BaseApplication.isDebug() && !initialized) {
            throw new RuntimeException("not init HSIdentifierMgr");
        }
        String imei = null;
        Context context = BaseApplication.getContext();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (null == imei) {
            imei = "";
        }
        return imei;
    }

    /**
     * Message 100 works as a one-shot token. The ten-second timeout (10 * 1000 ms) posts "" on the
     * main thread; the SDK answer reports only while the message is still pending, and removes it
     * first.
     */
    public static void getOAID(Context context, OAIDListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            listener.onResult("");
            return;
        }

        // timeout fallback: report an empty id if the SDK does not answer in time
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (100 == msg.what) {
                    listener.onResult("");
                }
            }
        };
        handler.sendEmptyMessageDelayed(100, 10 * 1000);

        try {
            MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier supplier) {
                    //call back while query complete.
                    if (!handler.hasMessages(100)) {
                        // The timeout has already reported an empty id, so this late answer is
                        // dropped and the listener is not called twice.
                        return;
                    }
                    handler.removeMessages(100);
                    String oaid = null;
                    try {
                        if (null != supplier) {
                            oaid = supplier.getOAID();
                        }
                    } catch (Throwable t) {
                        Log.d("HSIdentifierMgr", "getOAID: OnSupport t=" + t.getMessage());
                    }
                    if (null == oaid) {
                        oaid = "";
                    }
                    listener.onResult(oaid);
                }
            });
        } catch (Throwable t) {
            // The listener gets "" before a debug build rethrows, so callers waiting on it are not
            // left hanging.
            handler.removeMessages(100);
            listener.onResult("");
            if (BaseApplication.isDebug()) {
                throw t;
            }
        }
    }

    @NonNull
    public static String getOaid() {
        if (BaseApplication.isDebug() && !initialized) {
            throw new RuntimeException("not init HSIdentifierMgr");
        }
        return oaid;
    }

    public static int getType() {
        if (BaseApplication.isDebug() && !initialized) {
            throw new RuntimeException("not init HSIdentifierMgr");
        }
        return HSIdentifierMgr.uniqueIdType;
    }

    public static void init() {
        // Must run after MMKV is initialized. initialized is set before the fetch below, because
        // the fetch throws in debug builds while the flag is false.
        MMKVFile file = MMKVFile.create("framework_application");
        customerUserId = file.getString("hs.app.application.uniqueId", "");
        uniqueIdType = file.getInt("hs.app.application.uniqueId.type", HSIdentifierMgr.TYPE_UNKNOWN);
        oaid = file.getString("hs.app.application.oaid", "");

        initialized = true;
        HSIdentifierMgr.fetchCustomerUserId(null);
    }

    public interface OAIDListener {
        void onResult(String oaid);
    }

    public interface CustomerUserIDListener {
        void onResult(String customerUserID, int type);
    }
}
