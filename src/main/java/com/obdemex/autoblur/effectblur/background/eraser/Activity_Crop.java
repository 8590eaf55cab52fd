/*
 * Loads the image file named by the "uri" intent extra, shrinks or stretches it to fit the screen,
 * and shows it in a free-form CropImageView. The flip and done buttons are wired to listener
 * objects that receive this activity. sourceBitmap and cropImageView are package-visible, so code
 * in the same package can reach the scaled image and the crop view.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.photo.crop.start.CropImageView;

public class Activity_Crop extends AppCompatActivity {

    /**
     * Holds the screen-fitted copy after onCreate; the decoded original is replaced and not kept.
     */
    Bitmap sourceBitmap;
    CropImageView cropImageView;
    private ImageView horizontalFlipButton;
    private ImageView verticalFlipButton;

    /**
     * Returns a copy sized to the screen while keeping the aspect ratio. Width overflow is checked
     * before height overflow. An image already inside the screen is still scaled to fill one
     * screen side. For example, on a 1080x1920 screen a 2160x1000 image becomes 1080x500.
     */
    Bitmap scaleToScreen(Bitmap src) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float widthScreen = metrics.widthPixels;
        float heightScreen = metrics.heightPixels;
        float widthBitmap = src.getWidth();
        float heightBitmap = src.getHeight();
        float ratioBitmap = widthBitmap / heightBitmap;
        float ratioS = heightBitmap / widthBitmap;
        float widthS = 0, heightS = 0;
        if (widthBitmap > widthScreen) {
            widthS = widthScreen;
            heightS = (widthS * ratioS);

        } else {
            if (heightBitmap > heightScreen) {
                heightS = heightScreen;
                widthS = (heightS * ratioBitmap);

            } else {
                // Only an image narrower than about 2:3 (ratioS above 1.5) is fitted to the screen
                // height. For example, an 800x600 image has ratioBitmap 1.33 and becomes 1080x810
                // on a 1080-wide screen.
                if (ratioBitmap > 0.75f) {
                    widthS = widthScreen;
                    heightS = (widthS * ratioS);

                } else if (ratioS > 1.5f) {
                    heightS = heightScreen;
                    widthS = (heightS * ratioBitmap);
                } else {
                    widthS = widthScreen;
                    heightS = (widthS * ratioS);
                }
            }
        }
        // The float sizes are truncated by the int casts. Passing false turns off bilinear
        // filtering.
        return Bitmap.createScaledBitmap(src, (int) widthS, (int) heightS, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop1);

        Intent intent = getIntent();

        String url = intent.getStringExtra("uri");
        // The "uri" extra is used as a file path, and scaleToScreen reads the decoded bitmap's
        // width, so a file that does not decode closes the screen.
        sourceBitmap = BitmapFactory.decodeFile(url);
        if (sourceBitmap == null) {
            Toast.makeText(this, R.string.home_not_image, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The scaled copy is the one handed to the crop view, so the crop runs in screen-sized
        // pixels.
        sourceBitmap = scaleToScreen(sourceBitmap);

        cropImageView = (CropImageView) findViewById(R.id.cropimage);
        // False lets the crop box take any aspect ratio.
        cropImageView.setFixedAspectRatio(false);
        cropImageView.setImageBitmap(sourceBitmap);
        verticalFlipButton = (ImageView) findViewById(R.id.verticalflip);
        horizontalFlipButton = (ImageView) findViewById(R.id.horizontalflip);
        doneButton = (ImageView) findViewById(R.id.btnDone);
        // Each listener is given the activity so it can reach cropImageView and sourceBitmap.
        verticalFlipButton.setOnClickListener(new VerticalFlipClickListener(this));
        horizontalFlipButton.setOnClickListener(new HorizontalFlipClickListener(this));
        doneButton.setOnClickListener(new CropDoneClickListener(this));
    }

    private ImageView doneButton;

}
