/*
 * The 百家姓 follow store, in the "data" preferences: a flag string with one character per
 * surname of 百家姓 ('1' followed, '0' not, at the surname's number) and the followed surnames
 * in the order they were followed, each ended by a comma (e.g. "王,欧阳,").
 */
package com.example.mali.data.prepare;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class GuanZhuStringHandle {

	public static String WHETHER_ATTENTION_NUMBER_STRING_BJX = "whetherAttentionNumberStringBjx";
	public static String GUAN_ZHU_XING_STRING_BJX = "guanZhuXingStringBjx";
	static final String FEN_GE = ",";

	/** The followed-surname string as last read or saved by a handle; null before any handle. */
	public static String xing_guan_zhu;

	SharedPreferences sp;

	public GuanZhuStringHandle(Context context) {
		sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		xing_guan_zhu = getGuanZhuXingString();
	}

	/** The flag string of a first run: no surname followed. */
	public static String getStartAttentionString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < BaiJiaXingData.getZongXu().size(); i++) {
			sb.append('0');
		}
		return sb.toString();
	}

	/** "0".."n-1" to the followed surnames of guanZhuXingString, in order; empty for null or "". */
	public static Map<String, Object> getGuanZhuMap(String guanZhuXingString) {
		Map<String, Object> map = new HashMap<String, Object>();
		if (guanZhuXingString == null) {
			return map;
		}
		for (String xing : guanZhuXingString.split(FEN_GE)) {
			if (xing.length() > 0) {
				map.put("" + map.size(), xing);
			}
		}
		return map;
	}

	/** guanZhuXingString without xing. */
	public static String cancelAttention(String guanZhuXingString, String xing) {
		StringBuilder sb = new StringBuilder();
		for (String s : guanZhuXingString.split(FEN_GE)) {
			if (s.length() > 0 && !s.equals(xing)) {
				sb.append(s).append(FEN_GE);
			}
		}
		return sb.toString();
	}

	/** guanZhuXingString with xing added at the end. */
	public static String addAttention(String guanZhuXingString, String xing) {
		return cancelAttention(guanZhuXingString, xing) + xing + FEN_GE;
	}

	public String getGuanZhuXingString() {
		return sp.getString(GUAN_ZHU_XING_STRING_BJX, "");
	}

	public void saveGuanZhuXingString(String guanZhuXingString) {
		sp.edit().putString(GUAN_ZHU_XING_STRING_BJX, guanZhuXingString).commit();
		xing_guan_zhu = guanZhuXingString;
	}

	/** 1 if the surname of this 百家姓 number is followed, else 0 (also before any flag is stored). */
	public int getXingWhwtherAttention(int xingNumber) {
		String flags = sp.getString(WHETHER_ATTENTION_NUMBER_STRING_BJX, "");
		return xingNumber < flags.length() && flags.charAt(xingNumber) == '1' ? 1 : 0;
	}

	/** Sets the flag of this 百家姓 number: operate 0 follows, 1 cancels the follow. */
	public void saveAttentionOperate(int xingNumber, int operate) {
		String flags = sp.getString(WHETHER_ATTENTION_NUMBER_STRING_BJX, getStartAttentionString());
		StringBuilder sb = new StringBuilder(flags);
		sb.setCharAt(xingNumber, operate == 0 ? '1' : '0');
		sp.edit().putString(WHETHER_ATTENTION_NUMBER_STRING_BJX, sb.toString()).commit();
	}
}
