package com.obdemex.autoblur.effectblur.background.eraser;

/**
 * Type of Activity_Editor's gestureHandler; nothing reports to it.
 */
interface OverlayOperationListener {
}
