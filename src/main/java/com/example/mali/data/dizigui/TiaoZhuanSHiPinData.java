/*
 * Three parallel tables, read by a shared index: entry i has a display name, an int code and a
 * target activity class. Each array holds 18 entries, so adding, removing or reordering an entry
 * means editing all three in step. The class array alternates ErTongLeYuan and ErTongLeYuanNew for
 * indices 0 to 15. Indices 16 and 17 both use ErTongLeYuanNew.
 */
package com.example.mali.data.dizigui;

import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;

public class TiaoZhuanSHiPinData {

    public static final String[] tiao_zhuan_shi_pin_name_array = {
            "三字经视频",
            "三 十 六 计",
            "弟子规视频",
            "孙 子 兵 法",
            "百家姓视频",
            "寓 言 故 事",
            "千字文视频",
            "宝宝学论语",
            "儿 歌 大 全",
            "巴 士 儿 歌",
            "宝宝学唐诗",
            "英 文 儿 歌",
            "成 语 故 事",
            "认 识 动 物",
            "宝宝学拼音",
            "幼 儿 礼 仪",
            "安 全 知 识",
            "宝宝好习惯"
    };

    /**
     * Codes repeat; 5 appears at indices 0 and 13, so a code alone does not pick out one entry.
     */
    public static final int[] tiao_zhuan_lei_xing_number_array = {
            5,
            1,
            6,
            2,
            7,
            3,
            8,
            4,
            0xb,
            9,
            0xc,
            0xa,
            0xd,
            5,
            1,
            0xd,
            0xb,
            0xe
    };

    public static final Class[] tiao_zhuan_class_name_array = {
            ErTongLeYuan.class,
            ErTongLeYuanNew.class,
            ErTongLeYuan.class,
            ErTongLeYuanNew.class,

            ErTongLeYuan.class,
            ErTongLeYuanNew.class,
            ErTongLeYuan.class,
            ErTongLeYuanNew.class,

            ErTongLeYuan.class,
            ErTongLeYuanNew.class,
            ErTongLeYuan.class,
            ErTongLeYuanNew.class,

            ErTongLeYuan.class,
            ErTongLeYuanNew.class,
            ErTongLeYuan.class,
            ErTongLeYuanNew.class,

            ErTongLeYuanNew.class,
            ErTongLeYuanNew.class
    };

}
