// Stand-in for the sticker library's com.sticker.widget.BubbleTextView: a sticker showing text.
package com.sticker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A sticker whose picture is its text, drawn with the typeface, size, colour, shadow and gravity
 * that the style view had when the bubble was made. Its blue edit handle asks for new words and
 * hands them to the BubbleInputListener; setText draws them.
 */
public class BubbleTextView extends StickerView {
    private final TextView text;
    private BubbleInputListener inputListener;

    public BubbleTextView(Context context, TextView style) {
        super(context);
        text = new TextView(context);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTypeface(style.getTypeface());
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        text.setTextColor(style.getCurrentTextColor());
        text.setShadowLayer(style.getShadowRadius(), style.getShadowDx(), style.getShadowDy(), style.getShadowColor());
        text.setGravity(style.getGravity());
        setText(style.getText().toString());
    }

    public void setInputListener(BubbleInputListener listener) {
        this.inputListener = listener;
    }

    public String getText() {
        return text.getText().toString();
    }

    public void setText(String words) {
        text.setText(words);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        text.measure(unspecified, unspecified);
        text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, text.getWidth()), Math.max(1, text.getHeight()), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(b));
        setImageBitmap(b);
    }

    @Override
    protected boolean hasEditHandle() {
        return true;
    }

    @Override
    protected void onEditHandle() {
        final EditText input = new EditText(getContext());
        input.setText(getText());
        new AlertDialog.Builder(getContext()).setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (inputListener != null)
                            inputListener.onTextChanged(BubbleTextView.this, input.getText().toString());
                    }
                }).setNegativeButton("Cancel", null).show();
    }
}
