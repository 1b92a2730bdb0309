/*
 * Shows the picture saved as image_suits.jpg in the app's private imageDir and shares it. onCreate
 * decodes the file once into saved and displays it. A tap on the share row fades the row, inserts
 * that same bitmap into the media store, and sends the returned URI through a chooser as an image.
 */
package com.zenritro.name.pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Share screen. It shows the picture that MainActivity saved and shares it as an image.
 */
public class Allshare extends Activity {
	ImageView saved_img;
	LinearLayout share_pic;
	/**
	 * Decoded once in onCreate and reused by the click handler, so the image that is shared is the
	 * one on screen, not a fresh read of the file.
	 */
	Bitmap saved;
	private AlphaAnimation buttonClickeffect;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allshare);
		//LOAD ANIMATION
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		saved_img=(ImageView)findViewById(R.id.share_image_id);
		share_pic=(LinearLayout)findViewById(R.id.share_pic_id);
		// The directory and file name must match what the editor's save writes; PictureTest reads
		// this same path after a save.
		File file=new File(getDir("imageDir", Context.MODE_PRIVATE),"image_suits.jpg");
		saved=BitmapFactory.decodeFile(file.getPath());
		saved_img.setImageBitmap(saved);

		share_pic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// Other apps can't read app-private files, so the picture is shared through the
				// media store's copy of it.
				String url=MediaStore.Images.Media.insertImage(getContentResolver(), saved, "Text on Pics", null);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				// insertImage returns the new row's URI as a string, and the share test expects
				// its scheme to be content.
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
				startActivity(Intent.createChooser(share, "share"));
			}
		});
	}
}
