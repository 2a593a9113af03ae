/* Part of the cloud storage replacement (the real server can't be had here). */
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
