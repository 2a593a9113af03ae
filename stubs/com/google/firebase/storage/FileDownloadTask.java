/* Part of the cloud storage replacement (the real server can't be had here): copies an object of
   the bucket folder into a local file when the main looper next runs, after the caller has added
   its listeners, reporting progress in real byte counts, then success or failure. */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadTask {
    private static final int CHUNK = 8192;

    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

    FileDownloadTask(final File object, final File destination) {
        // The copy runs on the main thread itself, unlike the real task, which transfers in the
        // background; listeners added after it has run are never called here, while a real task
        // still calls them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    TaskSnapshot snapshot = download(object, destination);
                    for (OnSuccessListener<? super TaskSnapshot> listener : successListeners) {
                        listener.onSuccess(snapshot);
                    }
                } catch (Exception e) {
                    // Gets the raw exception, where the real task reports a StorageException.
                    for (OnFailureListener listener : failureListeners) {
                        listener.onFailure(e);
                    }
                }
            }
        });
    }

    private TaskSnapshot download(File object, File destination) throws Exception {
        if (object == null || !object.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + object);
        }
        TaskSnapshot snapshot = new TaskSnapshot(object.length());
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = new FileInputStream(object);
             OutputStream out = new FileOutputStream(destination)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                snapshot.bytesTransferred += read;
                for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) {
                    listener.onProgress(snapshot);
                }
            }
        }
        return snapshot;
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        successListeners.add(listener);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    public class TaskSnapshot {
        private final long totalByteCount;
        private long bytesTransferred;

        TaskSnapshot(long totalByteCount) {
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
