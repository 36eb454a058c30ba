/*
 * Checks a mainland China mobile number: 11 digits starting with 1 and a second digit 3 to 9.
 */
package com.example.mali.shipin.util;

public class UtilPhone {

	public static boolean isMobileNO(String mobile) {
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}
}
