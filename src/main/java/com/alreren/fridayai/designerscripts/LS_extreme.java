/*
 * Scales the views, then lays out the main screen. A toolbar's height depends on orientation and
 * screen size, and three square images are stacked and centred below it. A mic sits in the
 * bottom-right corner with hclsuggestions above it and clvsaying between them. pnlqc, usertalk and
 * settings span the full width.
 */
package com.alreren.fridayai.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_extreme {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int Width, int Height, float Scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Views);
		
		// Landscape gives 48 and portrait 56 scaled units; the isPortrait result is turned into a
		// string and back into a boolean.
		if (BA.ObjectToBoolean("" + (!anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()) + "")) { 
			Views.get("toolbar").vw.setHeight((int) (48d * Scale));
		}else {
			Views.get("toolbar").vw.setHeight((int) (56d * Scale));
		};
		// Large screens get a taller toolbar regardless of orientation
		if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 6.5d) {
			Views.get("toolbar").vw.setHeight((int) (64d * Scale));
		};
		// All three images share a top at the toolbar's bottom edge, so the toolbar height must be
		// final before this line.
		Views.get("imgtrag").vw.setTop(Views.get("toolbar").vw.getHeight());
		Views.get("imgtrag2").vw.setTop(Views.get("imgtrag").vw.getTop());
		Views.get("mark").vw.setTop(Views.get("imgtrag").vw.getTop());
		// The image side comes from Height in both orientations: a Height of 800 gives 200 in
		// portrait and 80 in landscape.
		if (BA.ObjectToBoolean("" + (anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()) + "")) { 
			Views.get("imgtrag").vw.setWidth((int) (Height * 0.25d));
		}else {
			Views.get("imgtrag").vw.setWidth((int) (Height * 0.1d));
		};
		// Each image is made square and copies the previous one's size, so all three end up with
		// imgtrag's width.
		Views.get("imgtrag").vw.setHeight(Views.get("imgtrag").vw.getWidth());
		Views.get("imgtrag2").vw.setHeight(Views.get("imgtrag").vw.getHeight());
		Views.get("imgtrag2").vw.setWidth(Views.get("imgtrag2").vw.getHeight());
		Views.get("mark").vw.setHeight(Views.get("imgtrag2").vw.getHeight());
		Views.get("mark").vw.setWidth(Views.get("mark").vw.getHeight());
		// Centring subtracts half the width: a Width of 1080 and a view width of 200 give left
		// 440.
		Views.get("imgtrag").vw.setLeft((int) (Width * 0.5d - Views.get("imgtrag").vw.getWidth() /2));
		Views.get("imgtrag2").vw.setLeft((int) (Width * 0.5d - Views.get("imgtrag2").vw.getWidth() /2));
		Views.get("mark").vw.setLeft((int) (Width * 0.5d - Views.get("mark").vw.getWidth() /2));
		Views.get("mic").vw.setLeft((int) (Width * 1.0d - Views.get("mic").vw.getWidth() - 10d * Scale));
		Views.get("mic").vw.setTop((int) (Height * 1.0d - Views.get("mic").vw.getHeight() - 10d * Scale));
		// hclsuggestions ends 10 scaled units above mic, so mic's top must be set first.
		Views.get("hclsuggestions").vw.setTop((int) (Views.get("mic").vw.getTop() - Views.get("hclsuggestions").vw.getHeight() - 10d * Scale));
		Views.get("clvsaying").vw.setTop(Views.get("mark").vw.getTop() + Views.get("mark").vw.getHeight());
		// clvsaying stretches from mark's bottom down to the top of hclsuggestions.
		Views.get("clvsaying").vw.setHeight(Views.get("hclsuggestions").vw.getTop() - (Views.get("mark").vw.getTop() + Views.get("mark").vw.getHeight()));
		Views.get("pnlqc").vw.setTop(Views.get("toolbar").vw.getHeight());
		Views.get("pnlqc").vw.setLeft((int) (0d * Scale));
		Views.get("pnlqc").vw.setWidth((int) (Width * 1.0d));
		// pnlqc uses usertalk's scaled height to fill the space between the toolbar and usertalk.
		Views.get("pnlqc").vw.setHeight((int) (Height * 1.0d - Views.get("usertalk").vw.getHeight() - Views.get("toolbar").vw.getHeight()));
		Views.get("usertalk").vw.setTop((int) (Height * 1.0d - Views.get("usertalk").vw.getHeight()));
		Views.get("usertalk").vw.setWidth((int) (Width * 1.0d - Views.get("mic").vw.getWidth() - 10d * Scale));
		Views.get("settings").vw.setWidth((int) (Width * 1.0d));
		Views.get("settings").vw.setHeight((int) (Height * 1.0d));
		Views.get("settings").vw.setTop(Views.get("toolbar").vw.getHeight());
		Views.get("settings").vw.setLeft((int) (0d * Scale));
	}

}
