// Stand-in for the sticker library's com.sticker.widget.BubbleInputListener: new words for a text item.
package com.sticker.widget;

import android.view.View;

public interface BubbleInputListener {
    void onTextChanged(View v, String newText);
}
