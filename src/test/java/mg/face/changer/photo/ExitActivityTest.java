/*
 * Robolectric tests of ExitActivity against a ContentServer that each test starts on a free
 * loopback port and reaches through Constant.Common_more_link. One test waits for the served list
 * to fill two tiles and checks that a tile's click opens that app's market link. The other removes
 * the network and checks the alert and its No button. offlineExitActivity is shared with
 * HttpHelperTest.
 */
package mg.face.changer.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import contentserver.ContentServer;
import mg.face.changer.photo.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

	ContentServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, and url() then reports the real one.
		server = new ContentServer(new File("stubs/contentserver/files"), 0);
		// Constant.Common_more_link is static, so each test points it at its own server before
		// building the activity.
		Constant.Common_more_link = server.url("/s/facechanger.xml");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void tilesShowServedAppsAndOpenTheirLinks() throws Exception {
		ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
		ImageView img1 = activity.findViewById(R.id.img1);
		ImageView img2 = activity.findViewById(R.id.img2);
		// The images arrive asynchronously, so the loop sleeps and runs the main looper's queued
		// tasks until both show, for at most 200 × 50 ms, about 10 s; if that runs out, the
		// asserts below fail.
		for (int i = 0; i < 200 && (img1.getDrawable() == null || img2.getDrawable() == null); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("First App", ((TextView) activity.findViewById(R.id.txt1)).getText().toString());
		assertEquals("Second App", ((TextView) activity.findViewById(R.id.txt2)).getText().toString());
		assertNotNull(img1.getDrawable());
		assertNotNull(img2.getDrawable());
		assertNotNull(activity.findViewById(R.id.thirdlayout).getAnimation());

		activity.findViewById(R.id.thirdlayout).performClick();
		// The shadow records the intent the click started without launching anything, so the test
		// can inspect it.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.example.second", view.getDataString());
	}

	@Test
	public void offlineShowsAlertAndNoReturnsToMain() {
		ExitActivity activity = offlineExitActivity();

		assertEquals("Please Check Internet Connection!!!!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		activity.findViewById(R.id.no).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Public and static so HttpHelperTest can get an ExitActivity without network to pass to
	 * HttpHelper as its context.
	 */
	public static ExitActivity offlineExitActivity() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes the app's ConnectivityManager report no active network before the activity is
		// built.
		shadowOf(cm).setActiveNetworkInfo(null);
		return Robolectric.buildActivity(ExitActivity.class).setup().get();
	}
}
