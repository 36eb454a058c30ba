/*
 * Short explanations of where some surnames come from, surname -> text, for the explanation
 * pages. addXingShiJieShiData fills the table and may be called again: it refills the same map.
 */
package com.example.mali.data.prepare;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared static table of surname-origin texts. GetBaiJiaXingShowData.fillPage looks up a
 * surname here and uses its own generated text when there is no entry. Until addXingShiJieShiData
 * has run, every lookup misses and each page shows that generated text. Keys are whole surnames,
 * single or compound.
 */
public class BaiJiaXingJieShiData00 {

	/**
	 * Empty until addXingShiJieShiData runs, so a page built before that shows its fallback text.
	 */
	public static Map<String, Object> xing_jie_shi = new HashMap<String, Object>();

	public static void addXingShiJieShiData() {
		// Clearing first drops any entry put here by other code, leaving only the entries below.
		xing_jie_shi.clear();
		// Each key is the full surname string a page looks up. "赵" matches only the surname 赵, and
		// a later put with the same key would replace this one.
		xing_jie_shi.put("赵", "出自嬴姓。周穆王时造父善于驾车，受封于赵城，子孙以封地为氏。");
		xing_jie_shi.put("钱", "出自彭姓。彭祖的后代孚在西周任钱府上士，掌管钱财，子孙以官名为氏。");
		xing_jie_shi.put("孙", "出自姬姓、妫姓等。春秋时卫国惠孙的后代以孙为氏；齐国田书伐莒有功，齐景公赐姓孙。");
		xing_jie_shi.put("李", "出自嬴姓。皋陶任尧的大理，子孙以官为氏称理氏；商末理利贞避难，食木子得活，改理为李。");
		xing_jie_shi.put("周", "出自姬姓。周朝灭亡后，王族子孙以国号为氏。");
		xing_jie_shi.put("吴", "出自姬姓。周太王之子泰伯、仲雍让位于弟季历，南奔建立吴国，后代以国为氏。");
		xing_jie_shi.put("郑", "出自姬姓。周宣王封其弟友于郑，是为郑桓公；郑国被韩所灭后，子孙以国为氏。");
		xing_jie_shi.put("王", "来源很多。一支出自姬姓：周灵王太子晋被废为庶人，时人称其家为“王家”，后以王为氏。");
		xing_jie_shi.put("冯", "出自姬姓。毕公高的后代毕万，其子孙食采于冯城，以邑为氏。");
		xing_jie_shi.put("陈", "出自妫姓。周武王封舜的后代妫满于陈，是为陈胡公；陈国被楚所灭后，子孙以国为氏。");
		xing_jie_shi.put("褚", "出自子姓。春秋时宋国公族有人任“褚师”，管理市场，子孙以官名为氏。");
		xing_jie_shi.put("卫", "出自姬姓。周武王之弟康叔受封于卫，卫国灭亡后，子孙以国为氏。");
		xing_jie_shi.put("蒋", "出自姬姓。周公旦之子伯龄受封于蒋，后代以国为氏。");
		xing_jie_shi.put("沈", "出自姬姓。周文王之子聃季载的后代受封于沈国，后代以国为氏。");
		xing_jie_shi.put("韩", "出自姬姓。晋国曲沃桓叔之子万受封于韩原，称韩万，子孙以邑为氏。");
		xing_jie_shi.put("杨", "出自姬姓。晋国羊舌氏食邑于杨，后代以邑为氏。");
		xing_jie_shi.put("朱", "出自曹姓。周武王封颛顼的后代曹挟于邾，邾国被楚所灭后，子孙去掉邑旁，以朱为氏。");
		xing_jie_shi.put("秦", "出自嬴姓。伯益的后代非子为周孝王养马有功，受封于秦，后代以国为氏。");
		xing_jie_shi.put("尤", "出自沈姓。五代时闽王王审知据福建，沈姓为避其名讳，去掉三点水改为尤。");
		xing_jie_shi.put("许", "出自姜姓。周武王封炎帝的后代文叔于许，许国灭亡后，子孙以国为氏。");
		xing_jie_shi.put("何", "出自姬姓。韩国灭亡后，韩王安的后代流散江淮，当地口音“韩”“何”相近，遂为何氏。");
		xing_jie_shi.put("吕", "出自姜姓。炎帝的后代伯夷佐大禹治水有功，受封于吕，后代以国为氏。");
		xing_jie_shi.put("施", "出自姬姓。鲁惠公之子尾，字施父，其孙以祖父的字为氏。");
		xing_jie_shi.put("张", "出自姬姓。黄帝之孙挥发明弓箭，被赐姓张，弓长为张。");
		// Compound surnames are two-character keys. A lookup of "司马" finds this entry, and a
		// lookup of "司" does not.
		xing_jie_shi.put("司马", "出自官名。周宣王时程伯休父任司马，掌管军政，立有战功，子孙以官为氏。");
		xing_jie_shi.put("欧阳", "出自姒姓。越王勾践的后代蹄受封于乌程欧余山之阳，称欧阳亭侯，子孙以封地为氏。");
		xing_jie_shi.put("诸葛", "出自葛姓。秦末葛婴是陈胜的部将，汉文帝追封其孙于诸县，人称诸县葛氏为诸葛。");
	}
}
