/*
 * 千字文 data: the whole text (周兴嗣, 250 phrases of four characters), in entries of two couplets,
 * each with a short explanation; the read-aloud lines (one couplet each) and their times in
 * qianziwen.mp3. Every loader clears what it fills first, so it can run again without doubling.
 */
package com.example.mali.data.prepare.qianziwen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QianZiWenData {

	/** Time of the first read line in qianziwen.mp3 (ms). */
	public static final int FIRST_LINE_TIME = 6000;
	/** Time of the last read line in qianziwen.mp3 (ms). */
	public static final int LAST_LINE_TIME = 526800;

	/** One entry a string: phrases of four characters parted by spaces, then "|" and its explanation. */
	static final String[] ENTRIES = {
		"天地玄黄 宇宙洪荒 日月盈昃 辰宿列张|天是青黑色的，地是黄色的，宇宙在混沌蒙昧中形成；太阳有升有落，月亮有圆有缺，星辰布满天空。",
		"寒来暑往 秋收冬藏 闰余成岁 律吕调阳|寒暑交替，秋天收割，冬天储藏；积累闰余的时日成为一年，用律吕来调和阴阳。",
		"云腾致雨 露结为霜 金生丽水 玉出昆冈|云气上升化为雨，露水遇冷凝成霜；黄金产在丽水，美玉出自昆仑山。",
		"剑号巨阙 珠称夜光 果珍李柰 菜重芥姜|最好的剑叫巨阙，最好的珠叫夜光；果子中李和柰最珍贵，蔬菜中芥和姜最重要。",
		"海咸河淡 鳞潜羽翔 龙师火帝 鸟官人皇|海水咸，河水淡，鱼在水中潜游，鸟在空中飞翔；远古有以龙命名官职的伏羲、号称火帝的神农、以鸟命名官职的少昊和人皇。",
		"始制文字 乃服衣裳 推位让国 有虞陶唐|仓颉创造了文字，嫘祖教人穿上衣裳；把帝位让给贤人的，是虞舜和唐尧。",
		"吊民伐罪 周发殷汤 坐朝问道 垂拱平章|安抚百姓、讨伐暴君的，是周武王姬发和商汤；贤君坐在朝堂上询问治国之道，垂衣拱手就使天下太平。",
		"爱育黎首 臣伏戎羌 遐迩一体 率宾归王|爱护养育百姓，四方的少数民族都来臣服；远近统一成为一体，都归顺君王。",
		"鸣凤在竹 白驹食场 化被草木 赖及万方|凤凰在竹林中鸣叫，白马在草场上吃草；圣君的教化遍及草木，恩泽惠及四面八方。",
		"盖此身发 四大五常 恭惟鞠养 岂敢毁伤|人的身体发肤，属于地水火风四大，心中有仁义礼智信五常；想到父母养育的辛劳，怎么敢毁伤身体。",
		"女慕贞洁 男效才良 知过必改 得能莫忘|女子要仰慕贞洁，男子要效法有才德的人；知道自己有过错一定要改正，学到的本领不要忘记。",
		"罔谈彼短 靡恃己长 信使可覆 器欲难量|不要谈论别人的短处，也不要倚仗自己的长处；诚实的话要经得起检验，器量要大得难以估量。",
		"墨悲丝染 诗赞羔羊 景行维贤 克念作圣|墨子悲叹白丝被染色而不能复原，《诗经》赞美羔羊般纯洁的品德；仰慕贤人的德行，克制私念就能成为圣人。",
		"德建名立 形端表正 空谷传声 虚堂习听|品德建立了，名声自然树立；形体端庄，仪表自然正直；空旷的山谷里声音传得远，空荡的厅堂里声音听得清。",
		"祸因恶积 福缘善庆 尺璧非宝 寸阴是竞|灾祸是作恶积累的结果，福气是行善得来的奖赏；一尺长的美玉不算宝贵，一寸光阴才值得争取。",
		"资父事君 曰严与敬 孝当竭力 忠则尽命|用侍奉父亲的心去侍奉君主，要做到严肃恭敬；孝顺父母要尽心尽力，忠于国家要不惜生命。",
		"临深履薄 夙兴温凊 似兰斯馨 如松之盛|做事要像面临深渊、脚踩薄冰一样谨慎，早起晚睡侍奉父母冷暖；这样的德行像兰花一样芬芳，像松柏一样茂盛。",
		"川流不息 渊澄取映 容止若思 言辞安定|美德像河水一样流淌不息，像深潭一样清澈照人；仪容举止要沉静安详，言语措辞要稳重从容。",
		"笃初诚美 慎终宜令 荣业所基 籍甚无竟|开头做得好固然美好，坚持到底更为重要；这是成就事业的根基，声名远扬而没有穷尽。",
		"学优登仕 摄职从政 存以甘棠 去而益咏|学问优秀就可以做官，担任职务参与政事；召公在甘棠树下理政，他离开后百姓更加歌颂他。",
		"乐殊贵贱 礼别尊卑 上和下睦 夫唱妇随|音乐要根据身份贵贱有所不同，礼节要根据地位尊卑有所区别；长辈和气，晚辈和睦，夫妻一唱一随。",
		"外受傅训 入奉母仪 诸姑伯叔 犹子比儿|在外接受老师的教导，在家遵从母亲的教诲；对待姑姑、伯伯、叔叔要像对待父母，对待侄儿要像对待自己的孩子。",
		"孔怀兄弟 同气连枝 交友投分 切磨箴规|兄弟之间要互相关心，因为同受父母血气，如同树枝相连；结交朋友要意气相投，互相切磋勉励。",
		"仁慈隐恻 造次弗离 节义廉退 颠沛匪亏|仁爱和同情之心，片刻也不能离开；气节、正义、廉洁、谦让，即使在困顿中也不能丢失。",
		"性静情逸 心动神疲 守真志满 逐物意移|性情沉静，心境就安逸；内心浮躁，精神就疲惫；保持纯真的本性，志向就能满足；追求物欲，意志就会动摇。",
		"坚持雅操 好爵自縻 都邑华夏 东西二京|坚持高尚的节操，好的官职自然会到来；华夏的都城，有东西两京。",
		"背邙面洛 浮渭据泾 宫殿盘郁 楼观飞惊|东京洛阳背靠邙山，面对洛水；西京长安紧靠渭水和泾水；宫殿重叠曲折，楼台高耸，好像要飞起来一样。",
		"图写禽兽 画彩仙灵 丙舍傍启 甲帐对楹|宫殿里画着飞禽走兽，彩绘着神仙灵怪；正殿两旁的配殿开着门，华美的帐幕对着楹柱。",
		"肆筵设席 鼓瑟吹笙 升阶纳陛 弁转疑星|宫中摆开宴席，弹瑟吹笙；官员们登上台阶进入殿堂，帽子上的珠玉转动，像满天星星。",
		"右通广内 左达承明 既集坟典 亦聚群英|右边通往藏书的广内殿，左边到达承明殿；这里汇集了古代的典籍，也聚集了众多英才。",
		"杜稿钟隶 漆书壁经 府罗将相 路侠槐卿|有杜度的草书、钟繇的隶书，还有漆写的古书和孔壁中的经书；官府中将相云集，路旁排列着公卿的府第。",
		"户封八县 家给千兵 高冠陪辇 驱毂振缨|功臣受封八县之地，家里配给上千士兵；他们戴着高高的官帽陪伴君王出行，车马行进时帽带飘动。",
		"世禄侈富 车驾肥轻 策功茂实 勒碑刻铭|他们世代享受俸禄，生活富足，车马华丽轻快；朝廷记录他们的功绩，刻在石碑上传给后世。",
		"磻溪伊尹 佐时阿衡 奄宅曲阜 微旦孰营|在磻溪垂钓的姜太公和伊尹，都是辅佐君王的贤相；周公定居曲阜，没有他谁能经营好鲁国？",
		"桓公匡合 济弱扶倾 绮回汉惠 说感武丁|齐桓公匡正天下、会合诸侯，救济弱小、扶持危亡；绮里季等人保住了汉惠帝的太子之位，傅说感应了商王武丁的梦。",
		"俊乂密勿 多士寔宁 晋楚更霸 赵魏困横|贤才勤勉努力，众多人才使国家安宁；晋国和楚国先后称霸，赵国和魏国受困于连横之策。",
		"假途灭虢 践土会盟 何遵约法 韩弊烦刑|晋国借道灭了虢国，晋文公在践土会盟诸侯；萧何遵守简约的法律，韩非却败于繁苛的刑法。",
		"起翦颇牧 用军最精 宣威沙漠 驰誉丹青|白起、王翦、廉颇、李牧四位名将，用兵最为精通；他们的威名传到沙漠边疆，声誉在史册中流传。",
		"九州禹迹 百郡秦并 岳宗泰岱 禅主云亭|九州都留有大禹治水的足迹，秦朝统一后设郡县；五岳以泰山为首，帝王在云山、亭山举行祭地的典礼。",
		"雁门紫塞 鸡田赤城 昆池碣石 钜野洞庭|北方有雁门关和长城，还有鸡田和赤城；有昆明池和碣石山，还有巨野泽和洞庭湖。",
		"旷远绵邈 岩岫杳冥 治本于农 务兹稼穑|祖国的山河辽阔绵长，山峰深远幽暗；治国的根本在于农业，要致力于播种和收获。",
		"俶载南亩 我艺黍稷 税熟贡新 劝赏黜陟|春天开始在田里耕作，种下黍和稷；收获后用成熟的新谷交税，官府按成绩奖赏或升降官吏。",
		"孟轲敦素 史鱼秉直 庶几中庸 劳谦谨敕|孟子崇尚朴素，史鱼秉性正直；做人要尽量做到中庸，勤劳、谦虚、谨慎、自律。",
		"聆音察理 鉴貌辨色 贻厥嘉猷 勉其祗植|听人说话要审察其中的道理，看人容貌要辨明他的神色；要给后人留下好的谋略，勉励他们恭敬地立身处世。",
		"省躬讥诫 宠增抗极 殆辱近耻 林皋幸即|听到讥讽告诫要反省自己，受到的宠爱越多越不可骄傲；若感到危险和耻辱将近，不如退隐到山林水边。",
		"两疏见机 解组谁逼 索居闲处 沉默寂寥|汉代的疏广、疏受见机行事，辞官回乡，谁也没有逼迫他们；离群独居，悠闲自在，沉默安静。",
		"求古寻论 散虑逍遥 欣奏累遣 戚谢欢招|探求古人的学说，散去忧虑，自在逍遥；喜悦涌来，烦累消除，忧愁离去，欢乐到来。",
		"渠荷的历 园莽抽条 枇杷晚翠 梧桐蚤凋|池中的荷花鲜艳明丽，园中的草木抽出新枝；枇杷到了冬天依然青翠，梧桐一到秋天就早早凋零。",
		"陈根委翳 落叶飘摇 游鹍独运 凌摩绛霄|老树根枯萎倒伏，落叶随风飘舞；只有鹍鸟独自翱翔，直冲云霄。",
		"耽读玩市 寓目囊箱 易輶攸畏 属耳垣墙|王充在书市里专心读书，看过一遍就像装进了口袋和箱子；说话最怕轻率，要提防隔墙有耳。",
		"具膳餐饭 适口充肠 饱饫烹宰 饥厌糟糠|准备饭菜，合口味、能吃饱就行；吃饱了，再好的菜也不想吃；饿了，粗茶淡饭也觉得香。",
		"亲戚故旧 老少异粮 妾御绩纺 侍巾帷房|招待亲戚朋友，老人和孩子的饭食要有所不同；妇女在家纺线织布，在内室侍奉起居。",
		"纨扇圆洁 银烛炜煌 昼眠夕寐 蓝笋象床|绢制的团扇又圆又洁白，银色的烛台明亮辉煌；白天小憩，晚上安睡，有青竹席和象牙床。",
		"弦歌酒宴 接杯举觞 矫手顿足 悦豫且康|奏乐唱歌，摆酒设宴，举杯畅饮；手舞足蹈，快乐而又安康。",
		"嫡后嗣续 祭祀烝尝 稽颡再拜 悚惧恐惶|子孙继承祖业，按时举行冬祭和秋祭；祭祀时叩头再拜，心怀敬畏。",
		"笺牒简要 顾答审详 骸垢想浴 执热愿凉|写信要简明扼要，回答问题要周到详细；身上脏了就想洗澡，手里拿着热东西就希望它凉下来。",
		"驴骡犊特 骇跃超骧 诛斩贼盗 捕获叛亡|家里的驴、骡、小牛和公牛，受惊时奔跳腾跃；官府惩治盗贼，捕获叛逃的人。",
		"布射僚丸 嵇琴阮啸 恬笔伦纸 钧巧任钓|吕布善射，熊宜僚善弄弹丸，嵇康善弹琴，阮籍善长啸；蒙恬造毛笔，蔡伦造纸，马钧心灵手巧，任公子善于钓鱼。",
		"释纷利俗 并皆佳妙 毛施淑姿 工颦妍笑|他们的技艺或能解决纷争，或有利于百姓，都非常精妙；毛嫱、西施姿容美好，皱眉和微笑都很动人。",
		"年矢每催 曦晖朗曜 璇玑悬斡 晦魄环照|岁月像箭一样催人，太阳的光辉明亮照耀；北斗星高悬旋转，月亮的光缺了又圆，循环照耀人间。",
		"指薪修祜 永绥吉劭 矩步引领 俯仰廊庙|像薪尽火传一样修积福德，就能永远平安吉祥；走路要端正，抬头挺胸，在朝堂上举止合乎礼仪。",
		"束带矜庄 徘徊瞻眺 孤陋寡闻 愚蒙等诮|衣带整齐，庄重严肃，举止从容，目光高远；见识浅陋、孤陋寡闻的人，只会被人耻笑为愚昧。",
		"谓语助者 焉哉乎也|古文中的语气助词，有“焉、哉、乎、也”这几个字。"
	};

	/** Entry i ("0".."M-1") → its text without spaces. */
	public static Map<String, Object> yuan_wen = new HashMap<String, Object>();
	/** Entry i → map: "number" (1-based), "yuanwen" (punctuated text), "jieshi", "zhangjie". */
	public static List<Map<String, Object>> data_list_search = new ArrayList<Map<String, Object>>();
	/** Read line "1".."L" → its couplet, e.g. "天地玄黄宇宙洪荒". */
	public static Map<String, Object> yuan_wen_play = new HashMap<String, Object>();
	/** Read line text → start time (ms) of the line before it (line 1 to 0), as in the 三字经 data. */
	public static Map<String, Object> real_play_time = new HashMap<String, Object>();
	/** Read line number → its start time (ms). */
	static Map<Integer, Integer> play_time = new HashMap<Integer, Integer>();

	public static void getData() {
		yuan_wen.clear();
		for (int i = 0; i < ENTRIES.length; i++) {
			yuan_wen.put("" + i, phrases(i).replace(" ", ""));
		}
	}

	public static void getShowData() {
		data_list_search.clear();
		for (int i = 0; i < ENTRIES.length; i++) {
			String[] p = phrases(i).split(" ");
			StringBuilder text = new StringBuilder();
			for (int k = 0; k < p.length; k += 2) {
				text.append(k == 0 ? "" : "\n").append(p[k]).append("，").append(p[k + 1]).append("。");
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("number", i + 1);
			map.put("yuanwen", text.toString());
			map.put("jieshi", ENTRIES[i].substring(ENTRIES[i].indexOf('|') + 1));
			map.put("zhangjie", ZhangJie.getZhangJieName(i));
			data_list_search.add(map);
		}
	}

	/** Fills the read lines, one couplet each, and spreads their start times evenly over the recording. */
	public static void getPlayData() {
		yuan_wen_play.clear();
		play_time.clear();
		int line = 0;
		for (int i = 0; i < ENTRIES.length; i++) {
			String[] p = phrases(i).split(" ");
			for (int k = 0; k < p.length; k += 2) {
				line++;
				yuan_wen_play.put("" + line, p[k] + p[k + 1]);
			}
		}
		for (int k = 1; k <= line; k++) {
			play_time.put(k, FIRST_LINE_TIME + (int) ((long) (LAST_LINE_TIME - FIRST_LINE_TIME) * (k - 1) / (line - 1)));
		}
	}

	/** Keys each line's text to the start time of the line before it (line 1 to 0). */
	public static void handlePlayData() {
		real_play_time.clear();
		for (int k = 1; k <= yuan_wen_play.size(); k++) {
			real_play_time.put("" + yuan_wen_play.get("" + k), k == 1 ? 0 : play_time.get(k - 1));
		}
	}

	static String phrases(int i) {
		return ENTRIES[i].substring(0, ENTRIES[i].indexOf('|'));
	}
}
