/*
 * Receiver for seven separate boolean view states, each set by its own method.
 */
package com.solrodor.libs.manualdraw;

public interface ToggleListener
{

    public void setVisible(boolean b);
    public void setLocked(boolean b);
    public void setSelected(boolean b);
    public void setDirty(boolean b);
    public void setEnabled(boolean b);
    public void setFocused(boolean b);
    public void setPressed(boolean b);
}
