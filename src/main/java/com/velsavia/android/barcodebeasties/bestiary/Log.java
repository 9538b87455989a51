/*
 * No-op logging stubs: both methods ignore their tag and message, so calls to them produce no
 * output.
 */
package com.velsavia.android.barcodebeasties.bestiary;

public class Log {
	public static void v(String tag, String string) {
	}
	public static void d(String tag, String string) {
	}
}
