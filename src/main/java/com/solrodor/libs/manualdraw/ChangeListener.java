/*
 * Callback that receives an enabled flag and a checked flag together.
 */
package com.solrodor.libs.manualdraw;

public interface ChangeListener
{
    void onStateChanged(boolean isEnabled,boolean isChecked);
}
