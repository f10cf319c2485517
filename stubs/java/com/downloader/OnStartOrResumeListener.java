// Stand-in for PRDownloader's OnStartOrResumeListener (com.mindorks.android:prdownloader, not on Maven Central).
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
