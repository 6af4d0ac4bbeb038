/*
 * Runs MainActivity's whole flow in one Robolectric test. A small PNG written to the cache folder
 * is sent back as the picker's reply. The test checks that CommonResources gets its Uri and
 * bitmap, that the editor opens, and that back opens ExitActivity.
 */
package mg.face.changer.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void pickedImageOpensEditorAndBackOpensExit() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		File photo = new File(activity.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(photo);
		// A real 40 by 30 PNG, so that MediaStore can decode it and bmA is not null.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		activity.findViewById(R.id.btn_gallery).performClick();
		// No picker runs; the shadow records its intent, and receiveResult delivers the chosen
		// reply to onActivityResult under the request code of that start.
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		assertEquals(Uri.fromFile(photo), CommonResources.selectedImageUri);
		assertNotNull(CommonResources.bmA);
		// Each getNextStartedActivity call takes the next recorded intent, so they come in the
		// order pick, editor, exit.
		assertEquals(PhotoSorterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// Called directly instead of through a key event.
		activity.onBackPressed();
		assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}
}
