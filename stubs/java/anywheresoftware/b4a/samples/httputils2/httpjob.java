// Stand-in for B4A's HttpJob class (HttpUtils2): one HTTP request on a background thread with HttpURLConnection; ends by raising "JobDone" (the job) on its target module on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import anywheresoftware.b4a.BA;

public class httpjob {
	/** Jobs sent and not yet done (for a console or test that waits for them). */
	public static final AtomicInteger running = new AtomicInteger();

	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	public Object _tag;
	private BA ba;
	private Object target;
	private request req;
	/**
	 * The whole response body is kept in memory here, while B4A's HttpJob writes it to a file in
	 * the cache folder; there, GetString reads that file and Release deletes it.
	 */
	private byte[] response;

	/** The request being built; headers may be set until the job is sent, after the current main-thread step. */
	public static class request {
		String url, method;
		byte[] body;
		final Map<String, String> headers = new LinkedHashMap<String, String>();

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}
		public void SetContentType(String type) {
			headers.put("Content-Type", type);
		}
		public void SetContentEncoding(String encoding) {
			headers.put("Content-Encoding", encoding);
		}
	}

	/** target: the module (its Class) or class instance whose JobDone sub gets the job. */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		this.target = target;
		return "";
	}
	public String _download(String link) {
		send(link, "GET", null);
		return "";
	}
	public String _poststring(String link, String text) throws Exception {
		send(link, "POST", text.getBytes("UTF-8"));
		req.SetContentType("application/x-www-form-urlencoded");
		return "";
	}
	public request _getrequest() {
		return req;
	}
	public String _getstring() throws Exception {
		return new String(response, "UTF-8");
	}
	public String _release() {
		response = null;
		return "";
	}

	private void send(String link, String method, byte[] body) {
		req = new request();
		req.url = link;
		req.method = method;
		req.body = body;
		running.incrementAndGet();
		BA.handler.post(new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						execute();
					}
				}).start();
			}
		});
	}
	private void execute() {
		try {
			URL u = new URL(escape(httputils2service.redirect(req.url)));
			HttpURLConnection c = (HttpURLConnection) u.openConnection();
			c.setRequestMethod(req.method);
			for (Map.Entry<String, String> h : req.headers.entrySet())
				c.setRequestProperty(h.getKey(), h.getValue());
			if (req.body != null) {
				c.setDoOutput(true);
				OutputStream out = c.getOutputStream();
				out.write(req.body);
				out.close();
			}
			int code = c.getResponseCode();
			_success = code >= 200 && code < 300;
			InputStream in = _success ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					b.write(buf, 0, n);
				in.close();
			}
			response = b.toByteArray();
			if (!_success)
				_errormessage = b.size() > 0 ? b.toString("UTF-8") : c.getResponseMessage();
		} catch (Exception e) {
			_success = false;
			_errormessage = e.toString();
		}
		BA.handler.post(new Runnable() {
			public void run() {
				running.decrementAndGet();
				done();
			}
		});
	}
	/** Spaces and other characters a URL may not hold are escaped, as a browser would; existing %XX escapes are sent as they are. */
	private static String escape(String link) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : link.getBytes("UTF-8")) {
			int c = b & 0xff;
			if (c > ' ' && c < 127 && "\"<>\\^`{|}".indexOf(c) < 0)
				sb.append((char) c);
			else
				sb.append(String.format("%%%02X", c));
		}
		return sb.toString();
	}
	private void done() {
		BA tba = target instanceof Class ? anywheresoftware.b4a.keywords.Common.targetBA(target) : ba;
		tba.raiseEvent(this, "jobdone", this);
	}
}
