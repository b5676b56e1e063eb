package jsn.festivalphotoframe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ServiceHandler {

	// Fetches url (method 1, GET, is the one asked for) and returns the response body, or null when the fetch fails.
	public String makeServiceCall(String url, int method) {
		// openStream honours the JVM's http.proxyHost and http.proxyPort, which ExitTest relies
		// on.
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			// Always decoded as UTF-8, whatever charset the response names.
			return out.toString("UTF-8");
		} catch (IOException e) {
			return null;
		}
	}
}
