/*
 * Gives callers a GetLayer through getLayer and lets them ask for a refresh.
 */
package com.solrodor.libs.manualdraw;

public interface LayerProvider {
    public GetLayer getLayer();

    public void refresh();
}
