/*
 * Results of TouchZoomController.onTouchEvent: idle, pinch without a scale step, fingers
 * spreading, or fingers closing.
 */
package com.solrodor.libs.manualdraw;

public enum ZoomState {
    NONE, ZOOM_EQUAL, ZOOM_MORE, ZOOM_LESS,
}
