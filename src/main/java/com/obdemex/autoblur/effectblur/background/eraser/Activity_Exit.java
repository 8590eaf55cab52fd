/*
 * Last screen of the flow, reached from the share screen's back press; its restart and finish
 * buttons each go to a listener holding this activity.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.os.Bundle;

public class Activity_Exit extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btnRestart).setOnClickListener(new RestartClickListener(this));
        findViewById(R.id.btnFinish).setOnClickListener(new FinishClickListener(this));
    }
}
