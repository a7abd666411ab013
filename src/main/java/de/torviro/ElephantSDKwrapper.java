/*
 * Wraps the ElephantLib SDK for B4A code. Initialize stores the BA and starts the SDK with the
 * application context, passing the secret only when it is non-empty. The consent methods forward
 * to the SDK using the context of the BA they are given.
 */
package de.torviro;

import anywheresoftware.b4a.BA;

import com.elephant.data.ElephantLib;

@BA.Version(.1F)
@BA.Author("ExampleAuthor")
@BA.ShortName("ElephantSDK")
public class ElephantSDKwrapper {
    private BA ba;
    
    public static void LIBRARY_DOC()
    {
    }
    public void Initialize(final BA ba, String app, String secret)
    {
        this.ba = ba;
        String mySecret = new String(secret);
        if(mySecret.length()>0) ElephantLib.init(BA.applicationContext, app, mySecret);
        else ElephantLib.init(BA.applicationContext, app);
    }
    
    public void grantConsent(BA ba)
    {
        ElephantLib.grantConsent(ba.context);
    }

    public void revokeConsent(BA ba)
    {
        ElephantLib.revokeConsent(ba.context);
    }
}
