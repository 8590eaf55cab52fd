/*
 * Gets the media scanner to index one saved file. The constructor records the path and connects,
 * the connected callback starts the scan, and the completion callback disconnects. Each instance
 * handles exactly one file.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanConnector implements MediaScannerConnection.MediaScannerConnectionClient {
    final Activity_Erase_Manual owner;
    private String filePath;
    private String mimeType;
    private MediaScannerConnection scanner;

    public MediaScanConnector(Activity_Erase_Manual manualActivity, Context context, File file, String action) {
        this.owner = manualActivity;
        this.filePath = file.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // scanFile needs a live connection, so the scan starts here rather than in the
        // constructor.
        this.scanner.scanFile(this.filePath, this.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting after the single scan releases the scanner connection.
        this.scanner.disconnect();
    }
}
