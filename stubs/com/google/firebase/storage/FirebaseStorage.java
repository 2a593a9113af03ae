/* Cloud storage replacement (the real server can't be had here): the bucket is the folder named by
   the system property "storage.bucket.dir" on this machine. */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String BUCKET_DIR_PROPERTY = "storage.bucket.dir";

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        String dir = System.getProperty(BUCKET_DIR_PROPERTY);
        return new StorageReference(dir == null ? null : new File(dir));
    }
}
