/*
 * The one base address of the videos and their covers, and what the video data classes share. The
 * base address is the system property shipin.base.url, by default a server on this machine; each
 * category is a folder named after it there, holding episode n as n.mp4 and its cover as n.jpg.
 */
package com.example.shipin.dada;

import android.net.Uri;

import java.util.Map;

public class ShiPinData {
	public static final String BASE = System.getProperty("shipin.base.url", "http://127.0.0.1:8080/");

	/** The address of a category's folder, ending in "/". */
	public static String qian(String leiXing) {
		return BASE + Uri.encode(leiXing) + "/";
	}

	/** The address of episode number (from 1) of a category. */
	public static String shiPin(String leiXing, int number) {
		return qian(leiXing) + number + ".mp4";
	}

	/** Puts the titles under "1".."N", replacing what the map held. */
	public static void fill(Map<String, String> names, String... titles) {
		names.clear();
		for (int i = 0; i < titles.length; i++) {
			names.put("" + (i + 1), titles[i]);
		}
	}
}
