// Stand-in for B4A's ContactsUtils class module: finds contacts, their phone numbers and e-mail addresses through Android's contacts provider (ContactsContract).
package b4a.example;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class contactsutils {
	private ContentResolver resolver;

	public static class _cucontact {
		public long Id;
		public String DisplayName = "";
	}

	public String _initialize(BA ba) {
		resolver = ba.context.getContentResolver();
		return "";
	}
	/** All contacts (_cucontact), ordered by name; visibleOnly keeps those in a visible group. */
	public List _findallcontacts(boolean visibleOnly) {
		return contacts(visibleOnly ? ContactsContract.Contacts.IN_VISIBLE_GROUP + " = ?" : null, visibleOnly ? new String[] {"1"} : null);
	}
	/** Contacts whose display name is name (exact, any case) or contains it. */
	public List _findcontactsbyname(String name, boolean exact) {
		return contacts(ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?", new String[] {exact ? name : "%" + name + "%"});
	}
	/** The contact's phone numbers: number to type ("Mobile", "Work", "Home" or "Other"). */
	public Map _getphones(long id) {
		Map m = new Map();
		m.Initialize();
		Cursor c = resolver.query(Phone.CONTENT_URI, new String[] {Phone.NUMBER, Phone.TYPE}, Phone.CONTACT_ID + " = ?",
				new String[] {String.valueOf(id)}, null);
		while (c.moveToNext()) {
			int type = c.getInt(1);
			m.Put(c.getString(0), type == Phone.TYPE_MOBILE ? "Mobile" : type == Phone.TYPE_WORK ? "Work" : type == Phone.TYPE_HOME ? "Home" : "Other");
		}
		c.close();
		return m;
	}
	/** The contact's e-mail addresses. */
	public List _getemails(long id) {
		List l = new List();
		l.Initialize();
		Cursor c = resolver.query(Email.CONTENT_URI, new String[] {Email.ADDRESS}, Email.CONTACT_ID + " = ?",
				new String[] {String.valueOf(id)}, null);
		while (c.moveToNext())
			l.Add(c.getString(0));
		c.close();
		return l;
	}
	private List contacts(String selection, String[] args) {
		List l = new List();
		l.Initialize();
		Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI,
				new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, selection, args,
				ContactsContract.Contacts.DISPLAY_NAME);
		while (c.moveToNext()) {
			_cucontact cu = new _cucontact();
			cu.Id = c.getLong(0);
			cu.DisplayName = c.getString(1);
			l.Add(cu);
		}
		c.close();
		return l;
	}
}
