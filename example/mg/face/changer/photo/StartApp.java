/*
 * The README's start example. Robolectric is the host here: this starts the content stand-in
 * from stubs/, points Constant.Common_more_link at it on this machine, launches MainActivity as
 * the launcher would, and prints which screen is up.
 */
package mg.face.changer.photo;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;
import mg.face.changer.photo.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Port 0 lets the system pick a free port; url() then reports the one actually bound.
		ContentServer server = new ContentServer(new File("stubs/contentserver/files"), 0);
		// Set before the activity is built, so anything that reads this address while the app
		// starts gets the local server.
		Constant.Common_more_link = server.url("/s/facechanger.xml");
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(activity.getClass().getSimpleName() + " is up");
		server.stop();
	}
}
