package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;

public class Activity_Text extends Activity {
}
