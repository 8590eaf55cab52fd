/*
 * Maps bottom-navigation item ids to cut-view draw modes, returning false for unknown ids so the
 * navigation view does not select them.
 */
package com.solrodor.libs.manualdraw;

import android.view.MenuItem;

import com.obdemex.autoblur.effectblur.background.eraser.R;

class MenuItemSelectListener implements android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener {
    final Activity_Cut activity;

    MenuItemSelectListener(Activity_Cut activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        boolean handled = true;

        int id = menuItem.getItemId();

        if (id == R.id.circle) {
            activity.cutView.setDrawMode(ShapeMode.CIRCLE);
        } else if (id == R.id.manual) {
            // The tutorial opens only when switching into manual mode from another mode while the
            // help preference is on, so reselecting manual shows nothing.
            if (activity.cutView.getDrawMode() != ShapeMode.MANUAL) {
                if (ManualHelpPrefs.isManualHelpShown(activity))
                    activity.showTutorial(true);
            }

            activity.cutView.setDrawMode(ShapeMode.MANUAL);
        } else if (id == R.id.rectangular) {
            activity.cutView.setDrawMode(ShapeMode.RETANGULAR);
        } else {
            handled = false;
        }

        return handled;
    }
}
