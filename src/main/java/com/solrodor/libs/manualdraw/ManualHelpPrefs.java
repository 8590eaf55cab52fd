/*
 * Reads and writes one boolean in the default shared preferences that decides whether the
 * manual-drawing help is shown.
 */
package com.solrodor.libs.manualdraw;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ManualHelpPrefs {
    public static void setManualHelpShown(Activity activity, boolean setShown) {
        if (activity != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            // commit writes synchronously, so the value is stored before the method returns.
            editor.putBoolean("manual_help9", setShown);
            editor.commit();
        }
    }

    public static boolean isManualHelpShown(Activity activity) {
        // A missing key and a null activity both give true, so help shows until it is turned off.
        if (activity != null)
            return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("manual_help9", true);

        return true;
    }
}
