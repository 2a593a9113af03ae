/* Part of the cloud storage replacement (the real server can't be had here): a reference names an
   object, a file below the bucket folder. */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final File object;

    StorageReference(File object) {
        this.object = object;
    }

    public StorageReference child(String path) {
        return new StorageReference(object == null ? null : new File(object, path));
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(object, destination);
    }
}
