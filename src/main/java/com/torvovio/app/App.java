/*
 * Keeps the process-wide Application instance, a registry of open activities, and an APK update
 * routine. getInstance returns null until onCreate has run. finishAllActivity finishes the
 * registered activities from a snapshot, then empties the list. The update downloads on its own
 * thread into a fixed file, then posts to the main looper to start the installer.
 */
package com.torvovio.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: a static instance, the list of open activities and the app update download.
 */
public class App extends Application {

    private static App instance;

    /**
     * Holds strong references until removeActivity or finishAllActivity. A duplicate add leaves
     * two entries, and each remove drops only the first match.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity (log-out).
     */
    public void finishAllActivity() {
        // A copy, because finishing leads to removeActivity.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list even of entries that were skipped because they were already finishing.
        activities.clear();
    }

    /**
     * Downloads the apk at url on a background thread, then opens the system installer.
     */
    public void downloadAndInstallLatestApk(String url) {
        new Thread(() -> {
            try {
                File dir = new File(getExternalFilesDir(null), "cache");
                dir.mkdirs();
                // The name is fixed, so each download overwrites the previous file.
                File apk = new File(dir, "latest.apk");
                Request request = new Request.Builder().url(url).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // A non-2xx status or a missing body ends the thread quietly. No installer
                    // opens.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(apk)) {
                        // Copies in 8 KB chunks until read returns -1. A 20,000-byte body takes
                        // reads of 8192, 8192 and 3616.
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
                // Posted only after both try-with-resources blocks have closed the file and the
                // response, so the installer sees a complete file.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // A content Uri: file:// Uris may not leave the app (API 24+).
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // NEW_TASK is needed because startActivity is called on the Application
                    // context, not on an Activity. The read grant lets the installer open the
                    // content Uri.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
