/*
 * The 成语 dictionary's idioms with their pinyin, meaning and source. addChengYuData() fills the maps
 * (keyed by the idiom) that the search screen shows; ChengYuData lists the same idioms by number.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the idiom table as one bar-separated string per idiom and, on request, splits every row
 * into three lookup maps keyed by the idiom text: pinyin, meaning and source. The maps are public
 * and static, so all screens share them, and they stay empty until addChengYuData() runs.
 * ChengYuData numbers the same array in array order, so both views of the table come from these
 * rows.
 */
public class ChengYuGuShiData {

	/** One idiom a string: idiom|pinyin|meaning|source. */
	static final String[] CHENG_YU = {
		"百发百中|bǎi fā bǎi zhòng|射箭每次都射中目标。比喻做事有充分把握，从不落空。|《战国策·西周策》",
		"画蛇添足|huà shé tiān zú|画蛇时给蛇添上脚。比喻做了多余的事，反而不恰当。|《战国策·齐策二》",
		"守株待兔|shǒu zhū dài tù|守在树桩旁等待撞死的兔子。比喻死守狭隘的经验，不知变通，或妄想不劳而获。|《韩非子·五蠹》",
		"亡羊补牢|wáng yáng bǔ láo|羊丢了再去修补羊圈，还不算晚。比喻出了问题以后想办法补救，可以防止继续受损失。|《战国策·楚策四》",
		"刻舟求剑|kè zhōu qiú jiàn|在船上刻记号，想按记号找落水的剑。比喻拘泥固执，不懂得根据情况的变化而变通。|《吕氏春秋·察今》",
		"掩耳盗铃|yǎn ěr dào líng|偷铃铛怕别人听见而捂住自己的耳朵。比喻自己欺骗自己。|《吕氏春秋·自知》",
		"狐假虎威|hú jiǎ hǔ wēi|狐狸借老虎的威势吓唬百兽。比喻倚仗别人的势力来欺压人。|《战国策·楚策一》",
		"井底之蛙|jǐng dǐ zhī wā|井底下的青蛙只能看到井口那么大的天。比喻见识狭窄的人。|《庄子·秋水》",
		"拔苗助长|bá miáo zhù zhǎng|把禾苗往上拔来帮助它生长。比喻违反事物发展的规律，急于求成，反而坏事。|《孟子·公孙丑上》",
		"叶公好龙|yè gōng hào lóng|叶公喜欢龙，真龙来了却吓跑了。比喻口头上说爱好某事物，实际上并不真爱好。|汉·刘向《新序·杂事》",
		"自相矛盾|zì xiāng máo dùn|同时夸自己的矛最锋利、盾最坚固。比喻自己的言行前后抵触。|《韩非子·难一》",
		"对牛弹琴|duì niú tán qín|比喻对不懂道理的人讲道理，白费口舌；也用来讥笑说话不看对象。|汉·牟融《理惑论》",
		"杯弓蛇影|bēi gōng shé yǐng|把映在酒杯里的弓影误认为蛇。比喻疑神疑鬼，自相惊扰。|汉·应劭《风俗通义·怪神》",
		"望梅止渴|wàng méi zhǐ kě|想着前面有梅林而止住了口渴。比喻用空想来安慰自己。|南朝宋·刘义庆《世说新语·假谲》",
		"卧薪尝胆|wò xīn cháng dǎn|睡在柴草上，吃饭前尝苦胆。形容人刻苦自励，发奋图强。|典出《史记·越王勾践世家》",
		"破釜沉舟|pò fǔ chén zhōu|打破饭锅，凿沉渡船。比喻下定决心，不顾一切地干到底。|《史记·项羽本纪》",
		"纸上谈兵|zhǐ shàng tán bīng|在纸面上谈论打仗。比喻空谈理论，不能解决实际问题。|《史记·廉颇蔺相如列传》",
		"完璧归赵|wán bì guī zhào|蔺相如把和氏璧完好地带回赵国。比喻把原物完好地归还本人。|《史记·廉颇蔺相如列传》",
		"负荆请罪|fù jīng qǐng zuì|背着荆条向对方请罪。表示向人认错赔罪。|《史记·廉颇蔺相如列传》",
		"三顾茅庐|sān gù máo lú|刘备三次到诸葛亮的草屋拜访。比喻真心诚意，一再邀请。|三国蜀·诸葛亮《出师表》",
		"闻鸡起舞|wén jī qǐ wǔ|听到鸡叫就起来舞剑。比喻有志向的人及时奋起，刻苦锻炼。|《晋书·祖逖传》",
		"精卫填海|jīng wèi tián hǎi|精卫鸟衔来木石，想把大海填平。比喻意志坚决，不畏艰难。|《山海经·北山经》",
		"愚公移山|yú gōng yí shān|愚公带领子孙挖山不止。比喻做事有毅力，不怕困难。|《列子·汤问》",
		"铁杵成针|tiě chǔ chéng zhēn|把铁棒磨成针。比喻只要有决心，肯下功夫，多么难的事也能做成。|宋·祝穆《方舆胜览·眉州》",
		"凿壁偷光|záo bì tōu guāng|匡衡凿穿墙壁，借邻居的烛光读书。形容家境贫寒而读书刻苦。|《西京杂记》卷二",
		"程门立雪|chéng mén lì xuě|杨时拜见程颐，在门外站到雪深一尺。比喻尊敬师长，诚心求学。|《宋史·杨时传》",
		"孔融让梨|kǒng róng ràng lí|孔融四岁时把大梨让给哥哥。比喻兄弟友爱，懂得谦让。|《后汉书·孔融传》注",
		"班门弄斧|bān mén nòng fǔ|在鲁班门前摆弄斧子。比喻在行家面前卖弄本领。|唐·柳宗元《王氏伯仲唱和诗序》",
		"鹬蚌相争|yù bàng xiāng zhēng|鹬和蚌相持不下，都被渔翁捉住。比喻双方争执不下，让第三者得了利。|《战国策·燕策二》",
		"塞翁失马|sài wēng shī mǎ|边塞老人丢了马，马却带回一匹好马。比喻一时受到损失，也许反而因此得到好处。|《淮南子·人间训》",
		"四面楚歌|sì miàn chǔ gē|项羽被围，四面都是楚地的歌声。比喻陷入四面受敌、孤立无援的境地。|《史记·项羽本纪》",
		"草木皆兵|cǎo mù jiē bīng|把山上的草木都当作敌兵。形容人在惊慌时疑神疑鬼。|《晋书·苻坚载记》",
		"胸有成竹|xiōng yǒu chéng zhú|画竹子前心里已有竹子的样子。比喻做事之前已经拿定了主意。|宋·苏轼《文与可画筼筜谷偃竹记》",
		"一鼓作气|yī gǔ zuò qì|第一次击鼓时士气最旺。比喻趁劲头大的时候一口气把事情做完。|《左传·庄公十年》",
		"南辕北辙|nán yuán běi zhé|想往南去，车子却向北走。比喻行动和目的正好相反。|《战国策·魏策四》",
		"滥竽充数|làn yú chōng shù|不会吹竽的人混在乐队里充数。比喻没有真才实学的人混在行家里面。|《韩非子·内储说上》",
		"惊弓之鸟|jīng gōng zhī niǎo|被弓箭吓怕了的鸟。比喻受过惊吓、遇到一点动静就非常害怕的人。|《战国策·楚策四》",
		"入木三分|rù mù sān fēn|王羲之写的字，墨迹透进木板三分深。形容书法笔力强劲，也比喻见解深刻。|唐·张怀瓘《书断》",
		"画龙点睛|huà lóng diǎn jīng|画龙后点上眼睛，龙就飞走了。比喻在关键处用几句话点明要旨，使内容更加生动有力。|唐·张彦远《历代名画记》",
		"专心致志|zhuān xīn zhì zhì|把心思全放在上面。形容一心一意，聚精会神。|《孟子·告子上》",
		"悬梁刺股|xuán liáng cì gǔ|把头发拴在房梁上，用锥子刺大腿。形容刻苦学习。|《战国策·秦策一》",
		"囊萤映雪|náng yíng yìng xuě|用口袋装萤火虫照明，借雪的反光读书。形容家境贫苦而刻苦读书。|《晋书·车胤传》"
	};

