/*
 * Shows one row that, when tapped, fades and opens the store's search for the maker's apps through
 * an ACTION_VIEW intent. Back restarts the home screen and then finishes this one.
 */
package com.zenritro.name.pic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

/**
 * Recommended apps screen. Its row opens the store's list of this maker's apps.
 */
public class RecommendedAppsActivity extends Activity {
	RelativeLayout more_apps;
	private AlphaAnimation buttonClickeffect;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommended_apps);
		//LOAD ANIMATION
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		more_apps=(RelativeLayout)findViewById(R.id.recom_row_id);
		more_apps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/search?q=zenritro&c=apps"));
				startActivity(intent);
			}
		});
	}
	@Override
	public void onBackPressed() {
		// Home finished itself when it opened this screen, so Back starts it again.
		Intent intent = new Intent(getApplicationContext(),HomePageTextPics.class);
		// CLEAR_TOP brings an existing home instance to the top instead of stacking another copy
		// over it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// super finishes this activity only after the restart has been requested, so home is what
		// remains in front.
		super.onBackPressed();
	}
}
