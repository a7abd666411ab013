package com.alreren.fridayai;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void debug() throws Exception {
		System.out.println("BOOT\n" + PhoneStandIn.boot());
		System.out.println("W\n" + PhoneStandIn.line("!widget add"));
		System.out.println("A\n" + PhoneStandIn.line("!assist"));
		System.out.println("front " + assist.mostCurrent + " " + assist.mostCurrent._pnlassist.getTop());
		System.out.println("T\n" + PhoneStandIn.line("!tap btnThemeSky"));
	}
}
