/*
 * Orders writers for the writers page: by dynasty (older first), then by name in Chinese order.
 */
package com.android.gsc.common;

import com.android.gsc.bean.Writer;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class WriterComparator implements Comparator<Writer> {

	private final Collator collator = Collator.getInstance(Locale.CHINA);

	@Override
	public int compare(Writer w1, Writer w2) {
		if (w1.getDynastyid() != w2.getDynastyid()) {
			return w1.getDynastyid() < w2.getDynastyid() ? -1 : 1;
		}
		return collator.compare(w1.getWritername(), w2.getWritername());
	}
}
