/*
 * Click handler that calls togglePanel(false) on the owning Activity_Text whenever its view is
 * tapped.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	
	final Activity_Text activity;
	ToggleClickListener(Activity_Text activity){
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v) {
    	activity.togglePanel(false);
    }
}
