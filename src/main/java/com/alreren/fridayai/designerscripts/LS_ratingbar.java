/*
 * Scales the views, then centres pnlrate on the screen: a Width of 1080 and a panel width of 800
 * give left 540 - 400 = 140.
 */
package com.alreren.fridayai.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ratingbar {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int Width, int Height, float Scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Views);
		
		Views.get("pnlrate").vw.setLeft((int) (Width * 1.0d / 2.0d - Views.get("pnlrate").vw.getWidth() / 2.0d));
		Views.get("pnlrate").vw.setTop((int) (Height * 1.0d / 2.0d - Views.get("pnlrate").vw.getHeight() / 2.0d));
	}

}
