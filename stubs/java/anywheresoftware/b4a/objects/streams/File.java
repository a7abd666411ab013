// Stand-in for B4A's File keyword: files in the app's folders and its assets (DirAssets, found whatever the case of the name).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
	public static final String assetsDir = "AssetsDir";

	public static String getDirAssets() {
		return assetsDir;
	}
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}
	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getAbsolutePath();
	}
	/** The asset's real name for a name in any case, or null. */
	static String assetName(String fileName) throws IOException {
		int slash = fileName.lastIndexOf('/');
		String folder = slash < 0 ? "" : fileName.substring(0, slash);
		String name = fileName.substring(slash + 1);
		String[] names = BA.applicationContext.getAssets().list(folder);
		if (names != null)
			for (String n : names)
				if (n.equalsIgnoreCase(name))
					return slash < 0 ? n : folder + "/" + n;
		return null;
	}
	public static boolean Exists(String dir, String fileName) throws IOException {
		if (assetsDir.equals(dir))
			return assetName(fileName) != null;
		return new java.io.File(dir, fileName).exists();
	}
	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}
	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}
	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}
	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (assetsDir.equals(dir)) {
			String n = assetName(fileName);
			if (n == null)
				throw new java.io.FileNotFoundException(fileName);
			return BA.applicationContext.getAssets().open(n);
		}
		return new FileInputStream(new java.io.File(dir, fileName));
	}
	static OutputStream openOutput(String dir, String fileName) throws IOException {
		return new FileOutputStream(new java.io.File(dir, fileName));
	}
	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = OpenInput(dirSource, fileSource); OutputStream out = openOutput(dirTarget, fileTarget)) {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		}
	}
	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = OpenInput(dir, fileName)) {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toString("UTF-8");
		}
	}
	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (OutputStream out = openOutput(dir, fileName)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}
	/** Reads a map file: java.util.Properties text ("key=value" lines, "#" comments), values as strings. */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		try (InputStream in = OpenInput(dir, fileName)) {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames())
			m.Put(k, p.getProperty(k));
		return m;
	}
	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), BA.ObjectToString(e.getValue()));
		try (OutputStream out = openOutput(dir, fileName)) {
			p.store(new OutputStreamWriter(out, StandardCharsets.UTF_8), null);
		}
	}
}
