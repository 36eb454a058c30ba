/*
 * Converts full-width Chinese punctuation and curly quotes in a string to their ASCII
 * counterparts, one character at a time.
 */
package com.example.mali.util;

public class CBAlignTextViewUtil01 {
	public static String replacePunctuation(String text){
		return text.replace('，', ',')
				.replace('。','.').replace('【', '[')
				.replace('】', ']').replace('？', '?')
						.replace('！', '!').replace('（', '(')
						.replace('）', ')').replace('“', '\"')
						.replace('”', '\"');
	}
	
}
