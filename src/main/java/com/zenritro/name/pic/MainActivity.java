/*
 * Editor screen that takes the bitmap shown in Wallpaper's static image view and hands it to a
 * MultiTouchView as its pinch widget. The save tap captures the llf container's drawing cache into
 * the static bitmaps field and writes it to a private app directory. It shows a progress dialog
 * for three seconds on a background thread, then opens Allshare. Wallpaper must have been created
 * first in the same process, because onCreate reads Wallpaper.image directly.
 */
package com.zenritro.name.pic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.twodwarfs.multitouchtut.MultiTouchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The activity registers itself as the click listener, so onClick switches on the view id.
 */
public class MainActivity extends Activity implements OnClickListener, OnTouchListener {
	Button menu,imge,pic,homes,neg, share,noe,fb,what,we,tg,bw;
	Bitmap bitmap,bmap,photo;
	ImageButton save,frames, effectd,effecta,effectb,effectc;
	GridView ga,bg,shar;
	Gallery framesgallery;
	public static FrameLayout llf;
	Dialog e;
	Typeface face;
	float scaleWidth,scaleHeight;
	/**
	 * This is static, so the last saved bitmap outlives this instance and other activities can
	 * read it without passing it through an Intent.
	 */
	public static Bitmap bitmaps; 
	ProgressDialog dialog1;
	int ml=0;
	Intent intent = getIntent();
	int key=0,keya=0;
	Bitmap bmap1;
	MultiTouchView ll;
	LinearLayout saves_btn,visibleeffects;
	ImageButton effects;
	TextView select_text_main_pg;
	private ProgressDialog progressDialog;
	AdRequest adRequest;
	private AlphaAnimation buttonClickeffect;
	public static String fileNAME;
	public static int framePos = 0;
	SharedPreferences sp;
	float[] lastEvent = null;
	float d = 0f;
	float newRot = 0f;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private String TAG = this.getClass().getSimpleName();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	float oldDist = 1f;
	float zoom = 0f;
	int m = 0;
	/*	Effects varibles	*/
	ImageView imageView,img;
	Animation zoomins,zoomouts;
	Bitmap bmp;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		select_text_main_pg=(TextView)findViewById(R.id.headd_main_pg_text_id);
		ll =(MultiTouchView) findViewById(R.id.canvas_view);

		//LOAD ANIMATION
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		// The drawing cache is enabled before it is read, so getDrawingCache can build a bitmap of
		// the view's current content.
		Wallpaper.image.setDrawingCacheEnabled(true);
		bmap=Wallpaper.image.getDrawingCache();
		
		AdView adView = (AdView) findViewById(R.id.am_bann4_suits);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		//BoldStyle
		face=Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-BoldItalic.ttf"); 
		select_text_main_pg.setTypeface(face);


		/*	MAINACTIVITY XML MENUS	*/
		saves_btn=(LinearLayout)findViewById(R.id.saves_suits_id);
		// Only this button is registered with this listener, so saves_suits_id is the only case
		// onClick handles.
		saves_btn.setOnClickListener(this);

		img=(ImageView)findViewById(R.id.imageView1);
		// FIT_XY stretches the image to fill both dimensions, ignoring its aspect ratio.
		img.setScaleType(ScaleType.FIT_XY);
		img.setImageBitmap(bmap1);

		/*Zoomins functionality implemented  start*/
		zoomins =AnimationUtils.loadAnimation(this, R.xml.zoomin);
		zoomouts=AnimationUtils.loadAnimation(this, R.xml.zoomout);
		ll.setAnimation(zoomins);
		// setAnimation replaces the view's current animation, so zoomouts is the one left attached
		// after these two lines.
		ll.setAnimation(zoomouts);
		// The image captured from the picker screen becomes the element the user can drag, rotate
		// and zoom.
		ll.setPinchWidget(bmap);
		/*end*/

	}//end of oncreate
	@Override
	public void onClick(View v) 
	{
		v.startAnimation(buttonClickeffect);
		switch (v.getId())
		{	
		case R.id.saves_suits_id:
			// The whole llf container, including the multitouch canvas, is captured as it
			// currently looks.
			View content = findViewById(R.id.llf);
			content.setDrawingCacheEnabled(true);
			bitmaps=content.getDrawingCache();
			progressDialog = ProgressDialog.show(MainActivity.this,"","Loading...Please Wait");
			// The dialog closes after a fixed 3000 ms regardless of how long the save below takes;
			// the save itself runs on the UI thread meanwhile.
			new Thread() {
				public void run() {
					try {
						sleep(3000);
					}catch (Exception e){
						Log.e("tag", e.getMessage());
					}
					progressDialog.dismiss();
				}
			}.start();
			ContextWrapper cw = new ContextWrapper(getApplicationContext());
			// getDir creates imageDir under the app's private storage if it is missing.
			File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
			// The fixed name means every save overwrites the previous image.
			File file= new File(directory,"image_suits.jpg");
			try
			{
				file.createNewFile();
				FileOutputStream ostream = new FileOutputStream(file);
				// PNG is lossless, so the quality argument has no effect; the file holds PNG data
				// despite its .jpg extension.
				bitmaps.compress(Bitmap.CompressFormat.PNG, 10, ostream);
				ostream.close();
			}
			catch (IOException e)
			{
				// On an IOException the trace is printed and execution still continues to open
				// Allshare.
				e.printStackTrace();
			}        
			content.invalidate();
			Intent i = new Intent(MainActivity.this,Allshare.class);
			startActivity(i);
			break;			
		}
	}

	/*	zoomout step; the result is not used	*/
	void ZoomOut(float zoom){
		float newZoom = (float) (zoom-0.01);
	}
	
	@Override
	public void onBackPressed() {
	    // A fresh Wallpaper instance is started, which reruns its onCreate and reassigns its
	    // static image view; super then finishes this activity.
	    Intent intent = new Intent(getApplicationContext(),Wallpaper.class);
	    startActivity(intent);      
		super.onBackPressed();
	}

	@Override
	public boolean onTouch(View v, MotionEvent arg1) {
		switch (v.getId()){
		default:
			break;
		}
		
		// Returning false leaves the touch event unconsumed, so other handlers still receive it.
		return false;
	}

}//end of mainActivity
