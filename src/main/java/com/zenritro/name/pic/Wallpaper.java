/*
 * Picker screen that lets the user choose an image from the gallery or take one with the camera.
 * It places the result in a hidden static image view that MainActivity later reads. Each result
 * path opens MainActivity once the image is set. The screen also loads a banner ad and an
 * interstitial that is shown as soon as it finishes loading. Back returns to the home screen.
 */
package com.zenritro.name.pic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Wallpaper extends Activity implements OnClickListener {
	TextView select_text,gall_text,cam_text;
	LinearLayout gallery_suit,camera_suit;
	Bitmap bmp;
	/**
	 * This is static and assigned only in onCreate, so MainActivity can read it only after this
	 * activity has been created.
	 */
	public static ImageView image;
	Typeface face;
	/**
	 * Distinguishes camera results from gallery results, which use request code 1.
	 */
	private static final int CAMERA_REQUEST = 1888;
	private AlphaAnimation buttonClickEffect;
	AdRequest adRequest;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.middleactivity);

		//LOAD ANIMATION
		this.buttonClickEffect = new AlphaAnimation(1F, 0.2F);

		select_text=(TextView)findViewById(R.id.headd_select_text_camgal_id);
		gall_text=(TextView)findViewById(R.id.text_gall_id);
		cam_text=(TextView)findViewById(R.id.text_cam_id);
		AdView adView = (AdView) findViewById(R.id.am_3_suits);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id_suits));
		interstitial.loadAd(adRequest);

		// Create an ad listener.
		interstitial.setAdListener(new AdListener() {
			// The interstitial is shown as soon as it loads, so it appears automatically each time
			// this screen is created.
			public void onAdLoaded()
			{  super.onAdLoaded();
			interstitial.show();
			}});
		
		//BoldStyle
		face=Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-BoldItalic.ttf"); 
		select_text.setTypeface(face);
		gall_text.setTypeface(face);
		cam_text.setTypeface(face);

		gallery_suit=(LinearLayout)findViewById(R.id.suit_gal_id);
		camera_suit=(LinearLayout)findViewById(R.id.suit_cam_id);
		image = (ImageView)findViewById(R.id.image);
		// INVISIBLE keeps the view laid out, so it still has a size, unlike GONE.
		image.setVisibility(View.INVISIBLE);

		camera_suit.setOnClickListener(this);
		gallery_suit.setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		v.startAnimation(this.buttonClickEffect);
		switch (v.getId()){
		case R.id.suit_gal_id:
			// ACTION_PICK on the external images URI opens a gallery picker whose result returns
			// under request code 1.
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(photoPickerIntent, 1);
			break;	
		case R.id.suit_cam_id:
			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
			break;

		}
	}

	protected void onActivityResult(int requestCode, int resultcode,Intent intent){ 
		super.onActivityResult(requestCode, resultcode, intent);
		if(requestCode == CAMERA_REQUEST && resultcode == RESULT_OK){ 
			// Without EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap in the "data"
			// extra; a cancelled capture matches neither branch and does nothing.
			bmp=(Bitmap) intent.getExtras().get("data");
			image.setImageBitmap(bmp);
			Intent i = new Intent(Wallpaper.this,MainActivity.class);
			startActivity(i);
		}
		// The gallery branch: a null intent or a non-OK result code is treated as a cancellation
		// and only logged.
		if(requestCode ==1){
			if(intent!=null && resultcode==RESULT_OK)
			{
				Uri selectedImage =intent.getData();
				String filepath[]= {MediaStore.Images.Media.DATA};
				Cursor c=getContentResolver().query(selectedImage,filepath, null, null, null);
				// A provider may answer with no cursor, no row or no file-path column.
				if(c!=null){
					boolean found=c.moveToFirst();

					int columnIndex=c.getColumnIndex(filepath[0]);
					if(found && columnIndex>=0)
						c.getString(columnIndex);
					// The cursor is closed whenever one was returned, whether or not a row was
					// found.
					c.close();
				}

				// The image is loaded straight from the content URI, independent of the cursor
				// query above.
				image.setImageURI(selectedImage); 

				Intent i = new Intent(Wallpaper.this,MainActivity.class);
				startActivity(i);
			}
			else
			{
				Log.d("Status:", "Photopicker canceled");
			}
		}
	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(),HomePageTextPics.class);
		// CLEAR_TOP brings an existing home instance to the front and removes the activities above
		// it, rather than stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// Both finish and super.onBackPressed end this activity; the home screen is started first
		// so it is what the user sees.
		finish();
		super.onBackPressed();
	}
}
