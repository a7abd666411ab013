/*
 * Lays out the main screen after scaling all views. It sizes the toolbar by orientation and screen
 * size, and centres imgtrag2 and imgtrag3 horizontally on imgtrag's row. It fills the area below
 * the toolbar with pnlqc, centres pnlrate, and pins usertalk and mic to the bottom edge. The steps
 * must run in this order because later ones read sizes set by earlier ones, such as the toolbar
 * height and the imgtrag height.
 */
package com.alreren.fridayai.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_friday
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int _fw,int _fh,final float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Landscape gets a 48-unit toolbar and portrait a 56-unit one, each multiplied by scale.
if(BA.ObjectToBoolean(String.valueOf((LayoutBuilder.isPortrait()==false)))) {
views.get("toolbar").vw.setHeight((int)(48.0*scale));
}else {
views.get("toolbar").vw.setHeight((int)(56.0*scale));
}
// This check runs after the orientation check, so on screens larger than 6.5 the 64-unit height
// overrides either earlier value.
if(LayoutBuilder.getScreenSize()>6.5) {
views.get("toolbar").vw.setHeight((int)(64.0*scale));
}
// imgtrag2 becomes a square whose side is imgtrag's height. For example, on a 400-wide screen a
// 100-high image gets left = 200 - 50 = 150.
views.get("imgtrag2").vw.setHeight(views.get("imgtrag").vw.getHeight());
views.get("imgtrag2").vw.setWidth(views.get("imgtrag2").vw.getHeight());
views.get("imgtrag2").vw.setTop(views.get("imgtrag").vw.getTop());
views.get("imgtrag2").vw.setLeft((int)((0.5*_fw)-(views.get("imgtrag2").vw.getWidth()/(double)2)));
views.get("imgtrag3").vw.setTop(views.get("imgtrag").vw.getTop());
views.get("imgtrag3").vw.setHeight(views.get("imgtrag").vw.getHeight());
views.get("imgtrag3").vw.setWidth(views.get("imgtrag3").vw.getHeight());
views.get("imgtrag3").vw.setLeft((int)((0.5*_fw)-(views.get("imgtrag3").vw.getWidth()/(double)2)));
// imgtrag takes its left from imgtrag3 only after imgtrag3 has been centred, so imgtrag and
// imgtrag3 share the same left edge.
views.get("imgtrag").vw.setLeft(views.get("imgtrag3").vw.getLeft());
// pnlqc starts directly below the toolbar and takes the remaining screen height, so the toolbar
// height must be final by this point.
views.get("pnlqc").vw.setTop(views.get("toolbar").vw.getHeight());
views.get("pnlqc").vw.setLeft((int)(0.0*scale));
views.get("pnlqc").vw.setTop(views.get("toolbar").vw.getHeight());
views.get("pnlqc").vw.setWidth((int)(1.0*_fw));
views.get("pnlqc").vw.setHeight((int)((1.0*_fh)-views.get("toolbar").vw.getHeight()));
views.get("pnlrate").vw.setLeft((int)(((1.0*_fw)/(double)2)-(views.get("pnlrate").vw.getWidth()/(double)2)));
views.get("pnlrate").vw.setTop((int)(((1.0*_fh)/(double)2)-(views.get("pnlrate").vw.getHeight()/(double)2)));
views.get("usertalk").vw.setTop((int)((1.0*_fh)-views.get("usertalk").vw.getHeight()));
// usertalk spans the width left of mic, minus a 10-unit gap. For example, with fw 360, mic width
// 50 and scale 1, usertalk is 300 wide and mic's left is 300.
views.get("usertalk").vw.setWidth((int)((1.0*_fw)-views.get("mic").vw.getWidth()-10.0*scale));
views.get("mic").vw.setLeft((int)((1.0*_fw)-views.get("mic").vw.getWidth()-10.0*scale));
views.get("mic").vw.setTop((int)((1.0*_fh)-views.get("mic").vw.getHeight()-10.0*scale));
}
}
