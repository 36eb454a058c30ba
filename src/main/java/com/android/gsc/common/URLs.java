/*
 * The poem browser's fixed name tables: dynasties and kinds (indexed by the ids stored with each
 * poem and writer) and the poem types, as shown on the types page and as numbered in the database.
 */
package com.android.gsc.common;

public class URLs {

	/**
	 * Dynasty names by dynasty id; 0 stands for all dynasties in the writers page's list.
	 */
	public static final String[] DYNASTYS = { "全部", "先秦", "两汉", "魏晋", "南北朝", "隋代", "唐代", "五代",
			"宋代", "金朝", "元代", "明代", "清代" };

	/**
	 * Kind names by kind id (1 诗 … 5 辞赋); 0 stands for all kinds.
	 */
	public static final String[] KINDS = { "全部", "诗", "词", "曲", "文言文", "辞赋" };

	/**
	 * The types in the order the types page shows them; position + 1 is the type_id handed to
	 * GetPoemsByTid.
	 */
	public static final String[] TYPES = { "写景", "思乡", "月亮", "春天", "秋天", "山水", "送别", "友情", "田园", "哲理",
			"母亲", "中秋节", "婉约", "豪放", "励志", "咏物" };

	/**
	 * The types in database order: the type table's id of a name is its index here plus one.
	 */
	public static final String[] TYPES_YUANSHI = { "写景", "咏物", "春天", "秋天", "月亮", "山水", "田园", "思乡",
			"送别", "友情", "母亲", "哲理", "励志", "婉约", "豪放", "中秋节" };
}
