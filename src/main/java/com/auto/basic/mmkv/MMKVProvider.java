package com.auto.basic.mmkv;

import android.content.Context;
import android.net.Uri;

/**
 * Names the content authority under which MMKVFile announces changes.
 */
public class MMKVProvider {

    /**
     * The authority is the package name plus ".mmkv.provider", so each app gets its own.
     */
    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".mmkv.provider");
    }
}
