/*
 * Stores a captured bitmap for later screens and then either shares the saved image or closes the
 * activity. The constructor shows a progress dialog on the calling thread. doInBackground puts the
 * bitmap in the static AppState.editedBitmap. onPostExecute dismisses the dialog and picks the
 * next step. ShareClickListener passes shareAfter true and SaveBubbleClickListener passes false.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

public class BitmapShareTask extends AsyncTask<Void, Void, Void> {

	final Activity_Text activity;

	Bitmap bitmap;
	private boolean shareAfter;

	public BitmapShareTask(Activity_Text activity, Bitmap bitmap,
			boolean shareAfter) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.shareAfter = shareAfter;

		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading..");
		activity.progressDialog.show();
	}

	protected Void stashBitmap(Void... voidArr) {
		AppState.editedBitmap = this.bitmap;
		return null;
	}

	protected void shareOrFinish(Void result) {
		super.onPostExecute(result);
		this.activity.progressDialog.dismiss();
		// Sharing needs both shareAfter and a non-empty savedImagePath, which must not be null;
		// e.g. shareAfter true with an empty path still finishes the activity.
		if (!this.activity.savedImagePath.equals("") && this.shareAfter) {
			Intent shareIntent = new Intent("android.intent.action.SEND");
			shareIntent.setType("image/*");
			shareIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
			shareIntent.putExtra("android.intent.extra.TEXT",
					"Here is the share content body");
			shareIntent.putExtra("android.intent.extra.STREAM",
					Uri.fromFile(new File(this.activity.savedImagePath)));
			this.activity.startActivity(Intent.createChooser(shareIntent,
					"Share via"));
		} else {
			this.activity.finish();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return stashBitmap(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		shareOrFinish(result);
	}
}
