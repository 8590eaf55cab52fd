// Stand-in for the support library's ContextCompat (support-v4, newer than r7): hands on to the framework.
package android.support.v4.content;

import android.content.Context;
import android.os.Build;
import android.os.Process;

public class ContextCompat {
    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app's own process.
     */
    public static int checkSelfPermission(Context context, String permission) {
        // A null permission isn't rejected; the library throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.checkSelfPermission(permission);
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
