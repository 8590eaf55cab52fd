/*
 * Screen where the user marks a cut on an image and then saves the cut-out. The image is
 * AppState.sourceBitmap, scaled to the cut view and first shown in a crop dialog. Loading is
 * posted onto the cut view from AppState.sourceUri or a SEND/VIEW stream. The options menu drives
 * the rest: advance runs CutBitmapTask once the cut view has a cut path, and save writes the zoom
 * view's selected layer as a PNG through SaveImageTask. Which menu appears depends on whether the
 * zoom view is visible, so handleBackStack(false) hides it and rebuilds the menu.
 */
package com.solrodor.libs.manualdraw;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.obdemex.autoblur.effectblur.background.eraser.AppState;
import com.obdemex.autoblur.effectblur.background.eraser.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Activity_Cut extends android.support.v7.app.AppCompatActivity implements ToggleListener, LayerProvider {
    /**
     * currentBitmap and imageDrawable are set from the crop dialog's preview each time
     * showCropDialog runs.
     */
    Bitmap currentBitmap;
    BitmapDrawable imageDrawable;
    CutView cutView;
    CutZoomView zoomView;
    boolean controlsVisible = false;
    ImageView zoomOutButton;
    ImageView zoomInButton;
    private ImageView optionButton;
    /**
     * Holds whichever dialog showCropDialog or showTutorial created last. Each call overwrites it,
     * and both install ClearDialogRefListener on dismiss.
     */
    AlertDialog dialog;
    private android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener stateCallback;

    public Activity_Cut() {
        // One listener instance is created per activity and handed out by getStateCallback.
        this.stateCallback = new MenuItemSelectListener(this);
    }

    Bitmap flipVertical(Bitmap src) {
        // preScale(1, -1) mirrors rows top to bottom while keeping src's width and height.
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    // Scales the bitmap to fit the given bounds while keeping its aspect ratio
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        // A source wider than the bounds is fitted by width, or by height if that would be too
        // tall: 2000x1000 into 900x300 gives 450 > 300, so 600x300. A too-tall source is handled
        // the mirrored way. A source inside both bounds is scaled up: wider than 3:4, e.g. 500x400
        // into 900x1600, fills the width as 900x720; narrower than 2:3 fills the height; the band
        // between fills the width.
        float dstWidth = width;
        float dstHeight = height;
        float srcWidth = bitmap.getWidth();
        float srcHeight = bitmap.getHeight();
        float ratio1, ratio2;
        ratio1 = srcWidth / srcHeight;
        ratio2 = srcHeight / srcWidth;
        if (srcWidth > dstWidth) {
            if (dstWidth * ratio2 > dstHeight) {
                dstWidth = dstHeight * ratio1;
            } else {
                dstHeight = dstWidth * ratio2;
            }
        } else if (srcHeight > dstHeight) {
            if (dstHeight * ratio1 > dstWidth) {
                dstHeight = dstWidth * ratio2;
            } else {
                dstWidth = dstHeight * ratio1;
            }
        } else if (ratio1 > 3.0f / 4) {
            dstHeight = dstWidth * ratio2;
        } else if (ratio2 > 3.0f / 2) {
            dstWidth = dstHeight * ratio1;
        } else {
            dstHeight = dstWidth * ratio2;
        }
        // The casts truncate, e.g. 719.6 becomes 719, and createScaledBitmap rejects a width or
        // height of 0.
        return Bitmap.createScaledBitmap(bitmap, (int) dstWidth, (int) dstHeight, false);
    }

    private void loadImageFromUri(Uri uri) {
        // post runs the load later on the UI thread instead of during onCreate, when cutView has
        // not been measured yet.
        cutView.post(new LoadUriRunnable(this, uri));
    }

    void setupEditor(CutView v, Uri uri) {
        Bitmap source = AppState.sourceBitmap;
        // If sourceBitmap is null the screen shows a toast and closes. The bounds leave a 10%
        // margin: a 1080x1920 view gives 972x1728 by integer division.
        if (source != null) {
            showCropDialog(v, scaleToFit(source, v.getMeasuredWidth() - v.getMeasuredWidth() / 10, v.getMeasuredHeight() - v.getMeasuredHeight() / 10));
        } else {
            Toast.makeText(getApplicationContext(), "Image is too large !!! try again", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @SuppressLint({"InflateParams"})
    private boolean showCropDialog(final CutView v, final Bitmap bitmap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_crop_image, null);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.imgMainImages);
        imageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        imageDrawable = (BitmapDrawable) imageView.getDrawable();
        currentBitmap = imageDrawable.getBitmap();
        ((ImageView) inflate.findViewById(R.id.imgFlipV)).setOnClickListener(new CropImageClickListener(this, imageView));
        ((ImageView) inflate.findViewById(R.id.imgFlipH)).setOnClickListener(new LoadBitmapOnClickListener(this, imageView));
        ((ImageView) inflate.findViewById(R.id.imgRotate)).setOnClickListener(new ReloadBitmapOnClickListener(this, imageView));
        builder.setView(inflate);
        builder.setPositiveButton("OK", new ApplyCropOnClickListener(this, imageView, v));
        this.dialog = builder.create();
        // Back and outside touches cannot close this dialog, so the user leaves it through OK,
        // handled by ApplyCropOnClickListener with the preview and v. The method always returns
        // false.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.dialog.setOnDismissListener(new ClearDialogRefListener(this));
        this.dialog.show();
        return false;
    }

    Bitmap flipHorizontal(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    Bitmap rotate90(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        // Rotating by 90 degrees swaps the dimensions, so a 400x300 bitmap comes out 300x400.
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        return Bitmap.createBitmap(scaledBmp, 0, 0, scaledBmp.getWidth(), scaledBmp.getHeight(), matrix, true);
    }

    @TargetApi(21)
    private void applyStatusBarColor(int color) {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = getWindow();
        if (window != null) {
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the status bar colour has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @SuppressLint({"InflateParams"})
    final void showTutorial(boolean askConfirm) {
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + (R.raw.vid2));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_manual_help, null);
        VideoView srcVid = (VideoView) view.findViewById(R.id.srcVideo);
        srcVid.setVideoURI(uri);
        // VideoView draws on a SurfaceView, so without setZOrderOnTop the video could sit behind
        // the dialog window.
        srcVid.setZOrderOnTop(true);
        srcVid.setOnPreparedListener(new StartOnPreparedListener(this));
        CheckBox chkShowAgain = (CheckBox) view.findViewById(R.id.checkBox);
        // With askConfirm false, as from the tutorial menu item, the checkbox is hidden and gets
        // no listener.
        if (askConfirm) {
            chkShowAgain.setOnCheckedChangeListener(new HelpCheckedChangeListener(this));
        } else {
            chkShowAgain.setVisibility(View.GONE);
        }
        builder.setView(view);
        builder.setPositiveButton("OK", new DismissDialogListener(this));
        this.dialog = builder.create();
        this.dialog.setOnDismissListener(new ClearDialogRefListener(this));
        this.dialog.show();
    }

    private void handleBackStack(boolean applyChanges) {
        // true starts CutBitmapTask and leaves the views alone. false shows the zoom buttons,
        // hides the zoom view and rebuilds the menu, which onCreateOptionsMenu then inflates as
        // help_1 because the zoom view is no longer visible.
        if (applyChanges) {
            new CutBitmapTask(this).execute();
            return;
        }
        showZoomButtons();
        zoomView.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    private void showExitConfirm() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Are you sure want to back?");
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new FinishActivityOnClickListener(this));
        alert.setNegativeButton("CANCEL", new CancelOnClickListener(this));
        alert.show();
    }

    private void popFragment() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, not just the top
        // one.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void saveFile() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving file...");
        progressDialog.show();
        new SaveImageTask(this, progressDialog).execute();
    }

    final File createOutputFile() {
        // The zoom view's selected layer is stored in AppState.cutBitmap here, and saveToFile
        // compresses that field, so this call must come first.
        AppState.cutBitmap = zoomView.getSelectedLayer().getBitmap();
        return new ImageFileHelper().getOutputFile();
    }

    /**
     * Writes the erased cut-out (createOutputFile's bitmap) as PNG; runs on SaveImageTask's thread.
     */
    final File saveToFile() throws IOException {
        File file = createOutputFile();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality of 100 has no effect. The finally block closes the
            // stream even if compress throws, and the exception still reaches the caller.
            AppState.cutBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    final void hideZoomButtons() {
        findViewById(R.id.btnOPtion).setVisibility(View.GONE);
        findViewById(R.id.btnZoomMinus).setVisibility(View.GONE);
        findViewById(R.id.btnZoomPlus).setVisibility(View.GONE);
    }

    private void showZoomButtons() {
        findViewById(R.id.btnOPtion).setVisibility(View.VISIBLE);
        findViewById(R.id.btnZoomMinus).setVisibility(View.VISIBLE);
        findViewById(R.id.btnZoomPlus).setVisibility(View.VISIBLE);
    }

    private void handleIncomingIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only SEND or VIEW intents with a MIME type and no data URI are handled, and the image
        // URI is then read from EXTRA_STREAM. A VIEW intent carrying its URI in getData is not
        // loaded here.
        if (("android.intent.action.SEND".equals(action) || "android.intent.action.VIEW".equals(action)) && type != null && intent.getData() == null) {
            loadImageFromUri((Uri) intent.getParcelableExtra("android.intent.extra.STREAM"));
        }
    }

    public void showFragment(Fragment frag, boolean toBackstack) {
        try {
            android.support.v4.app.FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
            // replace swaps out whatever fragment is in cutBottomBar, and the MENU_INFERIOR tag
            // lets it be looked up later by tag.
            tr.replace(R.id.cutBottomBar, frag, "MENU_INFERIOR");
            if (toBackstack) {
                tr.addToBackStack(null);
            }
            tr.commit();
        } catch (Throwable ex) {
            // Throwable is caught, so a failed commit, such as one after the state was saved, is
            // only logged and the bottom bar keeps its old fragment.
            ex.printStackTrace();
        }
    }

    public void showMessageDialog(String titulo, String mensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mensaje);
        builder.setTitle(titulo);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new NoOpDialogClickListener(this));
        builder.show();
    }

    public void showErrorDialog(Throwable ex, boolean confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title is the exception's class name and the message is its getMessage text. confirm
        // is passed to ConditionalFinishListener for the OK button.
        builder.setMessage(ex.getMessage());
        builder.setTitle(ex.getClass().getName());
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new ConditionalFinishListener(this, confirm));
        builder.show();
    }

    @Override
    public void setVisible(boolean visible) {
    }

    public void showHelpDialog(final String titulo, String mensaje) {
        // Used by the advance item when no cut path exists. The positive button shows string help1
        // and runs OptionOffOnClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mensaje);
        builder.setTitle(titulo);
        builder.setCancelable(false);
        builder.setPositiveButton( R.string.help1, new OptionOffOnClickListener(this));
        builder.setNegativeButton(android.R.string.cancel, new NoOpNegativeListener(this));
        builder.show();
    }

    @Override
    public void setLocked(boolean locked) {
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public void setDirty(boolean dirty) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setFocused(boolean focused) {
    }

    @Override
    public void setPressed(boolean pressed) {
    }

    public android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener getStateCallback() {
        return this.stateCallback;
    }

    @Override
    public GetLayer getLayer() {
        // Looks the zoom view up by id on each call instead of using the zoomView field. It is the
        // same R.id.cutZoomView view that onCreate stores.
        return ((CutZoomView) findViewById(R.id.cutZoomView)).getSelectedLayer();
    }

    @Override
    public void refresh() {
        ((CutZoomView) findViewById(R.id.cutZoomView)).invalidate();
    }

    public Bitmap getEditedBitmap() {
        return cutView.getBitmap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_cut);
        applyStatusBarColor(getResources().getColor(R.color.app_color_pink));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_color_pink_off)));
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Cut Image</font>"));
        // The bottom menu fragment is not added to the back stack, so the stack starts empty and
        // Back asks to exit.
        showFragment(new CutMenuFragment(), false);
        cutView = (CutView) findViewById(R.id.cutEditView);
        cutView.setZoomControl(this);

        zoomView = (CutZoomView) findViewById(R.id.cutZoomView);
        // If sourceUri is set and the intent also carries a stream, two load runnables are posted,
        // the sourceUri one first.
        if(AppState.sourceUri!= null){
            loadImageFromUri(AppState.sourceUri);
        }
        handleIncomingIntent();
        zoomOutButton = (ImageView) findViewById(R.id.btnZoomMinus);
        zoomInButton = (ImageView) findViewById(R.id.btnZoomPlus);
        // The zoom buttons start hidden while the option button stays visible; showZoomButtons
        // later shows all three.
        zoomOutButton.setVisibility(View.GONE);
        zoomInButton.setVisibility(View.GONE);
        optionButton = (ImageView) findViewById(R.id.btnOPtion);
        optionButton.setOnClickListener(new ToggleControlsOnClickListener(this));
        zoomOutButton.setOnClickListener(new RefreshOnClickListener(this));
        zoomInButton.setOnClickListener(new ResetViewOnClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu appears only while the zoom view is visible. invalidateOptionsMenu in
        // handleBackStack re-runs this check.
        if (findViewById(R.id.cutZoomView).getVisibility() == View.VISIBLE) {
            getMenuInflater().inflate(R.menu.save_1, menu);
        } else {
            getMenuInflater().inflate(R.menu.help_1, menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // cutView is null if onCreate did not reach its assignment. release runs before
        // super.onDestroy.
        if (cutView != null) {
            cutView.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        // While the back stack is not empty, releasing any key, not only Back, runs handleBackStack(false)
        // and then goes on to super.
        if (stackCount != 0) {
            handleBackStack(false);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the back stack is empty, Back is consumed here and asks for confirmation before
            // leaving.
            showExitConfirm();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // save and home return true; advance, tutorial and any other item return super's result.
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.save) {
            // Request code 10 must match the one checked in onRequestPermissionsResult. When this
            // check fails, saving happens only if that callback later sees code 10 granted.
            if (PermissionUtils.checkStoragePermission(this, 10)) {
                saveFile();
            }
        } else if (id == R.id.advance) {
            // CutBitmapTask starts only when cutView already has a cut path. Otherwise a dialog
            // shows cut_error and cuts_message.
            if (cutView.hasCutPath()) {
                handleBackStack(true);
            } else {
                showHelpDialog(getString(R.string.cut_error), getString(R.string.cuts_message));
            }
            handled = super.onOptionsItemSelected(item);
        } else if (id == android.R.id.home) {
            // Only when the back stack holds one entry does Home pop and restore the view; any other count asks
            // whether to leave.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                popFragment();
                handleBackStack(false);
            } else {
                showExitConfirm();
            }
        } else if (id == R.id.tutorial) {
            showTutorial(false);
            handled = super.onOptionsItemSelected(item);
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and an empty result array saves nothing.
        if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveFile();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
