/*
 * Asks the platform media scanner to index one file. The constructor records the absolute path and
 * opens a connection, onMediaScannerConnected requests the scan, and onScanCompleted disconnects,
 * so each instance handles a single file.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private String mimeType;
    final Activity_Fether activity;
    private String filePath;
    private MediaScannerConnection scanner;

    public MediaScanClient(Activity_Fether fetherEditorActivity, Context context, File file, String name) {
        this.activity = fetherEditorActivity;
        this.filePath = file.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        scanner.scanFile(filePath, mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
