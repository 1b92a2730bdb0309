/*
 * The app's home screen, which applies a bundled serif font to its six text views, loads a banner
 * ad and wires five tappable layouts. One taps opens the Wallpaper picker, one shows an
 * instructions dialog, one opens the store listing, one shares a text link and one opens the
 * recommended-apps screen. Every click first plays the same fade animation on the tapped view.
 */
package com.zenritro.name.pic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Only onCreate is overridden, so all behaviour is set up once when the activity is created.
 */
public class HomePageTextPics extends Activity{
	RelativeLayout select,share_suitapp,rate_suitapp,inst_suit,recomm_apps;
	TextView head_main_s,t1_hf,t2_hf,t3_hf,t4_hf,t5_hf;
	Typeface face;
	/**
	 * A single instance is reused by every click handler; it fades the tapped view from full
	 * opacity to 20%.
	 */
	private AlphaAnimation buttonClickeffect;
	AdRequest adRequest;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_suits);
		//LOAD ANIMATION
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		// Each cast requires the id to be a RelativeLayout in home_page_suits, otherwise onCreate
		// throws ClassCastException.
		select=(RelativeLayout)findViewById(R.id.next_pg_id);
		inst_suit=(RelativeLayout)findViewById(R.id.instr_suits_id);
		rate_suitapp=(RelativeLayout)findViewById(R.id.rate_app_id);
		share_suitapp=(RelativeLayout)findViewById(R.id.share_app_id);
		recomm_apps=(RelativeLayout)findViewById(R.id.btn_recom_id);
		AdView adView = (AdView) findViewById(R.id.am_1_suits);
		// The built request is kept in a field, but only the banner below loads it.
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		head_main_s=(TextView)findViewById(R.id.head_home_id);
		t1_hf=(TextView)findViewById(R.id.text_s_id_1);t2_hf=(TextView)findViewById(R.id.text_s_id_2);
		t3_hf=(TextView)findViewById(R.id.text_s_id_3);t4_hf=(TextView)findViewById(R.id.text_s_id_4);
		t5_hf=(TextView)findViewById(R.id.text_s_id_5);
		
		// The typeface is created once from assets and shared by the heading and the five item
		// labels.
		face=Typeface.createFromAsset(getAssets(),"fonts/DroidSerif-BoldItalic.ttf"); 
		head_main_s.setTypeface(face);
		t1_hf.setTypeface(face);t2_hf.setTypeface(face);
		t3_hf.setTypeface(face);t4_hf.setTypeface(face);
		t5_hf.setTypeface(face);
		
		select.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// This activity is not finished here, so pressing back from Wallpaper can return
				// to it.
				Intent in=new Intent(getApplicationContext(),Wallpaper.class);
				startActivity(in);
			}
		});
	//---------------------------------INSTRUCTIONS CLICK-------------------------------------------------------
		
		inst_suit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);

				// A new dialog is built on every tap, so no state carries over between openings.
				final Dialog dialog = new Dialog(HomePageTextPics.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.setContentView(R.layout.custom_pg_textpics);
		        
		        TextView text_inst=(TextView)dialog.findViewById(R.id.text_inst_id);
		        LinearLayout ok_inst=(LinearLayout)dialog.findViewById(R.id.button_ok_fram);
		        	

		        // Four bullet lines, each prefixed by the bullet character and separated by blank
		        // lines, are placed into the dialog's text view.
		        text_inst.setText("\n\n"+"\u2022 "+"اختيار صورة من الصور أو الكاميرا."+"\n\n"
						+"\u2022 "+"يمكنك تدوير، وسحب، تكبير، تصغير الصورة. "
						+"\n\n"
						+"\u2022 "+"إضافة التأثيرات والنص إلى الصورة."
						+"\n\n"
						+"\u2022 "+"يمكنك مشاركة الصور مع عائلتك والأصدقاء.");
		        dialog.dismiss();
		        // The dialog variable is final so this inner listener can capture it; tapping OK
		        // closes the dialog.
		        ok_inst.setOnClickListener(new View.OnClickListener() 
		        {  
		              @Override
		              public void onClick(View arg0) 
		              {  
		            	  dialog.dismiss();
		              }
		        });
		        dialog.show();
			}
		});

		rate_suitapp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// An ACTION_VIEW intent on the store URL lets the system pick a handler;
				// startActivity throws ActivityNotFoundException if no app can open it.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.zenritro.name.pic"));
				startActivity(intent);
			}
		});
		
		share_suitapp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// The chooser is forced on every share, so no default app is remembered; the extra
				// text is the title, a newline, then the store link.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/*"); 
				share.putExtra(Intent.EXTRA_TITLE, "Text on Pics");   
				share.putExtra(android.content.Intent.EXTRA_TEXT,
						"Text on Pics"+'\n'+"https://play.google.com/store/apps/details?id=com.zenritro.name.pic");
				startActivity(Intent.createChooser(share, "share"));   
			}
		});
		
		recomm_apps.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent in = new Intent(getApplicationContext(), RecommendedAppsActivity.class);
				startActivity(in);
				// Finishing removes the home screen from the back stack, so back from the
				// recommended-apps screen cannot land here unless that screen starts it again.
				finish();
			}
		});
		
	}
}
