/*
 * Date helpers on the "yyyy-MM-dd HH:mm:ss" texts the app stores (VIP expiry, last launch).
 * Day differences count calendar days; a text that is empty or can't be read counts as long past (1970).
 */
package com.example.mali.shipin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static Date StringToDate(String text) throws ParseException {
		return new SimpleDateFormat(FORMAT).parse(text);
	}

	public static Date getNextDay(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/** Days from date2 to date1 (date1 - date2), as text. */
	public static String getTwoDay(String date1, String date2) {
		return String.valueOf(getTwoDayNumber(date1, date2));
	}

	/** Days from date2 to date1 (date1 - date2); a date that is empty or can't be read counts as long past. */
	public static long getTwoDayNumber(String date1, String date2) {
		return Math.round((dayTime(date1) - dayTime(date2)) / (24 * 60 * 60 * 1000.0));
	}

	private static long dayTime(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
		} catch (ParseException | NullPointerException e) {
			return 0;
		}
	}
}
