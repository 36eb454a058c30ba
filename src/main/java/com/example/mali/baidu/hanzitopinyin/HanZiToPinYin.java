/*
 * Pinyin with tone marks for one Chinese character, through pinyin4j: every reading of the
 * character, the most common first. pinyin4j writes the third tone with a breve (ă); it is given
 * here with the caron (ǎ) that pinyin uses.
 */
package com.example.mali.baidu.hanzitopinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class HanZiToPinYin {

	/** Characters pinyin4j has no reading for, with their reading. */
	static final String NOT_IN_PINYIN4J = "\u456b";
	static final String[] NOT_IN_PINYIN4J_READING = {"kuí"};

	static final String BREVE = "ăĕĭŏŭ";
	static final String CARON = "ǎěǐǒǔ";

	/**
	 * The readings of c (never empty): for a character without a known reading, c itself.
	 */
	public static String[] toPinYin(char c) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
		format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
		String[] pinyin = null;
		try {
			pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (pinyin == null || pinyin.length == 0) {
			int i = NOT_IN_PINYIN4J.indexOf(c);
			return new String[]{i >= 0 ? NOT_IN_PINYIN4J_READING[i] : String.valueOf(c)};
		}
		for (int i = 0; i < pinyin.length; i++) {
			for (int k = 0; k < BREVE.length(); k++) {
				pinyin[i] = pinyin[i].replace(BREVE.charAt(k), CARON.charAt(k));
			}
		}
		return pinyin;
	}
}
