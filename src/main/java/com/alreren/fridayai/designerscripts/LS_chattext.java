/*
 * Scales every view in the layout proportionally at a scale rate of 0.3 and sets no individual
 * positions or sizes.
 */
package com.alreren.fridayai.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_chattext
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int _fw,int _fh,final float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
