/*
 * Sets the scale rate but never scales the views. Only when the screen size is above 6.5 does it
 * give label1 and lblheadersubheading a margin of 24 scaled units on each side within
 * pnlnavheader's width.
 */
package com.alreren.fridayai.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_navheaderlayout {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int Width, int Height, float Scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		
		if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 6.5d) {
		Views.get("label1").vw.setLeft((int) (24d * Scale));
		Views.get("label1").vw.setWidth((int) (Views.get("pnlnavheader").vw.getWidth() - (24d * Scale)-(24d * Scale)));
		Views.get("lblheadersubheading").vw.setLeft((int) (24d * Scale));
		Views.get("lblheadersubheading").vw.setWidth((int) (Views.get("pnlnavheader").vw.getWidth() - (24d * Scale)-(24d * Scale)));
		};
	}

}
