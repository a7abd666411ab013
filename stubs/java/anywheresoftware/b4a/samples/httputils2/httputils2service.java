// Stand-in for B4A's HttpUtils2Service module: here only the redirect that points every outgoing HTTP(S) request at the friday.server setting.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	/** With the system property friday.server set (e.g. http://127.0.0.1:8089), the url on that base, keeping path and query; else the url unchanged. */
	public static String redirect(String url) {
		String base = System.getProperty("friday.server");
		if (base == null || base.length() == 0)
			return url;
		int s = url.indexOf("://");
		int p = s < 0 ? -1 : url.indexOf('/', s + 3);
		return base.replaceAll("/+$", "") + (p < 0 ? "/" : url.substring(p));
	}
}
