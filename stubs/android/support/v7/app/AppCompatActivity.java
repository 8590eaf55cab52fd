// Stand-in for the support library's AppCompatActivity (appcompat-v7): hands on to the framework.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

/**
 * A FragmentActivity (from support-v4 r7) whose support action bar is the framework ActionBar
 * of the activity's theme (null when the theme has none).
 */
public class AppCompatActivity extends FragmentActivity {
    /**
     * Returns android.app.ActionBar, not appcompat's own ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
