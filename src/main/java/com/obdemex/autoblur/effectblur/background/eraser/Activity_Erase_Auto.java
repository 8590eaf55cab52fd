/*
 * Hosts the background-eraser screen: once the view is laid out, it scales the shared source image
 * to the image area and stacks two AutoEraseView layers, an editable one over a green-tinted
 * preview. Tool buttons call selectTool to highlight one of five tool strips, swap the matching
 * seek-bar panel, and then switch the editor's touch handling and integer mode. Undo and redo show
 * a blocking progress dialog while a worker thread runs. The Done views, through their listener,
 * and openResult pass the finished bitmap on through a static field in AppUtils. The activity also
 * drives an optional ad banner and a slide-up tool panel.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_Erase_Auto extends Activity implements View.OnClickListener {

	/**
	 * Posts the update to the UI thread, so this can be called from a worker thread such as the
	 * undo or redo tasks started in onClick.
	 */
	public void updateImageOnUi(final ImageView iv, final int res,
			final boolean flagBackColor) {
		runOnUiThread(new ImageUpdateRunnable(this, iv, res, flagBackColor));
	}

	/**
	 * The Uri argument is not read; the image always comes from AppUtils.sourceImage. This uses
	 * the image layout's current width and height, so it must run after that layout has been
	 * measured, or the resize gets zero bounds.
	 */
	@SuppressLint("NewApi")
	void loadImage(Uri selectedImageUri) {
		// Both views are recreated on every load, and the old ones are dropped by removeAllViews
		// below. The non-null editorView is what unlocks the tool buttons in onClick.
		this.editorView = new AutoEraseView(this);
		this.previewView = new AutoEraseView(this);
		try {
			Bitmap bm = BitmapHelper.resizeBitmap(AppUtils.sourceImage,
					this.imageLayout.getWidth(), this.imageLayout.getHeight());

			this.editorView.setImageBitmap(bm);
			// The preview gets a tinted copy from tintBitmap, not the editor's bitmap.
			this.previewView.setImageBitmap(tintBitmap(bm));

			// Touch starts off with mode 0, the same state the zoom tool sets, until the user
			// picks an editing tool.
			this.editorView.setTouchEnabled(false);
			this.editorView.setMODE(0);
			this.editorView.invalidate();

			// Default slider positions. Under selectTool's mapping, where progress is offset plus
			// 300, the offset bar's 500 matches an offset of 200.
			this.offsetBar.setProgress(500);
			this.radiusBar.setProgress(18);
			this.thresholdBar.setProgress(20);

		} catch (Exception e) {
			e.printStackTrace();
		}

		this.mainLayout = ((RelativeLayout) findViewById(R.id.mainrelatiview));
		RelativeLayout.LayoutParams lpp = (RelativeLayout.LayoutParams) this.mainLayout.getLayoutParams();
		lpp.addRule(RelativeLayout.END_OF);

		// Clears any earlier views and resets the zoom scale, so loading again does not keep the
		// previous image or zoom.
		this.imageLayout.removeAllViews();
		this.imageLayout.setScaleX(1.0f);
		this.imageLayout.setScaleY(1.0f);
		// Order matters: a RelativeLayout draws later children on top, so the editor sits above
		// the preview.
		this.imageLayout.addView(this.previewView);
		this.imageLayout.addView(this.editorView);

		this.mainLayout.setLayoutParams(lpp);
		this.previewView.setMODE(5);
		this.previewView.setTouchEnabled(false);
		this.editorView.invalidate();
		// The preview stays hidden until the restore tool is chosen (see selectTool).
		this.previewView.setVisibility(View.GONE);

		this.editorView.setUndoRedoListener(new EraseUndoRedoListener(this));

		this.editorView.setActionListener(new EraseActionListener(this));
	}

	SharedPreferences prefs;

	/**
	 * Each branch acts only on a real state change: show only when the panel is not visible, hide
	 * only when it is. Repeated taps therefore do not restart the animation. The hide branch only
	 * starts the slide-down; it does not change visibility here.
	 */
	private void setBottomPanelVisible(boolean show) {
		if (show) {
			if (this.upButtonsLayout.getVisibility() != View.VISIBLE) {
				this.upButtonsLayout.setVisibility(View.VISIBLE);
				this.upButtonsLayout.startAnimation(this.slideUpAnim);
				// The listener is attached right after startAnimation. This works because the
				// animation only begins on a later frame.
				this.slideUpAnim.setAnimationListener(new SlideUpAnimationListener(this));

			}
		} else {
			if (this.upButtonsLayout.getVisibility() == View.VISIBLE) {
				this.upButtonsLayout.startAnimation(this.slideDownAnim);
				this.slideDownAnim.setAnimationListener(new SlideDownAnimationListener(this));
			}
		}
	}

	/**
	 * Uses Display.getSize where it exists. On a platform without it, the NoSuchMethodError falls
	 * back to the older getWidth and getHeight calls.
	 */
	@SuppressLint("NewApi")
	private static Point displaySize(Display display) {
		Point r = new Point();
		try {
			display.getSize(r);
		} catch (NoSuchMethodError e) {
			r.x = display.getWidth();
			r.y = display.getHeight();
		}
		return r;
	}

	RelativeLayout offsetRelLayout;
	RelativeLayout cutInsideLayout, cutOutsideLayout;
	private TextView headingText;
	private SeekBar offsetBarSecond, offsetBarThird;
	RelativeLayout mainLayout, upButtonsLayout, bottomLayout;
	private LinearLayout offsetThresholdLayout, radiusLayout, lassoLayout, logoLayout;
	ImageButton btnUndo, btnRedo;
	private RelativeLayout bottomButtonsLayout, downLayout, colorLayout;
	Animation slideUpAnim, slideDownAnim, scaleAnim;
	private ImageButton btnAuto, btnManual, btnRestore, btnLasso, btnZoom,
			btnColor, btnHideArrow;
	private Point screenSize;
	private SharedPreferences appPrefs;
	private SharedPreferences.Editor prefsEditor;
	private TextView colorText;
	TextView manualLabel, autoLabel, lassoLabel,
			restoreLabel, zoomLabel, manualTextView, autoTextView,
			lassoTextView, restoreTextView, zoomTextView;
	private RelativeLayout imageLayout;
	private SeekBar offsetBar;
	private LinearLayout saveLayout;
	private ImageView btnDone;
	AutoEraseView editorView;
	private AutoEraseView previewView;
	private SeekBar radiusBar;
	private SeekBar thresholdBar;

	/**
	 * Parallel arrays filled in bindViews, indexed 0 manual, 1 auto, 2 lasso, 3 restore, 4 zoom.
	 * selectTool walks toolContainers and toolRelatives together, so all five slots must be set
	 * before any tool is selected.
	 */
	private View[] toolContainers = new View[5];
	private View[] toolRelatives = new View[5];
	private TextView[] toolLabels = new TextView[5];
	private TextView[] toolTexts = new TextView[5];

	private AdView adView;
	@Override
	protected void onDestroy() {
		// The ad view may be null if the layout lookup in onCreate failed, so each lifecycle hook
		// checks it first.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			// The banner is paused before super.onPause and resumed after super.onResume.
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Returns a new bitmap of the same size and config. The source is copied unchanged, then
	 * drawPaint fills the whole canvas with green at alpha 80 of 255, about 31% coverage, so the
	 * image shows through a green wash.
	 */
	public Bitmap tintBitmap(Bitmap bitmap) {
		Bitmap outBmp = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), bitmap.getConfig());
		Canvas canvas = new Canvas(outBmp);
		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setAlpha(80);
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawPaint(paint);
		return outBmp;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_erase_auto);
		// Any exception during ad setup is swallowed, so the rest of onCreate still runs without a
		// banner.
		try {
			TextView headingText = (TextView) findViewById(R.id.hedeingtxe);
			this.adView = ((AdView) findViewById(R.id.mainLayout1));
			// With ads allowed, the heading text is hidden to make room for the banner. Otherwise
			// the heading is shown and the banner's height is set to zero.
			if (AppUtils.canLoadAds(getApplicationContext())) {
				headingText.setVisibility(View.GONE);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.tagForChildDirectedTreatment(true).build();

				this.adView.loadAd(adRequest);
			} else {
				headingText.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams params = this.adView.getLayoutParams();
				params.height = 0;
			}

		} catch (Exception e) {
		}
		WindowManager wm = (WindowManager) getSystemService("window");
		this.screenSize = displaySize(wm.getDefaultDisplay());
		this.appPrefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		this.prefsEditor = this.appPrefs.edit();

		this.slideUpAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_up);
		this.slideDownAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_down);
		this.scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale_anim);

		// bindViews must run before the post below, because it fills imageLayout and the seek bars
		// that loadImage uses.
		bindViews();

		this.logoLayout = ((LinearLayout) findViewById(R.id.linlogos));

		this.manualLabel = ((TextView) findViewById(R.id.manailtxtview));
		this.autoLabel = ((TextView) findViewById(R.id.auto_txtviews));
		this.lassoLabel = ((TextView) findViewById(R.id.lassoo_textview));
		this.restoreLabel = ((TextView) findViewById(R.id.restore_txtviews));
		this.zoomLabel = ((TextView) findViewById(R.id.zoom_txtviews));

		this.manualTextView = ((TextView) findViewById(R.id.manul_txtview));
		this.autoTextView = ((TextView) findViewById(R.id.auto_txtview));
		this.lassoTextView = ((TextView) findViewById(R.id.lasso_txtview));
		this.restoreTextView = ((TextView) findViewById(R.id.restore_txtview));
		this.zoomTextView = ((TextView) findViewById(R.id.zoom_txtview));
		prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		// The loader is posted to the image layout instead of run inline, so it executes on a
		// later UI-thread pass, once the layout can report its measured size.
		this.imageLayout.post(new IntentDataLoader(this));

	}

	protected void openColorPicker() {
		yuku.ambilwarna.AmbilWarnaDialog colorPickerDialog = new yuku.ambilwarna.AmbilWarnaDialog(
				this, Color.RED, true, new MenuColorPickerListener(this));

		colorPickerDialog.show();
	}

	/**
	 * Highlights only the container whose id matches and only when set is true; every other
	 * container, and the match when set is false, gets a transparent background. The id must be
	 * one of the five tool container ids to change the panels. Any other id just clears all
	 * highlights.
	 */
	@SuppressLint("NewApi")
	public void selectTool(int id, boolean set) {
		for (int i = 0; i < this.toolContainers.length; i++) {

			if (this.toolContainers[i].getId() != id) {
				this.toolContainers[i].setBackgroundColor(0);
				this.toolRelatives[i].setBackgroundColor(0);
			} else if (set) {
				this.toolContainers[i].setBackgroundColor(getResources()
						.getColor(R.color.selected));
				this.toolRelatives[i].setBackgroundColor(getResources()
						.getColor(R.color.selected));
			}
			else
			{
				this.toolContainers[i].setBackgroundColor(0);
				this.toolRelatives[i].setBackgroundColor(0);
			}
		}

		if (id == R.id.manualrelatiview) {
			// Each offset bar shows the editor's shared offset plus 300, so an offset of -50 shows
			// as progress 250. Manual and restore share offsetBar, while auto and lasso each have
			// their own bar.
			this.offsetBar.setProgress(this.editorView.getOffset() + 300);
			this.radiusLayout.setVisibility(View.VISIBLE);
			this.offsetThresholdLayout.setVisibility(View.GONE);
			this.lassoLayout.setVisibility(View.GONE);
			headingText
					.setText(getResources().getString(R.string.btn_erase));
		}
		if (id == R.id.auto_relatiview) {
			this.offsetBarSecond.setProgress(this.editorView.getOffset() + 300);
			this.radiusLayout.setVisibility(View.GONE);
			this.offsetThresholdLayout.setVisibility(View.VISIBLE);
			this.lassoLayout.setVisibility(View.GONE);
			headingText.setText(getResources().getString(R.string.btn_auto));
		}
		if (id == R.id.lassoo_relativeview) {
			this.offsetBarThird.setProgress(this.editorView.getOffset() + 300);

			this.radiusLayout.setVisibility(View.GONE);
			this.offsetThresholdLayout.setVisibility(View.GONE);
			this.lassoLayout.setVisibility(View.VISIBLE);
			headingText.setText(getResources().getString(R.string.btn_lasso));
		}
		if (id == R.id.resotre_relatiview) {
			this.offsetBar.setProgress(this.editorView.getOffset() + 300);

			this.radiusLayout.setVisibility(View.VISIBLE);
			this.offsetThresholdLayout.setVisibility(View.GONE);
			this.lassoLayout.setVisibility(View.GONE);
			headingText
					.setText(getResources().getString(R.string.btn_restore));
		}
		if (id == R.id.zoom_relatiview) {
			this.radiusLayout.setVisibility(View.GONE);
			this.offsetThresholdLayout.setVisibility(View.GONE);
			this.lassoLayout.setVisibility(View.GONE);
			headingText.setText(getResources().getString(R.string.btn_zoom));
		}
		// The tinted preview is visible only under the restore tool and hidden for every other id.
		if (id == R.id.resotre_relatiview)
			this.previewView.setVisibility(View.VISIBLE);
		else {
			this.previewView.setVisibility(View.GONE);
		}
		// Zoom keeps its own scale. Every other tool passes the layout's current zoom to the
		// editor, so brush sizes follow any zoom done before.
		if (id != R.id.zoom_relatiview)
			this.editorView.updateScale(this.imageLayout.getScaleX());
	}

	protected void openResult() {
		// Hands the bitmap over through a static field read by the next screen. finish() removes
		// this screen from the back stack.
		AppUtils.resultBitmap = this.editorView.getFinalBitmap();
		startActivity(new Intent(this, Activity_Fether.class));
		finish();
	}

	@Override
	public void onBackPressed() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to go home ?");
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new ExitConfirmListener(this));
		builder.setNegativeButton("No", new ExitCancelListener(this));
		builder.create().show();
	}

	@Override
	@SuppressLint("ShowToast")
	public void onClick(View v) {
		// Until an image has loaded, every view except the back button only shows a toast. This
		// keeps the tool cases below from using a null editorView.
		if ((this.editorView == null) && (v.getId() != R.id.backimgview)) {
			Toast.makeText(this, "Please import image!!!",
					Toast.LENGTH_SHORT).show();
			return;
		}
		ProgressDialog pDialog;
		switch (v.getId()) {
		case R.id.rel_down: {
			setBottomPanelVisible(false);
			break;
		}
		case R.id.buttonrelativ_bottom:
		case R.id.button_hide_arrow: {
			setBottomPanelVisible(true);

			break;
		}
		// Both cut buttons reveal the offset panel and stop any animation running on either
		// button, differing only in the inside or outside flag sent to the editor.
		case R.id.cut_insidetxtview:
			this.offsetRelLayout.setVisibility(View.VISIBLE);
			this.editorView.setCutInside(true);
			this.cutInsideLayout.clearAnimation();
			this.cutOutsideLayout.clearAnimation();
			break;
		case R.id.cut_outsidelinyer:
			this.offsetRelLayout.setVisibility(View.VISIBLE);
			this.editorView.setCutInside(false);
			this.cutInsideLayout.clearAnimation();
			this.cutOutsideLayout.clearAnimation();
			break;
		case R.id.undoo_butnimgview: {
			// The dialog cannot be cancelled, so the user cannot start another edit while the undo
			// task's thread runs.
			pDialog = ProgressDialog.show(this, "",
					getString(R.string.btn_undoing) + "...", true);
			pDialog.setCancelable(false);

			new Thread(new AutoDismissTask(this, pDialog)).start();

			break;
		}
		case R.id.redo_butn_imgview: {
			pDialog = ProgressDialog.show(this, "",
					getString(R.string.btn_redoing) + "...", true);
			pDialog.setCancelable(false);

			new Thread(new ManualDismissTask(this, pDialog)).start();

			break;
		}
		// Each editing tool follows the same order: highlight it, give touch to the editor, drop
		// any zoom listener on the image layout, set the mode (1 manual, 2 auto, 3 lasso, 4
		// restore), redraw, then hide the panel.
		case R.id.maula_imgutton: {
			selectTool(R.id.manualrelatiview, true);
			this.editorView.setTouchEnabled(true);
			this.imageLayout.setOnTouchListener(null);
			this.editorView.setMODE(1);
			this.editorView.invalidate();

			setBottomPanelVisible(false);

			break;
		}
		case R.id.auto_img_button: {

			selectTool(R.id.auto_relatiview, true);
			this.editorView.setTouchEnabled(true);
			this.imageLayout.setOnTouchListener(null);
			this.editorView.setMODE(2);
			this.editorView.invalidate();

			setBottomPanelVisible(false);

			break;
		}
		case R.id.lassoo_button: {

			selectTool(R.id.lassoo_relativeview, true);
			this.editorView.setTouchEnabled(true);
			this.imageLayout.setOnTouchListener(null);
			this.editorView.setMODE(3);
			this.editorView.invalidate();

			setBottomPanelVisible(false);

			break;
		}
		case R.id.btn_resote: {

			selectTool(R.id.resotre_relatiview, true);
			this.editorView.setTouchEnabled(true);
			this.imageLayout.setOnTouchListener(null);
			this.editorView.setMODE(4);
			this.editorView.invalidate();

			setBottomPanelVisible(false);

			break;
		}
		case R.id.zoom_imgbuttond: {

			// Zoom reverses that order: the editor stops taking touches, and the layout gets a
			// MultiTouchListener so gestures scale the layout instead of editing.
			this.editorView.setTouchEnabled(false);

			MultiTouchListener multiTouchListener = new MultiTouchListener();

			this.imageLayout.setOnTouchListener(multiTouchListener);
			selectTool(R.id.zoom_relatiview, true);
			this.editorView.setMODE(0);
			this.editorView.invalidate();

			setBottomPanelVisible(false);

			break;
		}
		case R.id.color_relatiview:
			new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true,
					new MenuColorPickerListener(this)).show();
			break;
		}

	}

	/**
	 * Looks up and wires every control. It must run after setContentView and before selectTool or
	 * loadImage, which assume these fields are set.
	 */
	private void bindViews() {
		this.offsetRelLayout = ((RelativeLayout) findViewById(R.id.ofsetrelthress));
		this.headingText = (TextView) findViewById(R.id.hedeingtxe);
		this.imageLayout = ((RelativeLayout) findViewById(R.id.imgrelatiview));
		this.offsetThresholdLayout = ((LinearLayout) findViewById(R.id.ofsetandthreshold_ekbarlinyer));
		this.radiusLayout = ((LinearLayout) findViewById(R.id.offset_redius_linyerskbar));
		this.lassoLayout = ((LinearLayout) findViewById(R.id.lassocutlinyerview));
		this.cutInsideLayout = ((RelativeLayout) findViewById(R.id.cut_insidetxtview));
		this.cutOutsideLayout = ((RelativeLayout) findViewById(R.id.cut_outsidelinyer));

		this.btnUndo = ((ImageButton) findViewById(R.id.undoo_butnimgview));
		this.btnRedo = ((ImageButton) findViewById(R.id.redo_butn_imgview));
		this.btnHideArrow = ((ImageButton) findViewById(R.id.button_hide_arrow));

		this.upButtonsLayout = ((RelativeLayout) findViewById(R.id.rel_up_btns));
		this.bottomLayout = ((RelativeLayout) findViewById(R.id.downupreativiews));
		this.downLayout = ((RelativeLayout) findViewById(R.id.rel_down));
		this.bottomButtonsLayout = ((RelativeLayout) findViewById(R.id.buttonrelativ_bottom));

		this.btnAuto = ((ImageButton) findViewById(R.id.auto_img_button));
		this.btnManual = ((ImageButton) findViewById(R.id.maula_imgutton));
		this.btnRestore = ((ImageButton) findViewById(R.id.btn_resote));
		this.btnLasso = ((ImageButton) findViewById(R.id.lassoo_button));
		this.btnZoom = ((ImageButton) findViewById(R.id.zoom_imgbuttond));

		this.colorLayout = ((RelativeLayout) findViewById(R.id.color_relatiview));
		this.btnColor = ((ImageButton) findViewById(R.id.color_imgbuttond));
		this.colorText = ((TextView) findViewById(R.id.color_txtviews));
		this.saveLayout = ((LinearLayout) findViewById(R.id.savephotoeditors));
		this.btnDone = ((ImageView) findViewById(R.id.ibDone123));

		this.bottomButtonsLayout.setOnClickListener(this);
		this.btnHideArrow.setOnClickListener(this);
		this.downLayout.setOnClickListener(this);
		// The three color views get their own ColorButtonClickListener rather than this activity's
		// onClick.
		this.colorLayout.setOnClickListener(new ColorButtonClickListener(this));
		this.btnColor.setOnClickListener(new ColorButtonClickListener(this));
		this.colorText.setOnClickListener(new ColorButtonClickListener(this));
		this.btnUndo.setOnClickListener(this);
		this.btnRedo.setOnClickListener(this);
		// Undo and redo start disabled.
		this.btnUndo.setEnabled(false);
		this.btnRedo.setEnabled(false);

		this.saveLayout.setOnClickListener(new DoneClickListener(this));
		this.btnDone.setOnClickListener(new DoneClickListener(this));
		this.btnManual.setOnClickListener(this);
		this.btnAuto.setOnClickListener(this);
		this.btnLasso.setOnClickListener(this);
		this.btnRestore.setOnClickListener(this);
		this.btnZoom.setOnClickListener(this);
		this.cutInsideLayout.setOnClickListener(this);
		this.cutOutsideLayout.setOnClickListener(this);

		this.toolContainers[0] = findViewById(R.id.manualrelatiview);
		this.toolContainers[1] = findViewById(R.id.auto_relatiview);
		this.toolContainers[2] = findViewById(R.id.lassoo_relativeview);
		this.toolContainers[3] = findViewById(R.id.resotre_relatiview);
		this.toolContainers[4] = findViewById(R.id.zoom_relatiview);

		this.toolRelatives[0] = findViewById(R.id.manual_relative);
		this.toolRelatives[1] = findViewById(R.id.auto_relative);
		this.toolRelatives[2] = findViewById(R.id.lasoo_relative);
		this.toolRelatives[3] = findViewById(R.id.restore_relative);
		this.toolRelatives[4] = findViewById(R.id.zoom_relative);

		this.toolLabels[0] = ((TextView) findViewById(R.id.manailtxtview));
		this.toolLabels[1] = ((TextView) findViewById(R.id.auto_txtviews));
		this.toolLabels[2] = ((TextView) findViewById(R.id.lassoo_textview));
		this.toolLabels[3] = ((TextView) findViewById(R.id.restore_txtviews));
		this.toolLabels[4] = ((TextView) findViewById(R.id.zoom_txtviews));

		this.toolTexts[0] = ((TextView) findViewById(R.id.manul_txtview));
		this.toolTexts[1] = ((TextView) findViewById(R.id.auto_txtview));
		this.toolTexts[2] = ((TextView) findViewById(R.id.lasso_txtview));
		this.toolTexts[3] = ((TextView) findViewById(R.id.restore_txtview));
		this.toolTexts[4] = ((TextView) findViewById(R.id.zoom_txtview));

		// The three offset bars belong to different tool panels but share one listener.
		this.offsetBar = ((SeekBar) findViewById(R.id.skbar_offset));

		this.offsetBarSecond = ((SeekBar) findViewById(R.id.ofsetskbarsecond));
		this.offsetBarThird = ((SeekBar) findViewById(R.id.skabr_ofset_three));

		// one listener shared by the three offset bars
		OffsetSeekListener offSetChangeListener = new OffsetSeekListener(this);

		this.offsetBar.setOnSeekBarChangeListener(offSetChangeListener);
		this.offsetBarSecond.setOnSeekBarChangeListener(offSetChangeListener);
		this.offsetBarThird.setOnSeekBarChangeListener(offSetChangeListener);

		this.radiusBar = ((SeekBar) findViewById(R.id.skbar_radius));
		// Radius and threshold bars each get their own listener. loadImage starts them at 18 and
		// 20.
		this.radiusBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));

		this.thresholdBar = ((SeekBar) findViewById(R.id.skbar_threshold));
		this.thresholdBar.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
	}

}
