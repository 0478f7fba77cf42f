package com.auto.basic.mmkv;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.auto.basic.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * Thin wrapper over one named MMKV store opened in multi-process mode, with typed getters that
 * return the given default for a missing key and setters that write straight through to MMKV.
 * Writes notify nobody; callers that want observers to hear about a change must call notifyChange
 * afterwards. The observer and notify methods both build URIs from the provider's content URI plus
 * "/file/<fileName>", adding "/<key>" for key-level use, so both sides must use the same file name
 * and key strings.
 */
public class MMKVFile {
    private MMKV store;
    /**
     * Serves both as the MMKV id and as the path segment in change URIs.
     */
    private String fileName;


    private static String baseUri() {
        return MMKVProvider.getContentUri(BaseApplication.getContext()) + "/file";
    }

    /**
     * Private so that create, which fixes the mode, is the only way to get an instance.
     */
    private MMKVFile(String fileName, int mode) {
        this.fileName = fileName;
        this.store = MMKV.mmkvWithID(fileName, mode);
    }

    public static MMKVFile create(String fileName) {
        // Multi-process mode lets several processes of the app open the same id, such as the main
        // and work processes that BaseApplication tells apart.
        return new MMKVFile(fileName, MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * register observer
     * @param fileName file name
     * @param key key
     */
    public static void registerObserver(ContentObserver observer, String fileName, String key) {
        Context context = BaseApplication.getContext();
        ContentResolver resolver = context.getContentResolver();
        // With descendants off, this observer hears only notifyChange(key) for this exact file and
        // key.
        resolver.registerContentObserver(Uri.parse(baseUri() + "/" + fileName + "/" + key), false, observer);
    }

    public static void registerObserver(ContentObserver observer, String fileName) {
        Context context = BaseApplication.getContext();
        ContentResolver resolver = context.getContentResolver();
        // With descendants on, this observer hears both file-level and key-level notifications.
        // For example, notifyChange("a") on file "cfg" targets ".../file/cfg/a", which lies below
        // ".../file/cfg".
        resolver.registerContentObserver(Uri.parse(baseUri() + "/" + fileName), true, observer);
    }

    public static void unregisterObserver(ContentObserver observer) {
        Context context = BaseApplication.getContext();
        ContentResolver resolver = context.getContentResolver();
        resolver.unregisterContentObserver(observer);
    }

    public void clear() {
        // Removes every key in this id without notifying observers.
        store.clearAll();
    }

    public boolean contains(String key) {
        return store.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    public byte[] getBytes(String key) {
        return store.decodeBytes(key);
    }

    public long getCount() {
        // Number of keys currently stored under this id.
        return store.count();
    }

    public float getFloat(String key, float defaultValue) {
        return store.decodeFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return store.decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return store.decodeLong(key, defaultValue);
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return store.decodeParcelable(key, tClass);
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass, T defaultValue) {
        return store.decodeParcelable(key, tClass, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return store.decodeString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, @Nullable Set<String> defaultValue) {
        return store.decodeStringSet(key, defaultValue);
    }

    public void notifyChange(String key) {
        Context context = BaseApplication.getContext();
        ContentResolver resolver = context.getContentResolver();
        // No observer is passed as the sender, so every matching observer is called, including one
        // registered by this same code.
        resolver.notifyChange(Uri.parse(baseUri() + "/" + fileName + "/" + key), null);
    }

    public void notifyChange() {
        Context context = BaseApplication.getContext();
        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(Uri.parse(baseUri() + "/" + fileName), null);
    }

    public void putBoolean(String key, boolean value) {
        // Each put here and below writes at once through MMKV, but observers hear of it only after
        // a notifyChange call.
        store.encode(key, value);
    }

    public void putBytes(String key, byte[] value) {
        store.encode(key, value);
    }

    public void putFloat(String key, float value) {
        store.encode(key, value);
    }

    public void putInt(String key, int value) {
        store.encode(key, value);
    }

    public void putLong(String key, long value) {
        store.encode(key, value);
    }

    public void putParcelable(String key, Parcelable value) {
        store.encode(key, value);
    }

    public void putString(String key, String value) {
        store.encode(key, value);
    }

    public void putStringSet(String key, Set<String> value) {
        store.encode(key, value);
    }

    public void remove(String key) {
        // Removing a key does not notify observers either.
        store.remove(key);
    }

}
