package mg.face.changer.photo.httphelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Posts a request body to a url and parses the reply as XML. Returns null when the request or
 * the parse fails, or when the reply holds no list element, which HttpHelper checks for.
 */
public class WebAPIRequest {

	public Document performPost(String url, String body) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			OutputStream out = conn.getOutputStream();
			// The body is always sent as UTF-8.
			out.write(body.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			try {
				Document reply = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				// A reply with no list element is treated like a failed request.
				return reply.getElementsByTagName("list").getLength() > 0 ? reply : null;
			} finally {
				in.close();
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
