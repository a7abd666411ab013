/*
 * Android service that, on its first creation in a process, builds its BA and runs
 * main.initializeProcessGlobals by reflection so every module's static fields exist. It then
 * registers its subs and raises service_create. _service_create seeds the settings file on first
 * use, then loads the settings map and the username from it. The other modules read these static
 * fields directly, so they hold their empty defaults until service_create has run.
 */
package com.alreren.fridayai;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Holds what the other modules share: the user's name, the settings read from "basic settings.txt"
 * in File.DirInternal, the runtime permissions and the error logs.
 */
public class starter extends android.app.Service{
	public static BA processBA;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.alreren.fridayai", "com.alreren.fridayai.starter");
            try {
                // initializeProcessGlobals returns at once if main already ran it in this process;
                // any reflection failure aborts creation as an unchecked exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // service is set on every create and cleared in onDestroy, so it always points at the
        // running instance or is null.
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        processBA.service = null;
		processBA.setActivityPaused(true);
	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String _username = "";
public static Map _settings = null;
public static RuntimePermissions _runtimepermissions = null;
public static logger _logger = null;
public static qmsg _qmsg = null;
public static String  _process_globals() throws Exception{
_username = "";
_settings = new Map();
_runtimepermissions = new RuntimePermissions();
// The logger and qmsg helpers are created with the other globals, so they are ready before
// service_create uses any of them.
_logger = new logger();
_qmsg = new qmsg();
return "";
}
public static String  _service_create() throws Exception{
// The shipped defaults are copied in on the first run; later runs read what was saved.
if (Common.File.Exists(Common.File.getDirInternal(),"basic settings.txt")==Common.False) {
Common.File.Copy(Common.File.getDirAssets(),"basic settings.txt",Common.File.getDirInternal(),"basic settings.txt");
}
_settings = Common.File.ReadMap(Common.File.getDirInternal(),"basic settings.txt");
// A settings file with no username key leaves _username empty rather than null.
_username = BA.ObjectToString(_settings.GetDefault((Object)("username"),(Object)("")));
return "";
}
}
