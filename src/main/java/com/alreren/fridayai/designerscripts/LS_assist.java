/*
 * Scales the views, then docks pnlassist to the bottom 40% of the screen and arranges mic, mark,
 * imgtrag, imgtrag2 and saying within that panel's size.
 */
package com.alreren.fridayai.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_assist {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int Width, int Height, float Scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Views);
		
		// The height must be set before the top, because the top is computed from it: a Height of
		// 1000 gives height 400 and top 600.
		Views.get("pnlassist").vw.setHeight((int) (Height * 0.4d));
		Views.get("pnlassist").vw.setTop((int) (Height * 1.0d - Views.get("pnlassist").vw.getHeight()));
		// mic sits 10 scaled units above the panel's bottom, measured from the panel's height
		// rather than from the screen.
		Views.get("mic").vw.setTop((int) (Views.get("pnlassist").vw.getHeight() - Views.get("mic").vw.getHeight() - 10d * Scale));
		Views.get("mic").vw.setLeft((int) (Views.get("pnlassist").vw.getWidth() / 2.0d- Views.get("mic").vw.getWidth() / 2.0d));
		Views.get("mark").vw.setLeft((int) (Views.get("pnlassist").vw.getWidth() / 2.0d - Views.get("mark").vw.getWidth() / 2.0d));
		Views.get("imgtrag").vw.setLeft((int) (Views.get("pnlassist").vw.getWidth() / 2.0d - Views.get("imgtrag").vw.getWidth() / 2.0d));
		Views.get("imgtrag2").vw.setLeft((int) (Views.get("pnlassist").vw.getWidth() / 2.0d - Views.get("imgtrag2").vw.getWidth() / 2.0d));
		// saying fills the gap between mark's bottom and mic's top, so mark and mic must already
		// be placed.
		Views.get("saying").vw.setTop(Views.get("mark").vw.getTop() + Views.get("mark").vw.getHeight());
		Views.get("saying").vw.setHeight(Views.get("mic").vw.getTop() - Views.get("mark").vw.getTop() - Views.get("mark").vw.getHeight());
	}

}
