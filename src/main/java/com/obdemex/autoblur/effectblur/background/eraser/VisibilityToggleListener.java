package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;
import android.widget.RelativeLayout;

class VisibilityToggleListener implements View.OnClickListener {
    final Activity_Erase_Manual owner;
    private final RelativeLayout layout;

    VisibilityToggleListener(Activity_Erase_Manual manualActivity, RelativeLayout relativeLayout) {
        this.owner = manualActivity;
        this.layout = relativeLayout;
    }

    @Override
    public void onClick(View v) {
        // Visibility follows the old flag: true shows the layout and false hides it. The flag is
        // then inverted.
        boolean newState = true;
        if (this.owner.panelVisible) {
            this.layout.setVisibility(View.VISIBLE);
        } else {
            this.layout.setVisibility(View.GONE);
        }
        if (this.owner.panelVisible) {
            newState = false;
        }
        this.owner.panelVisible = newState;
    }
}
