// Stand-in for B4A's JSONParser: parses JSON text with org.json into Map (MyMap) and java.util.List values.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}
	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((Map.MyMap) convert(new JSONTokener(text).nextValue()));
		return m;
	}
	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject((java.util.List) convert(new JSONTokener(text).nextValue()));
		return l;
	}
	static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> it = jo.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(jo.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
			for (int i = 0; i < ja.length(); i++)
				l.add(convert(ja.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
