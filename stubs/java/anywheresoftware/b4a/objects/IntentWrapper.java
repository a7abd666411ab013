// Stand-in for B4A's Intent type: wraps android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public static final String ACTION_CALL = Intent.ACTION_CALL;
	public static final String ACTION_MAIN = Intent.ACTION_MAIN;
	public static final String ACTION_SEND = Intent.ACTION_SEND;
	public static final String ACTION_EDIT = Intent.ACTION_EDIT;
	public static final int FLAG_ACTIVITY_NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK;

	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri != null && uri.length() > 0)
			i.setData(Uri.parse(uri));
		setObject(i);
	}
	public void Initialize2(String uri, int flags) throws java.net.URISyntaxException {
		setObject(Intent.parseUri(uri, flags));
	}
	public String getAction() {
		return getObject().getAction();
	}
	public void setAction(String action) {
		getObject().setAction(action);
	}
	public String GetData() {
		return getObject().getDataString();
	}
	public void SetType(String type) {
		Uri data = getObject().getData();
		if (data != null)
			getObject().setDataAndType(data, type);
		else
			getObject().setType(type);
	}
	public void SetComponent(String component) {
		getObject().setComponent(android.content.ComponentName.unflattenFromString(component));
	}
	public void SetPackage(String packageName) {
		getObject().setPackage(packageName);
	}
	public void AddCategory(String category) {
		getObject().addCategory(category);
	}
	public int getFlags() {
		return getObject().getFlags();
	}
	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}
	public void PutExtra(String name, Object value) {
		Intent i = getObject();
		if (value instanceof String)
			i.putExtra(name, (String) value);
		else if (value instanceof Integer)
			i.putExtra(name, (Integer) value);
		else if (value instanceof Boolean)
			i.putExtra(name, (Boolean) value);
		else if (value instanceof Long)
			i.putExtra(name, (Long) value);
		else if (value instanceof Double)
			i.putExtra(name, (Double) value);
		else if (value instanceof Float)
			i.putExtra(name, (Float) value);
		else if (value instanceof CharSequence)
			i.putExtra(name, (CharSequence) value);
		else if (value instanceof android.os.Parcelable)
			i.putExtra(name, (android.os.Parcelable) value);
		else if (value instanceof String[])
			i.putExtra(name, (String[]) value);
		else
			i.putExtra(name, (java.io.Serializable) value);
	}
	public boolean HasExtra(String name) {
		return getObject().hasExtra(name);
	}
	public Object GetExtra(String name) {
		Bundle b = getObject().getExtras();
		return b == null ? null : b.get(name);
	}
	public String ExtrasToString() {
		Bundle b = getObject().getExtras();
		if (b == null)
			return "no extras";
		b.size();
		return b.toString();
	}
}
