/*
 * Runs the photo editor: a background image, scrollable strips of background and sticker
 * thumbnails, a blur seek bar, and a layer of StickerView items over the background. onCreate
 * stores the screen size, builds the strips and button listeners, and shows a default background.
 * When AppState holds a cutout, onCreate also adds it as a sticker. An album pick flows through
 * openImagePicker, onActivityResult, startCrop and UCrop; handleCropResult then blurs the cropped
 * file by the seek bar's value into backgroundImage. Only one sticker or overlay is marked in edit
 * at a time, held in static fields. captureEditor renders the editor frame to a bitmap, and
 * saveBitmap trims such a bitmap and writes it as JPEG.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sticker.view.OverlayView;
import com.sticker.view.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Activity_Editor extends Activity {
    private ImageView backgroundButton;
    private ImageView colorButton;
    private ImageView albumButton;
    private ImageView saveButton;
    private ImageView albumIconButton;
    private ImageView blurButton;
    private ImageView stickerButton;
    private ImageView textButton;
    public ImageView backgroundImage;

    HorizontalScrollView stickerScroll, backgroundScroll;
    FrameLayout frameEditor;

    /**
     * Built during field initialisation, so it holds this activity before onCreate runs.
     */
    OverlayOperationListener gestureHandler = new EditorOverlayListener(this);

    /**
     * These are static, so the selection outlives one activity instance and is shared with any
     * code in the process.
     */
    public static StickerView activeSticker;
    public static OverlayView activeOverlay;

    /**
     * Set in onCreate before any thumbnail is built, because every thumbnail size is derived from
     * screenHeight.
     */
    static int screenWidth;
    static int screenHeight;

    FrameLayout photoSorterLayout;
    FrameLayout backgroundItemLayout, stickerItemLayout;
    Bitmap blurredBitmap;

    /**
     * Raw list of every StickerView added by addStickerView and addBackgroundView, in insertion
     * order.
     */
    ArrayList stickerViews;
    ProgressDialog progressDialog;

    private String imagePath;
    /**
     * Starting colour passed to the colour picker.
     */
    int pickerColor = 0xFFAC3342;
    SeekBar blurSeekBar;

    Dialog creationDialog;
    private GridView creationGrid;
    private ImageGridAdapter creationAdapter;
    String unusedPath;
    private TextView headerText;
    String unusedLabel;
    int backgroundWidth, backgroundHeight;
    String unusedText = "";

    /**
     * Returns null when the asset cannot be opened, or when BitmapFactory cannot decode it. The
     * stream is closed by try-with-resources either way.
     */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        Bitmap b = null;

        try (java.io.InputStream in = context.getAssets().open(path)) {
            b = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
        }

        return b;
    }

    /**
     * Crops to the box of pixels whose ARGB value is not 0, so only fully transparent black counts
     * as empty. If every pixel is 0, the box is the single pixel at (0, 0).
     */
    private Bitmap trimTransparent(Bitmap bitmap) {
        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;
        int i, j;

        // Search smallest X value (X lower bound)
        exitY:
        for (i = 0; i < bitmap.getWidth(); i++) {
            for (j = 0; j < bitmap.getHeight(); j++) {
                if (bitmap.getPixel(i, j) != 0) {
                    smallX = i;
                    break exitY;
                }
            }
        }

        // Search greatest X value (X Upper bound)
        exitY:
        for (i = bitmap.getWidth() - 1; i >= 0; i--) {
            for (j = 0; j < bitmap.getHeight(); j++) {
                if (bitmap.getPixel(i, j) != 0) {
                    largeX = i;
                    break exitY;
                }
            }
        }

        exitX:
        for (j = 0; j < bitmap.getHeight(); j++) {
            for (i = 0; i < bitmap.getWidth(); i++) {
                if (bitmap.getPixel(i, j) != 0) {
                    smallY = j;
                    break exitX;
                }
            }
        }
        exitX:
        for (j = bitmap.getHeight() - 1; j >= 0; j--) {
            for (i = 0; i < bitmap.getWidth(); i++) {
                if (bitmap.getPixel(i, j) != 0) {
                    largeY = j;
                    break exitX;
                }
            }
        }

        // When a pixel is found, largeX is at least smallX and largeY at least smallY, so both
        // sizes are at least 1.
        int finalWidth = largeX - smallX + 1;
        int finalHeight = largeY - smallY + 1;

        if ((finalWidth > 0) && (finalHeight > 0)) {
            bitmap = Bitmap.createBitmap(bitmap, smallX, smallY, finalWidth,
                    finalHeight);
        }
        return bitmap;
    }

    private void handleIntent(Intent intent) {
    }

    /**
     * Clears edit mode on the previous sticker and overlay before marking the new one, so at most
     * one item shows edit handles. The argument must not be null, because setInEdit is called on
     * it.
     */
    void setActiveSticker(StickerView sticker) {
        if (activeSticker != null)
            activeSticker.setInEdit(false);
        if (activeOverlay != null)
            activeOverlay.setInEdit(false);

        activeSticker = sticker;
        activeSticker.setInEdit(true);
    }

    /**
     * Fixes the crop box to 3:4 and caps the result at 1440 pixels on each side.
     */
    private UCrop configureCrop(UCrop uc) {
        // Настройка размера кадрирования
        uc.withAspectRatio(3.0F, 4.0F);
        uc.withMaxResultSize(1440, 1440);
        return uc;
    }

    /**
     * The file name gets the current time in milliseconds, so successive saves do not overwrite
     * each other. The bitmap is trimmed before it is compressed at JPEG quality 90. Write errors
     * are only printed, and the path is returned even when nothing was written.
     */
    String saveBitmap(Bitmap bitmap) {
        String mPath = Environment.getExternalStorageDirectory().toString()
                + "/DCIM/" + this.getString(R.string.save_path) + System.currentTimeMillis()
                + ".jpg";
        File imageFile = new File(mPath);
        imageFile.getParentFile().mkdirs();
        try {
            FileOutputStream fout = new FileOutputStream(mPath);
            bitmap = this.trimTransparent(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mPath;
    }

    /**
     * UCrop.getOutput yields null when the result carries no output, and then nothing changes. The
     * cropped file is decoded twice. One copy is kept unblurred in AppState.backgroundBitmap; the
     * other is blurred by the seek bar's progress and shown. Both are scaled to backgroundImage's
     * current size, which must be non-zero or createScaledBitmap throws.
     */
    private void handleCropResult(Intent result) {
        Uri uri = UCrop.getOutput(result);

        if (uri != null) {
            imagePath = getPathFromUri(uri);

            blurredBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeFile(imagePath),
                    backgroundImage.getWidth(), backgroundImage.getHeight(),
                    false);
            AppState.backgroundBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeFile(imagePath),
                    backgroundImage.getWidth(), backgroundImage.getHeight(),
                    false);
            blurredBitmap = BlurUtils
                    .blurBitmap(this.getApplicationContext(), blurredBitmap,
                            blurSeekBar.getProgress());
            backgroundImage.setImageBitmap(blurredBitmap);
        }
    }

    private UCrop applyCropOptions(UCrop uc) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        uc.withOptions(options);

        return uc;
    }

    /**
     * The cropped output goes to the cache directory under AppState.cropFileName, so each crop
     * replaces the previous file. The aspect settings from configureCrop and the JPEG format are
     * applied before start.
     */
    private void startCrop(Uri uri) {
        String destinationFileName = AppState.cropFileName;

        UCrop uc = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uc = applyCropOptions(configureCrop(uc));
        uc.start(this);
    }

    /**
     * Renders frameEditor as currently laid out into an ARGB_8888 bitmap of the same size. The
     * frame must already have a non-zero width and height, or createBitmap throws.
     */
    final Bitmap captureEditor() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frameEditor);
        Bitmap mask = Bitmap.createBitmap(frameLayout.getWidth(),
                frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        frameLayout.draw(canvas);

        return mask;

    }

    /**
     * Wraps the bitmap in a StickerView whose listener gets the view and its source bitmap. The
     * view is added with the centred MATCH_PARENT params passed to addView, then tracked and made
     * the active item.
     */
    final void addStickerView(Bitmap stickerBitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(stickerBitmap);
        stickerView.setOperationListener(new StickerOperationListener(this,
                stickerView, stickerBitmap));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        photoSorterLayout.addView(stickerView, params);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    static public boolean textDesignPending = false;

    /**
     * Shows the interstitial only when one is loaded; otherwise it requests a new one, so a later
     * call can show it.
     */
    final void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
        else
            loadAd();
    }

    /**
     * Like addStickerView, but the view gets a BackgroundOperationListener and RelativeLayout
     * match-parent params.
     */
    final void addBackgroundView(Bitmap stickerBitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(stickerBitmap);
        stickerView.setOperationListener(new BackgroundOperationListener(this, stickerView, stickerBitmap));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        photoSorterLayout.addView(stickerView, params);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    private InterstitialAd interstitialAd;

    /**
     * Needs interstitialAd to be set, which onCreate does just before its first call. Skips the
     * request while an ad is already loaded.
     */
    private void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .tagForChildDirectedTreatment(true).build();

            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Reads the DATA column of the first row. When the resolver returns no cursor, it falls back
     * to the URI's own path, which suits file URIs such as UCrop's cache output.
     */
    public String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver()
                .query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                        null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }

    AlertDialog.Builder exitDialogBuilder;


    /**
     * Opens a full-screen, cancellable dialog listing every file in DCIM under the save_path
     * folder, which is the same folder saveBitmap writes to. Both screen-size branches set the ad
     * container's height to 0. Failures while listing, such as listFiles returning null, are
     * caught and printed.
     */
    void showCreationDialog() {
        creationDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        creationDialog.setContentView(R.layout.activity_creation);
        creationDialog.setCancelable(true);
        creationDialog.setCanceledOnTouchOutside(true);

        try {
            RelativeLayout baseLayout = (RelativeLayout) creationDialog.findViewById(R.id.adViewarel);
            if (AppState.isSmallScreen(this.getApplicationContext())) {
                baseLayout.getLayoutParams().height = 0;
            } else {
                baseLayout.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {

        }

        headerText = (TextView) creationDialog.findViewById(R.id.txtHeader);
        creationGrid = (GridView) creationDialog.findViewById(R.id.gvCreation);
        headerText.setText("Erase Images");

        File creationsDir = new File(Environment.getExternalStorageDirectory()
                .toString() + "/DCIM/" + this.getString(R.string.save_path));
        if (creationsDir.exists()) {
            creationAdapter = new ImageGridAdapter(this, this);
            creationGrid.setAdapter(creationAdapter);

            try {
                File photosDir = new File(Environment
                        .getExternalStorageDirectory().toString()
                        + "/DCIM/",
                        getResources().getString(R.string.save_path) + "/");

                File[] files = photosDir.listFiles();

                for (File f : files) {

                    creationAdapter.addPath(f
                            .getAbsolutePath());

                }
            } catch (Exception e) {

                e.printStackTrace();

            }

        }
        creationDialog.show();
    }

    /**
     * Each cell is 10% of the screen height and its image 9%. For example, a screenHeight of 1920
     * gives a 192-pixel cell and a 172-pixel image, because 172.8 is truncated. The click listener
     * carries the index of the full-size background.
     */
    public void addBackgroundThumb(LinearLayout backgroundList, int index) {
        backgroundItemLayout = ViewUtils
                .createLinearLayout(this, 0, 0,
                        (int) (screenHeight * 0.1),
                        (int) (screenHeight * 0.1));
        ImageView imageThumb = ViewUtils.createImageView(this, 0, 0,
                (int) (screenHeight * 0.09),
                (int) (screenHeight * 0.09));

        Glide.with(this).load(Uri.parse("file:///android_asset/background_small/background_small_" + index
                + ".jpg")).centerCrop().into(imageThumb);

        backgroundItemLayout.addView(imageThumb);
        backgroundList.addView(backgroundItemLayout);
        imageThumb.setOnClickListener(new BlurPresetListener(this, index));

    }

    void openColorPicker(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, pickerColor, supportsAlpha, new ColorPickerListener(this));
        dialog.show();
    }

    /**
     * Below API 19 it uses ACTION_GET_CONTENT, otherwise an openable ACTION_OPEN_DOCUMENT. The
     * request code 9072 is the one onActivityResult matches.
     */
    public void openImagePicker() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
    }

    public void addStickerThumb(LinearLayout backgroundList, int index) {
        stickerItemLayout = ViewUtils.createLinearLayout(
                this,
                0,
                0,
                (int) (screenHeight * 0.1),
                (int) (screenHeight * 0.1));
        ImageView imageThumb = ViewUtils.createImageView(this,
                0, 0, (int) (screenHeight * 0.09),
                (int) (screenHeight * 0.09));

        Glide.with(this).load(Uri.parse("file:///android_asset/sticker_small_big/stickers_" + index + ".webp")).fitCenter().into(imageThumb);

        stickerItemLayout.addView(imageThumb);
        backgroundList.addView(stickerItemLayout);
        imageThumb.setOnClickListener(new StickerLoadListener(this, index));

    }

    /**
     * Same cell sizing as addBackgroundThumb, but it loads the PNG variant and uses
     * ValidIndexListener.
     */
    public void addPngBackgroundThumb(LinearLayout backgroundThumbsLayout, int index) {
        FrameLayout itemLayout = ViewUtils
                .createLinearLayout(this, 0, 0,
                        (int) (screenHeight * 0.1),
                        (int) (screenHeight * 0.1));
        ImageView imageThumb = ViewUtils.createImageView(this, 0, 0,
                (int) (screenHeight * 0.09),
                (int) (screenHeight * 0.09));


        Glide.with(this).load(Uri.parse("file:///android_asset/background_small/background_small_" + index + ".png")).fitCenter().into(imageThumb);

        itemLayout.addView(imageThumb);
        backgroundThumbsLayout.addView(itemLayout);
        imageThumb.setOnClickListener(new ValidIndexListener(this, index));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick goes to the cropper. Any other result that carries data, including
        // UCrop's own, is treated as a crop result and relies on UCrop.getOutput returning null
        // when there is no output.
        if (requestCode == 9072 && resultCode == RESULT_OK && data != null)
            startCrop(data.getData());
        else if (data != null)
            handleCropResult(data);

        if (resultCode == UCrop.RESULT_ERROR)
            handleIntent(data);
    }

    /**
     * Hides both thumbnail strips, then toggles the seek bar, so only one panel is visible at a
     * time.
     */
    public void onBlurScale(View v) {

        stickerScroll.setVisibility(View.GONE);
        backgroundScroll.setVisibility(View.GONE);

        if (blurSeekBar.getVisibility() == View.VISIBLE)
            blurSeekBar.setVisibility(View.GONE);
        else
            blurSeekBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Display display = getWindowManager().getDefaultDisplay();
        // These are stored in the static fields before the thumbnail loops below, which read
        // screenHeight.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        setContentView(R.layout.activity_editor);


        // The ad object is created before loadAd, which dereferences it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        loadAd();

        frameEditor = (FrameLayout) findViewById(R.id.frameEditor);
        backgroundImage = (ImageView) findViewById(R.id.imgBG);

        blurSeekBar = (SeekBar) findViewById(R.id.skblurs);
        // This starting value is the blur radius handleCropResult uses until the user moves the
        // bar.
        blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));

        backgroundButton = (ImageView) findViewById(R.id.btnBackground);
        albumButton = (ImageView) findViewById(R.id.btnAlbum);
        stickerButton = (ImageView) findViewById(R.id.btnSticker);
        textButton = (ImageView) findViewById(R.id.btnText);

        textButton.setOnClickListener(new TextButtonClickListener(this));

        backgroundButton.setOnClickListener(new ToggleFirstLayerListener(this));
        albumButton.setOnClickListener(new ResetEditListener(this));
        stickerButton.setOnClickListener(new ToggleSecondLayerListener(this));

        backgroundScroll = (HorizontalScrollView) findViewById(R.id.hscBG);
        backgroundScroll.setHorizontalScrollBarEnabled(false);
        LinearLayout backgroundThumbsLayout = (LinearLayout) findViewById(R.id.layoutBoder);
        // Builds 40 background thumbnails, indexes 0 to 39, matching the asset file names.
        for (int i = 0; i < 40; i++)
            addBackgroundThumb(backgroundThumbsLayout, i);

        albumIconButton = (ImageView) findViewById(R.id.buttonAlbum);
        blurButton = (ImageView) findViewById(R.id.buttonBlur);
        colorButton = (ImageView) findViewById(R.id.btnColor);
        saveButton = (ImageView) findViewById(R.id.btnSave);
        blurButton.setOnClickListener(new BlurScaleListener(this));
        albumIconButton.setOnClickListener(new AlbumIconClickListener(this));
        colorButton.setOnClickListener(new HidePanelsListener(this));
        saveButton.setOnClickListener(new SaveButtonClickListener(this));
        stickerViews = new ArrayList();
        photoSorterLayout = (FrameLayout) findViewById(R.id.photoSorterView);
        backgroundImage.setOnClickListener(new BackgroundImageClickListener(this));

        stickerScroll = (HorizontalScrollView) findViewById(R.id.hscSticker);
        stickerScroll.setHorizontalScrollBarEnabled(false);
        LinearLayout laStickerList = (LinearLayout) findViewById(R.id.layoutSticker);
        // Builds 85 sticker thumbnails; the strip starts hidden until its button shows it.
        for (int i = 0; i < 85; i++) {
            addStickerThumb(laStickerList, i);
        }
        stickerScroll.setVisibility(View.GONE);

        // These thumbnails are built but the layout is never attached to the screen
        LinearLayout pngThumbsLayout = new LinearLayout(this);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (screenHeight * 0.12));
        params1.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        pngThumbsLayout.setLayoutParams(params1);

        for (int i = 0; i < 40; i++)
            addPngBackgroundThumb(pngThumbsLayout, i);

        frameEditor.setBackgroundColor(Color.parseColor("#ffffff"));

        // The default background is stored in AppState too, so AppState.backgroundBitmap always
        // holds the current unblurred background.
        AppState.backgroundBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.background_big_0);
        backgroundImage.setImageBitmap(AppState.backgroundBitmap);

        ViewTreeObserver vto1 = backgroundImage.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new BackgroundLayoutListener(this));

        // A leftover cutout from AppState becomes the first, active sticker; any failure while
        // adding it is swallowed.
        try {
            if (AppState.cutoutBitmap != null) {
                addStickerView(AppState.cutoutBitmap);
            }

        } catch (Exception ex) {

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a thumbnail strip is open, Back only closes the strips.
            if (stickerScroll.getVisibility() == View.VISIBLE
                    || backgroundScroll.getVisibility() == View.VISIBLE) {
                stickerScroll.setVisibility(View.GONE);
                backgroundScroll.setVisibility(View.GONE);
            } else {
                exitDialogBuilder = new AlertDialog.Builder(this);
                exitDialogBuilder.setMessage("Are you sure want to back?");
                exitDialogBuilder.setCancelable(true);
                exitDialogBuilder.setPositiveButton("Yes",
                        new BackPressClickListener(this));
                exitDialogBuilder.setNegativeButton("No",
                        new NoOpClickListener2(this));

                exitDialogBuilder.create().show();
                // Handled here: the key's up must not go back past the dialog.
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            mPrefs.getBoolean("com.tai.cutout.bubble_id.true", false);
            // textDesignPending is static. When it is true, the pending bitmap is added as a
            // background view and the preference is reset. The flag is cleared on every resume.
            if (textDesignPending) {
                addBackgroundView(AppState.editedBitmap);
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putBoolean("com.tai.cutout.bubble_id.true", false);
                editor.apply();
            }
            textDesignPending = false;


        } catch (Exception em) {

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int width = backgroundImage.getWidth();
        int height = backgroundImage.getHeight();
        frameEditor.getLayoutParams().height = height;
        frameEditor.getLayoutParams().width = width;
    }

}
