/*
 * Robolectric tests of the picture flow. The picker, Wallpaper, hands a gallery pick or a camera
 * photo to the editor, MainActivity. The editor's save writes image_suits.jpg and opens Allshare,
 * which shares it. MediaProvider is registered under the media authority, so every media-store
 * query, file open and insert the app makes lands on one red 40×40 PNG. pick drives one
 * request-and-result round, and photo feeds it a solid bitmap. centre reads the middle pixel of a
 * view as drawn, which is how every test checks what a screen shows. NATIVE graphics mode makes
 * bitmaps and drawing produce real pixels.
 */
package com.zenritro.name.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTest {
	/** Plays the device's media store and gallery: every picture in it is the one file. */
	public static class MediaProvider extends ContentProvider {
		static File file;
		/** The one column that queries answer with, or null to answer with no cursor. */
		static String column;
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (column == null)
				return null;
			// Whatever projection is asked for, the cursor has just this one column, and its value
			// is always the file path, even when the column is named _ID.
			MatrixCursor cursor = new MatrixCursor(new String[] {column});
			cursor.addRow(new Object[] {file.getPath()});
			return cursor;
		}
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// Every URI opens the same file, with parseMode turning a mode string such as "r" into
			// open flags.
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
		}
		/**
		 * Stores nothing and always answers with row 1 appended to the given URI, so Allshare's
		 * insertImage gets a content URI back.
		 */
		public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
		public String getType(Uri uri) { return "image/png"; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
		public int delete(Uri uri, String selection, String[] args) { return 1; }
	}

	private Wallpaper picker;

	@Before
	public void openPickerOverGallery() throws Exception {
		MediaProvider.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(MediaProvider.file)) {
			// The gallery picture is solid red, so a red canvas proves that the picked file, and
			// not something else, reached the editor.
			solid(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		MediaProvider.column = MediaStore.Images.Media.DATA;
		// media is the MediaStore authority, so the app's content resolver calls on media URIs
		// reach MediaProvider.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		picker = Robolectric.setupActivity(Wallpaper.class);
	}

	private static Bitmap solid(int color) {
		// A solid fill means that any scaled or centred copy still has this colour at its middle
		// pixel.
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	private static int centre(View view) {
		// The view must already have a non-zero size from layout, because createBitmap rejects a
		// zero width or height.
		Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		// For example, a view 40 pixels square is sampled at (20, 20).
		return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	/** Taps a picker control, answers its request, and opens the editor that the picker then starts. */
	private MainActivity pick(int control, String action, int requestCode, Intent result) {
		picker.findViewById(control).performClick();
		// Asserting the action and request code means that a change to either in the picker fails
		// here.
		IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
		assertEquals(action, request.intent.getAction());
		assertEquals(requestCode, request.requestCode);
		// Clears the queue, so the next read sees only what the result caused and not the picker's
		// own request.
		shadowOf(picker).clearNextStartedActivities();
		// A null result is delivered as RESULT_CANCELED with no data, and anything else as
		// RESULT_OK.
		shadowOf(picker).receiveResult(request.intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
		Intent editor = shadowOf(picker).getNextStartedActivity();
		// The picker started no editor, as after a cancel.
		if (editor == null)
			return null;
		assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, editor).setup().get();
	}

	private MainActivity photo(int color) {
		// The picker must request ACTION_IMAGE_CAPTURE with code 1888; the bitmap goes in the data
		// extra, where a camera app returns its thumbnail.
		return pick(R.id.suit_cam_id, MediaStore.ACTION_IMAGE_CAPTURE, 1888, new Intent().putExtra("data", solid(color)));
	}

	/** Also when the gallery answers with no file-path column or with no cursor at all. */
	@Test
	public void galleryPickShowsPictureOnCanvas() {
		// The provider ignores the URI and id, so any picked row reads the one red file.
		Uri picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7);
		// The three rounds change only what queries answer: a DATA column, a column named _ID, and
		// no cursor at all. The picture must reach the canvas every time.
		for (String column : new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, null}) {
			MediaProvider.column = column;
			MainActivity editor = pick(R.id.suit_gal_id, Intent.ACTION_PICK, 1, new Intent().setData(picked));
			assertEquals(Color.RED, centre(editor.findViewById(R.id.canvas_view)));
		}
	}

	@Test
	public void cancelledPickStartsNothing() {
		// After a cancel, the picker must start no editor.
		assertNull(pick(R.id.suit_gal_id, Intent.ACTION_PICK, 1, null));
	}

	@Test
	public void photoShowsOnCanvas() {
		assertEquals(Color.BLUE, centre(photo(Color.BLUE).findViewById(R.id.canvas_view)));
	}

	@Test
	public void backFromPickerGoesHomeAndFromEditorToPicker() {
		MainActivity editor = photo(Color.BLUE);
		editor.onBackPressed();
		// Back from the editor must reopen the picker.
		assertEquals(Wallpaper.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		picker.onBackPressed();
		Intent home = shadowOf(picker).getNextStartedActivity();
		assertEquals(HomePageTextPics.class.getName(), home.getComponent().getClassName());
		// The picker must bring home back with CLEAR_TOP and also finish itself.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(picker.isFinishing());
	}

	@Test
	public void eachSaveWritesThePictureAsDrawn() {
		// Saving red and then blue checks that each save overwrites the file instead of keeping
		// the first picture.
		for (int color : new int[] {Color.RED, Color.BLUE}) {
			MainActivity editor = photo(color);
			editor.findViewById(R.id.saves_suits_id).performClick();
			assertEquals(Allshare.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
			Bitmap saved = BitmapFactory.decodeFile(new File(editor.getDir("imageDir", 0), "image_suits.jpg").getPath());
			// The saved file must match the llf view as drawn, so the save captures that view and
			// not the raw photo.
			assertEquals(centre(editor.findViewById(R.id.llf)), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
			assertEquals(color, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		}
	}

	@Test
	public void shareScreenShowsSavedPictureAndSendsItAsImage() {
		MainActivity editor = photo(Color.BLUE);
		editor.findViewById(R.id.saves_suits_id).performClick();
		// Allshare is built from the intent that the save started, as Robolectric does not start
		// it.
		Allshare share = Robolectric.buildActivity(Allshare.class, shadowOf(editor).getNextStartedActivity()).setup().get();
		assertEquals(Color.BLUE, centre(share.findViewById(R.id.share_image_id)));
		share.findViewById(R.id.share_pic_id).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The content scheme comes from MediaProvider.insert, reached through Allshare's
		// insertImage call.
		assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
	}
}
