/*
 * Builds the path for a new PNG inside an "erase" folder in the public Pictures directory, named
 * "erases_" plus a timestamp with millisecond precision. getOutputFile creates missing directories
 * along the way but never creates the file itself.
 */
package com.solrodor.libs.manualdraw;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileHelper {
    /**
     * mkdir makes only the final "erase" folder, so getPicturesDir runs first to make sure its
     * parent exists.
     */
    private String getEraseDir() {
        String picturesDir = getPicturesDir();
        File file = new File(picturesDir + "/erase");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.toString();
    }

    private String getPicturesDir() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.toString();
    }

    private String getPngFileName() {
        return this.getTimestampName() + ".png";
    }

    @SuppressLint(value = "SimpleDateFormat")
    public String getTimestampName() {
        // The pattern uses only dashes and underscores as separators, so the name contains no
        // colons. Two calls within the same millisecond give the same name.
        return "erases_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS").format(new Date());
    }

    public File getOutputFile() {
        String fileName = this.getPngFileName();
        String dirName = this.getEraseDir();
        return new File(dirName + File.separator + fileName);
    }
}
