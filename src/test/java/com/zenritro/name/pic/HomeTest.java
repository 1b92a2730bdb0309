/*
 * Robolectric tests of the home screen, HomePageTextPics. Each test starts the app through the
 * manifest's launcher intent, taps one control, and checks the dialog it shows or the intent it
 * starts. The tap helper pops the next started intent from the shadow, so each check sees only the
 * intent that its own tap caused. The last test follows the chain into RecommendedAppsActivity and
 * back home.
 */
package com.zenritro.name.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private HomePageTextPics home;

	/** Starts the app as a launcher does: the activity that the manifest's MAIN/LAUNCHER intent names. */
	@Before
	public void startFromTheLauncher() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The cast in the next line fails if the launcher activity is anything other than
		// HomePageTextPics, so the setup also pins which screen the launcher opens.
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so views are attached and isShown can be
		// true.
		home = (HomePageTextPics) Robolectric.buildActivity(start, launch).setup().get();
	}

	private Intent tap(Activity screen, int id) {
		// performClick returns true only when a click listener ran, so a control without a
		// listener fails here rather than producing a null intent later.
		assertTrue(screen.findViewById(id).performClick());
		// Removes the intent from the shadow's queue, or gives null if the tap started nothing.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void launcherOpensHomeWithTitleRowsAndBanner() {
		TextView title = home.findViewById(R.id.head_home_id);
		assertEquals("Text on Pics", title.getText().toString());
		// Only checks that the title's font is not the default one; the exact font is not checked.
		assertNotSame(Typeface.DEFAULT, title.getTypeface());
		for (int id : new int[] {R.id.next_pg_id, R.id.instr_suits_id, R.id.rate_app_id, R.id.share_app_id, R.id.btn_recom_id})
			assertTrue(home.findViewById(id).isShown());
		// With the stub AdView on the classpath, this only proves that the layout puts a banner
		// view at that id.
		assertTrue(home.findViewById(R.id.am_1_suits) instanceof AdView);
	}

	@Test
	public void choosePictureOpensPicker() {
		assertEquals(Wallpaper.class.getName(), tap(home, R.id.next_pg_id).getComponent().getClassName());
	}

	@Test
	public void instructionsShowUntilOk() {
		home.findViewById(R.id.instr_suits_id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView text = dialog.findViewById(R.id.text_inst_id);
		// Only a fragment of the instruction text is matched, so that fragment must stay verbatim
		// in the dialog's text.
		assertTrue(text.getText().toString().contains("اختيار صورة من الصور أو الكاميرا."));
		dialog.findViewById(R.id.button_ok_fram).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateOpensStoreLink() {
		Intent rate = tap(home, R.id.rate_app_id);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.zenritro.name.pic", rate.getDataString());
	}

	@Test
	public void shareSendsTextAndLinkThroughChooser() {
		Intent chooser = tap(home, R.id.share_app_id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Text on Pics\nhttps://play.google.com/store/apps/details?id=com.zenritro.name.pic",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void recommendedAppsOpenStoreSearchAndGoBackHome() {
		Intent open = tap(home, R.id.btn_recom_id);
		assertEquals(RecommendedAppsActivity.class.getName(), open.getComponent().getClassName());
		// Home finishes itself when it opens this screen, which is why Back there has to restart
		// it.
		assertTrue(home.isFinishing());
		// Robolectric does not start the next activity on its own, so it is built here from the
		// intent that home started.
		RecommendedAppsActivity recommended = Robolectric.buildActivity(RecommendedAppsActivity.class, open).setup().get();
		Intent search = tap(recommended, R.id.recom_row_id);
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals("https://play.google.com/store/search?q=zenritro&c=apps", search.getDataString());
		recommended.onBackPressed();
		// The restart is read from the recommended screen's shadow, because that screen is the one
		// that starts home.
		assertEquals(HomePageTextPics.class.getName(), shadowOf(recommended).getNextStartedActivity().getComponent().getClassName());
	}
}
