/*
 * String checks of the poem browser.
 */
package com.android.gsc.common;

public class StringUtils {

	/**
	 * True for null, "" and a text of only blanks, tabs and line breaks.
	 */
	public static boolean isEmpty(String input) {
		if (input == null || "".equals(input)) {
			return true;
		}
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}
}
