/*
 * Tests HttpHelper and WebAPIRequest against ContentServer instances. performPost must give null
 * for a reply that is not XML and for a port nothing listens on. getValueFromNode must join a
 * tag's split text and give "" for a missing tag. Each request code must post to its own address
 * and fill its own list, and a reply with no list element must leave the list empty and close the
 * progress dialog.
 */
package mg.face.changer.photo.httphelper;

import static org.junit.Assert.assertEquals;
import static mg.face.changer.photo.ExitActivityTest.offlineExitActivity;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;
import org.w3c.dom.Element;

import contentserver.ContentServer;
import mg.face.changer.photo.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void performPostGivesNullForNonXmlReplyAndForServerDown() throws Exception {
		ContentServer server = new ContentServer(new File("stubs/contentserver/files"), 0);
		// Binding port 0 and then closing it yields a port that very likely has no listener just
		// after, so the connection is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		try {
			// The PNG does not parse as XML, so the exception path returns null.
			assertNull(new WebAPIRequest().performPost(server.url("/s/icon1.png"), Constant.WL_xml_req));
			assertNull(new WebAPIRequest().performPost("http://127.0.0.1:" + closed.getLocalPort() + "/s/facechanger.xml",
					Constant.WL_xml_req));
		} finally {
			server.stop();
		}
	}

	@Test
	public void getValueFromNodeJoinsSplitTextAndGivesEmptyForMissingTag() throws Exception {
		// The name element's text is split into a text node, a CDATA node and a second text node.
		Element item = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream("<hdwallpaper><name>ab<![CDATA[cd]]>ef</name></hdwallpaper>".getBytes()))
				.getDocumentElement();
		// Empty message and an offline ExitActivity as context; the helper is only built here,
		// never run.
		HttpHelper helper = new HttpHelper(Constant.CODE_WP, offlineExitActivity(), "");

		assertEquals("abcdef", helper.getValueFromNode(item, "name"));
		assertEquals("", helper.getValueFromNode(item, "applink"));
	}

	@Test
	public void codeWpPostsToItsOwnAddressAndFillsItsOwnList() throws Exception {
		ContentServer server = new ContentServer(new File("stubs/contentserver/files"), 0);
		// The missing file makes Common_more_link answer 404, so any items in arr_wp must come
		// from Bolliwood_Url.
		Constant.Common_more_link = server.url("/s/missing.xml");
		Constant.Bolliwood_Url = server.url("/s/facechanger.xml");
		try {
			HttpHelper helper = new HttpHelper(Constant.CODE_WP, offlineExitActivity(), "Please wait...");
			// get() blocks until the background work ends, so the lists can be read right after.
			helper.execute(Constant.WL_xml_req).get();

			assertEquals(2, helper.arr_wp.size());
			assertEquals("Second App", helper.arr_wp.get(1).name);
			// The second item is expected to have no applink tag, which reads as "".
			assertEquals("", helper.arr_wp.get(1).applink);
			// CODE_WP fills only arr_wp, so arr_wp1 stays empty.
			assertEquals(0, helper.arr_wp1.size());
		} finally {
			server.stop();
		}
	}

	@Test
	public void replyWithoutListGivesEmptyListAndDismissesDialog() throws Exception {
		// Well-formed XML with no list element, so WebAPIRequest returns null for it.
		Files.write(folder.newFile("error.xml").toPath(), "<error>busy</error>".getBytes());
		ContentServer server = new ContentServer(folder.getRoot(), 0);
		// This test expects CODE_WP1 to post to Common_more_link.
		Constant.Common_more_link = server.url("/error.xml");
		try {
			HttpHelper helper = new HttpHelper(Constant.CODE_WP1, offlineExitActivity(), "Please wait...");
			helper.execute(Constant.WL_xml_req).get();
			// Runs the tasks queued on the main looper, where the dialog is closed, before the
			// checks.
			shadowOf(Looper.getMainLooper()).idle();

			assertEquals(0, helper.arr_wp1.size());
			assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
		} finally {
			server.stop();
		}
	}
}
