/*
 * onCreate shows the cropped photo from AppUtils.sourceImage and wires the three seek bars, undo,
 * redo, the brush panel toggle and save. It then posts setupEraser to run after layout.
 * setupEraser draws the photo into the mask, lays EraserView over the image and posts the first
 * history save. The undo, redo and history helpers all receive this activity and work on its
 * package-visible fields. captureEraser and saveBitmap turn the erased view into a PNG file.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Erases the cropped photo by hand: the photo is drawn into maskBitmap and EraserView clears it.
 */
public class Activity_Erase_Manual extends Activity {
    /**
     * Static, so it keeps the display width in pixels from the last onCreate, and other classes
     * can read it without an instance.
     */
    static int screenSize;
    Bitmap maskBitmap;
    Canvas maskCanvas;
    ImageView imageView;
    int offset = 100;
    int radius = 30;
    EraserView eraserView;
    ArrayList<Bitmap> history = new ArrayList<Bitmap>();
    int historyIndex;
    TextView hardnessLabel;
    ProgressDialog progressDialog;
    String outputPath;
    String pendingAction = "";
    boolean panelVisible;
    private RelativeLayout imageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase_manual);
        screenSize = getResources().getDisplayMetrics().widthPixels;
        imageLayout = (RelativeLayout) findViewById(R.id.manual_image_layout);
        imageView = (ImageView) findViewById(R.id.manual_image);
        // The hidden image view only takes the photo's fitted size; the mask shows the photo.
        imageView.setImageBitmap(AppUtils.sourceImage);
        hardnessLabel = (TextView) findViewById(R.id.manual_hardness_label);
        ((SeekBar) findViewById(R.id.manual_size_seek)).setOnSeekBarChangeListener(new SoftnessSeekListener(this));
        ((SeekBar) findViewById(R.id.manual_offset_seek)).setOnSeekBarChangeListener(new StrokeSeekListener(this));
        ((SeekBar) findViewById(R.id.manual_hardness_seek)).setOnSeekBarChangeListener(new HardnessSeekListener(this));
        findViewById(R.id.manual_undo).setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.manual_redo).setOnClickListener(new RedoClickListener(this));
        findViewById(R.id.manual_brush).setOnClickListener(new VisibilityToggleListener(this, (RelativeLayout) findViewById(R.id.manual_panel)));
        findViewById(R.id.manual_save).setOnClickListener(new PostClickListener(this));
        // Posting defers the setup until the view has been measured. Called directly here, the
        // image view would still report a size of zero.
        imageView.post(new EraserSetupRunnable(this));
    }

    /** Runs once the image view is laid out: EraserView sizes the mask to it. */
    void setupEraser() {
        eraserView = new EraserView(this, this);
        // The photo is scaled into a rectangle the size of the mask, with bitmap filtering to
        // smooth the resize. This uses maskBitmap and maskCanvas, so the EraserView must be built
        // on the line before.
        maskCanvas.drawBitmap(AppUtils.sourceImage, null, new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        // The eraser view gets exactly the mask's size and is centred, so it sits over the centred
        // image view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maskBitmap.getWidth(), maskBitmap.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageLayout.addView(eraserView, params);
        // Posted so the first history entry is taken after the eraser view has been added, not
        // during this call.
        eraserView.post(new HistorySaveTask(this));
    }

    /**
     * Renders the view at its current size into an ARGB_8888 bitmap, so erased, transparent areas
     * stay transparent. A view with zero width or height makes createBitmap throw.
     */
    static Bitmap captureEraser(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap as a PNG (keeping its transparency) and returns the file's path. */
    static String saveBitmap(Activity_Erase_Manual activity, Bitmap bitmap) {
        // The file is named by the current time in milliseconds, and mkdirs creates the folder
        // when it is missing.
        File file = new File(Environment.getExternalStorageDirectory() + activity.getString(R.string.save_path), System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks first; Yes leaves through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setMessage(R.string.manual_exit)
                    .setPositiveButton(R.string.manual_yes, new ExitDialogListener(this))
                    .setNegativeButton(R.string.manual_no, new NoOpDialogListener(this)).create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
