/*
 * Stand-in for the azhon AppUpdate 3.x library (com.azhon.appupdate), written for this project
 * from its call sites; it is not the library's code.
 */
package com.azhon.appupdate.listener;

import java.io.File;

/** Progress of DownloadManager.download(), reported on the main thread. */
public interface OnDownloadListener {
    void start();

    /** max: the file's length in bytes (-1 when the server gives none); progress: bytes so far. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
