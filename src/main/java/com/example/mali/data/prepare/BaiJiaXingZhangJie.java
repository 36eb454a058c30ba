/*
 * The rows of ZongChengXuStartActivity's list, each a map "zhangjie" -> title. Rows 0, 2, 6 and 7
 * open 百家姓, 弟子规, 关于我们 and 儿童乐园; the others open nothing yet.
 */
package com.example.mali.data.prepare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiJiaXingZhangJie {

	static final String[] ZHANG_JIE = {"百 家 姓", "三字经 (敬请期待)", "弟 子 规", "千字文 (敬请期待)",
			"唐诗三百首 (敬请期待)", "成语故事 (敬请期待)", "关于我们", "儿童乐园"};

	public static List<Map<String, Object>> getZongZhangJieShow() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String name : ZHANG_JIE) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("zhangjie", name);
			list.add(map);
		}
		return list;
	}
}
