package com.seltevel.chaoshandialect.viewmodel

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

// 部首以及笔画

// 常用

val bushouGroup0 = BushouGroupData(
    strokeCount = 0,
    groupName = "常用",
    elements = persistentListOf(
        "钅", "金", "釒",
        "木", "艹", "艸",
        "氵", "水", "灬", "火", "土"
    )
)

// 一画

val bushouGroup1 = BushouGroupData(
    strokeCount = 1,
    groupName = "1画",
    elements = persistentListOf(
        "一", "丨", "丿", "、", "乙"
    )
)

// 二画

val bushouGroup2 = BushouGroupData(
    strokeCount = 2,
    groupName = "2画",
    elements = persistentListOf(
        "二", "十", "厂",
        "匚", "匸", "刂",
        "卜", "卩", "阝",
        "冂", "亻", "儿",
        "八", "人", "勹",
        "冖", "几", "冫",
        "刀", "力", "凵", "厶",
        "亠", "讠", "廴", "又"
    )
)

// 三画

val bushouGroup3 = BushouGroupData(
    strokeCount = 3,
    groupName = "3画",
    elements = persistentListOf(
        "艹", "屮", "彳",
        "巛", "辶", "寸",
        "大", "干", "工", "弓",
        "廾", "广", "己", "彐", "彑", "巾",
        "口", "囗", "马", "门", "宀", "女",
        "犭", "山", "彡", "尸", "饣", "士",
        "扌", "氵", "纟", "巳", "土", "文",
        "夕", "小", "忄", "幺", "弋", "尢", "夂", "子"
    )
)

// 四画

val bushouGroup4 = BushouGroupData(
    strokeCount = 4,
    groupName = "4画",
    elements = persistentListOf(
        "贝", "比", "灬", "车",
        "歹", "斗", "厄", "方", "风", "父",
        "戈", "户", "火", "见", "斤", "毛",
        "冃", "木", "牛", "牜", "爿",
        "片", "攴", "攵", "气", "欠", "犬",
        "日", "礻", "手", "殳", "水",
        "瓦", "王", "韦", "毋", "心", "牙",
        "曰", "月", "爫", "支", "止", "爪"
    )
)

// 五画

val bushouGroup5 = BushouGroupData(
    strokeCount = 5,
    groupName = "5画",
    elements = persistentListOf(
        "白", "甘", "瓜", "禾",
        "钅", "立", "龙", "矛", "皿",
        "母", "目", "疒", "鸟", "皮",
        "生", "石", "矢", "示", "罒",
        "田", "玄", "穴", "疋",
        "业", "衤", "用", "玉"
    )
)

// 六画

val bushouGroup6 = BushouGroupData(
    strokeCount = 6,
    groupName = "6画",
    elements = persistentListOf(
        "艸", "臣", "虫", "而",
        "耳", "缶", "艮", "虍",
        "臼", "老", "耒",
        "米", "糸", "肉", "舌",
        "糹", "网", "西", "覀",
        "行", "血", "羊", "页",
        "衣", "羽", "聿", "舟",
        "竹", "自"
    )
)

// 七画

val bushouGroup7 = BushouGroupData(
    strokeCount = 7,
    groupName = "7画",
    elements = persistentListOf(
        "貝", "镸", "車", "赤",
        "辵", "豆", "見", "角",
        "里", "麦", "身", "豕",
        "辛", "言", "酉", "豸", "走", "足"
    )
)

// 八画

val bushouGroup8 = BushouGroupData(
    strokeCount = 8,
    groupName = "8画",
    elements = persistentListOf(
        "雨", "采", "齿", "金",
        "釒", "隶", "門", "黾",
        "靑", "青", "飠", "鱼", "隹"
    )
)

// 九画

val bushouGroup9 = BushouGroupData(
    strokeCount = 9,
    groupName = "9画",
    elements = persistentListOf(
        "風", "革", "骨", "鬼",
        "韭", "面", "食", "韋",
        "香", "頁", "音"
    )
)

// 十画

val bushouGroup10 = BushouGroupData(
    strokeCount = 10,
    groupName = "10画",
    elements = persistentListOf(
        "髟", "鬥", "鬲", "馬"
    )
)

// 十一画

val bushouGroup11 = BushouGroupData(
    strokeCount = 11,
    groupName = "11画",
    elements = persistentListOf(
        "黄", "鹵", "鹿", "麻",
        "麥", "鳥", "魚"
    )
)

// 十二画

val bushouGroup12 = BushouGroupData(
    strokeCount = 12,
    groupName = "12画",
    elements = persistentListOf(
        "黑"
    )
)

// 十三画

val bushouGroup13 = BushouGroupData(
    strokeCount = 13,
    groupName = "13画",
    elements = persistentListOf(
        "鼓", "鼠"
    )
)

// 十四画

val bushouGroup14 = BushouGroupData(
    strokeCount = 14,
    groupName = "14画",
    elements = persistentListOf(
        "鼻"
    )
)

// 十五画

val bushouGroup15 = BushouGroupData(
    strokeCount = 15,
    groupName = "15画",
    elements = persistentListOf(
        "齒"
    )
)

// 十六画

val bushouGroup16 = BushouGroupData(
    strokeCount = 16,
    groupName = "16画",
    elements = persistentListOf(
        "龍"
    )
)

/**
 * Each group's strokeCount equals its position here: 常用 sits at 0, then the stroke-count groups 1 to 16
 * in ascending order, so that for i from 1 up, bushouGroups[i] has strokeCount i and groupName "i画".
 * Inserting or reordering an entry breaks that match unless every later strokeCount and groupName is
 * renumbered too. A radical may appear in more than one group. For example, 氵 and 艹 are in both 常用
 * and 3画, 钅 in 常用 and 5画, and 金 in 常用 and 8画. So the same string can show up twice when the groups
 * are flattened. Groups 12, 14, 15 and 16 hold a single entry each, and none is empty.
 */
val bushouGroups: PersistentList<BushouGroupData> = persistentListOf(
    bushouGroup0,
    bushouGroup1,
    bushouGroup2,
    bushouGroup3,
    bushouGroup4,
    bushouGroup5,
    bushouGroup6,
    bushouGroup7,
    bushouGroup8,
    bushouGroup9,
    bushouGroup10,
    bushouGroup11,
    bushouGroup12,
    bushouGroup13,
    bushouGroup14,
    bushouGroup15,
    bushouGroup16
)
