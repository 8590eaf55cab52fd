// Stand-in for the support library's ActivityCompat (support-v4): hands on to the framework.
// It replaces r7's own android.support.v4.app.ActivityCompat, so it keeps the member r7 itself
// calls (startActivities, from r7's TaskStackBuilder) and adds requestPermissions.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

public class ActivityCompat {
    /**
     * Asks the framework for the permissions; the answer comes to the activity's
     * onRequestPermissionsResult. Below API 23 permissions are granted at install and nothing
     * is asked.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 this does nothing. The library's version instead calls
        // onRequestPermissionsResult with each permission's current state.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /** Returns true when the framework started the activities; false means the caller must. */
    public static boolean startActivities(Activity activity, Intent[] intents) {
        if (Build.VERSION.SDK_INT >= 11) {
            activity.startActivities(intents);
            return true;
        }
        return false;
    }
}
