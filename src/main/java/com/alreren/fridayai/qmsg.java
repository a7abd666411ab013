/*
 * Overwrites qmsg.txt in the internal directory on each call, so only the latest message is kept.
 */
package com.alreren.fridayai;

import anywheresoftware.b4a.keywords.Common;

/**
 * starter's _qmsg: keeps the last message in "qmsg.txt" in File.DirInternal.
 */
public class qmsg {
public String _todisk(String _msg) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"qmsg.txt",_msg);
return "";
}
}
