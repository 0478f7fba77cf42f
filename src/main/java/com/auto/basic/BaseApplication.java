/*
 * Application subclass that publishes itself through static getters as the process-wide context
 * and lazily works out facts about the running process. The process name is read from
 * /proc/<pid>/cmdline and feeds the main-process and work-process checks; those checks and the
 * debuggable flag are each cached after their first call. attachBaseContext must have run before
 * getContext, isDebug or isMainProcess is used, because they read the stored context.
 */
package com.auto.basic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class BaseApplication extends Application {
    private static String processName;
    /**
     * A null Boolean here and in the next two fields means not yet computed; once set, the value
     * stays fixed for the life of the process.
     */
    private static Boolean mainProcess;
    private static Boolean workProcess;
    private static Boolean debuggable;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    @SuppressLint("StaticFieldLeak")
    private static BaseApplication instance;

    /**
     * Returns the first line of the cmdline file, or null if reading fails for any reason. An
     * empty file also gives null, because readLine returns null and the trim then throws inside
     * the try. trim also strips trailing NUL separators, since they sort below U+0020.
     */
    private static String readCmdline() {
        String line = null;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(file));
            line = reader.readLine().trim();
            reader.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return line;
    }

    public static Context getContext() {
        return context;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static String getProcessName() {
        // An empty cached name is read again on every call, so a failed read is retried rather
        // than kept.
        if (TextUtils.isEmpty(processName)) {
            processName = readCmdline();
        }
        if (processName == null) {
            processName = "";
        }
        return processName;
    }

    public static boolean isDebug() {
        if (debuggable != null) {
            return debuggable;
        }
        debuggable = 0 != (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        return debuggable;
    }

    public static boolean isMainProcess() {
        if (mainProcess == null) {
            // An unreadable name, which getProcessName turns into "", counts as the main process.
            mainProcess = TextUtils.isEmpty(getProcessName()) || TextUtils.equals(getProcessName(), context.getPackageName());
        }
        return mainProcess;
    }

    public static boolean isWorkProcess() {
        if (workProcess == null) {
            // For example, a process named "app:work" matches, and so would any name that merely
            // ends in those letters.
            workProcess = getProcessName().endsWith("work");
        }
        return workProcess;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Stores the Application itself rather than base, so static holders get the application
        // context.
        context = this;
        instance = this;
    }

    protected void initMMKV() {
        // onCreate here does not call this; MMKV must be initialized before any MMKVFile is
        // created.
        MMKV.initialize(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("BaseApplication", "Application onCreate start, process name = " + getProcessName());
    }
}
