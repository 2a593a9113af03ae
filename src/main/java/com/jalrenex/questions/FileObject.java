/*
 * Pairs a file's name with its path; the native express ad view field is not set by the
 * constructor and starts null.
 */
package com.jalrenex.questions;

import com.google.android.gms.ads.NativeExpressAdView;

public class FileObject {
    public String fileName;
    public String filePath;
    NativeExpressAdView nativeExpressAdView;

    public FileObject(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;

    }

}