	/** Idiom → pinyin, meaning and source. */
	public static Map<String, Object> cheng_yu_pin_yin = new HashMap<String, Object>();
	/**
	 * Idiom → meaning, the third field of its row.
	 */
	public static Map<String, Object> cheng_yu_jie_shi = new HashMap<String, Object>();
	/**
	 * Idiom → source, the fourth field of its row.
	 */
	public static Map<String, Object> cheng_yu_chu_chu = new HashMap<String, Object>();

	/** Fills the three maps afresh. */
	public static void addChengYuData() {
		// Clearing first makes a second call rebuild the same content instead of keeping entries
		// from an earlier fill.
		cheng_yu_pin_yin.clear();
		cheng_yu_jie_shi.clear();
		cheng_yu_chu_chu.clear();
		// Rows are read in array order; an idiom listed twice would keep the fields of its later
		// row, since put replaces the value under an existing key.
		for (String row : CHENG_YU) {
			// split takes a regular expression, where a bare bar means alternation, so it is
			// escaped; the first row gives 百发百中, bǎi fā bǎi zhòng, its meaning and 《战国策·西周策》. A
			// row with fewer than three bars would leave f too short and throw at the index reads
			// below.
			String[] f = row.split("\\|");
			cheng_yu_pin_yin.put(f[0], f[1]);
			cheng_yu_jie_shi.put(f[0], f[2]);
			cheng_yu_chu_chu.put(f[0], f[3]);
		}
	}
}
