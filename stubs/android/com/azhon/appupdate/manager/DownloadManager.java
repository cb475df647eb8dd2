/*
 * Stand-in for the azhon AppUpdate 3.x library (com.azhon.appupdate), written for this project
 * from its call sites; it is not the library's code.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the apk: download() fetches the apk URL over HTTP on a background thread into
 * {cache dir}/appUpdate/{apk name} and reports start, downloading(max, progress), done(file) or
 * error(exception) to the configuration's OnDownloadListener on the main thread. After done it
 * opens the system installer on the file, as the library does.
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one manager of the application (a new one if the application changed). */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** Notification icon of the library's progress notification; kept, no notification is shown here. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** The library's "already newest" toast needs an apk version code, which is never set here. */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    /** Starts the download unless one is running. */
    public synchronized void download() {
        if (downloading) {
            return;
        }
        downloading = true;
        final String url = apkUrl;
        final File file = new File(new File(context.getCacheDir(), "appUpdate"), apkName);
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(listener, new Report() {
                    @Override
                    public void to(OnDownloadListener l) {
                        l.start();
                    }
                });
                try {
                    fetch(url, file, listener);
                    downloading = false;
                    post(listener, new Report() {
                        @Override
                        public void to(OnDownloadListener l) {
                            l.done(file);
                        }
                    });
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(file);
                        }
                    });
                } catch (final Exception e) {
                    downloading = false;
                    file.delete();
                    post(listener, new Report() {
                        @Override
                        public void to(OnDownloadListener l) {
                            l.error(e);
                        }
                    });
                }
            }
        }, "app-update-download").start();
    }

    private void fetch(String url, File file, OnDownloadListener listener) throws IOException {
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final int max = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int total = 0;
                int reported = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    // One report per percent (or per 64 KiB when the length is unknown).
                    int step = max > 0 ? (int) (total * 100L / max) : total >> 16;
                    if (step != reported) {
                        reported = step;
                        final int progress = total;
                        post(listener, new Report() {
                            @Override
                            public void to(OnDownloadListener l) {
                                l.downloading(max, progress);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The installer's view of the apk, shared through the FileProvider the app's manifest declares. */
    private void install(File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private interface Report {
        void to(OnDownloadListener listener);
    }

    private void post(final OnDownloadListener listener, final Report report) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                report.to(listener);
            }
        });
    }
}
