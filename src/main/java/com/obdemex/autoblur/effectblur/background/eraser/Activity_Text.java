/*
 * onCreate wires the font grid, four seek bars and the action buttons through listeners that each
 * receive this activity; openTextColor and openShadowColor open the colour pickers. applyText
 * builds a BubbleTextView from the preview and takes edit away from the previous current sticker.
 * togglePanel shows or hides the style panel. getBitmapFromView renders a view and writes it to
 * the external cache. The static current-sticker fields and savedImagePath can be reached by any
 * class in the package.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sticker.widget.BubbleTextView;
import com.sticker.widget.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Text design: the preview is styled by the panel, Apply puts it on contentLayout as a text
 * sticker, Done hands the design back to the editor, Share sends it to other apps.
 */
public class Activity_Text extends Activity {
    /**
     * Static; holds the sticker last added by applyText, whose edit state is turned off when the
     * next one arrives.
     */
    static StickerView currentStickerView;
    static BubbleTextView currentBubbleView;
    /**
     * The file getBitmapFromView last wrote, "" when it could not write one.
     */
    static String savedImagePath = "";

    TextView previewTextView;
    FrameLayout contentLayout;
    View stylePanel;
    /**
     * Every sticker added, in order. The list is raw, so its items come back as Object.
     */
    ArrayList stickerViews = new ArrayList();
    ProgressDialog progressDialog;
    /**
     * Shadow settings are zero until set. shadowColor and selectedColor start black and give the
     * colour dialogs their starting colour.
     */
    float shadowRadius, shadowDx, shadowDy;
    int shadowColor = Color.BLACK;
    int selectedColor = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        previewTextView = (TextView) findViewById(R.id.txtPreview);
        contentLayout = (FrameLayout) findViewById(R.id.layoutContent);
        stylePanel = findViewById(R.id.layoutStyle);
        contentLayout.setOnClickListener(new ClearEditClickListener(this));
        stylePanel.setOnClickListener(new EmptyClickListener(this));
        findViewById(R.id.layoutTop).setOnClickListener(new NoOpClickListener(this));

        GridView fonts = (GridView) findViewById(R.id.gvFonts);
        fonts.setAdapter(new TextFontAdapter(this));
        fonts.setOnItemClickListener(new FontItemClickListener(this));
        ((SeekBar) findViewById(R.id.skSize)).setOnSeekBarChangeListener(new TextSizeListener(this));
        ((SeekBar) findViewById(R.id.skShadowRadius)).setOnSeekBarChangeListener(new ShadowRadiusListener(this));
        ((SeekBar) findViewById(R.id.skShadowX)).setOnSeekBarChangeListener(new ShadowXListener(this));
        ((SeekBar) findViewById(R.id.skShadowY)).setOnSeekBarChangeListener(new ShadowYListener(this));

        findViewById(R.id.btnGravity).setOnClickListener(new GravityDialogListener(this));
        findViewById(R.id.btnApply).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.btnStyle).setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.btnDone).setOnClickListener(new SaveBubbleClickListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
    }

    public void openTextColor(View v) {
        // The dialog opens on the current colour, and TextColorListener receives the choice.
        new AmbilWarnaDialog(this, selectedColor, new TextColorListener(this)).show();
    }

    public void openShadowColor(View v) {
        new AmbilWarnaDialog(this, shadowColor, new TextShadowColorListener(this)).show();
    }

    /**
     * Puts the preview's words, with its style, on the design area as a text sticker that becomes
     * the current one (in edit when asked).
     */
    void applyText(boolean inEdit) {
        // Each call makes a new sticker; the older ones stay on contentLayout.
        BubbleTextView bubble = new BubbleTextView(this, previewTextView);
        bubble.setOperationListener(new StickerCallback(this, bubble));
        bubble.setInputListener(new TextViewUpdater(this));
        // The sticker fills contentLayout, so its own drawing can cover the whole design area.
        contentLayout.addView(bubble, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(bubble);
        // Only the previous current sticker leaves edit; on the first call there is none.
        if (currentStickerView != null)
            currentStickerView.setInEdit(false);
        currentStickerView = bubble;
        currentBubbleView = bubble;
        bubble.setInEdit(inEdit);
    }

    /**
     * Shows the style panel when asked or when it is hidden, otherwise hides it.
     */
    void togglePanel(boolean show) {
        // togglePanel(true) always shows the panel. togglePanel(false) shows a hidden or invisible
        // panel and hides a visible one with GONE, which also frees its layout space.
        stylePanel.setVisibility(show || stylePanel.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws the view into a bitmap and writes it as a PNG to the app's external cache, keeping the
     * file's path in savedImagePath ("" when it could not be written).
     */
    static Bitmap getBitmapFromView(View view) {
        // Needs a laid-out view: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Cleared first, so a failed write below never leaves the previous file's path behind.
        savedImagePath = "";
        // Fixed name, so every call overwrites the previous design file.
        File file = new File(view.getContext().getExternalCacheDir(), "text_design.png");
        // try-with-resources closes the stream on success and failure alike. Any exception is
        // dropped, and the bitmap is still returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            savedImagePath = file.getAbsolutePath();
        } catch (Exception e) {
        }
        return bitmap;
    }
}
