package com.seltevel.chaoshandialect.viewmodel

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

// 部首以及笔画

// 常用

val bushouGroup0 = BushouGroupData(
    index = 0,
    label = "常用",
    data = persistentListOf(
        "钅", "金", "釒",
        "木", "艹", "艸",
        "氵", "水", "灬", "火", "土"
    )
)

// 一画

val bushouGroup1 = BushouGroupData(
    index = 1,
    label = "1画",
    data = persistentListOf(
        "一", "丨", "丿", "、", "乙"
    )
)

// 二画

val bushouGroup2 = BushouGroupData(
    index = 2,
    label = "2画",
    data = persistentListOf(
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
    index = 3,
    label = "3画",
    data = persistentListOf(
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
    index = 4,
    label = "4画",
    data = persistentListOf(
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
    index = 5,
    label = "5画",
    data = persistentListOf(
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
    index = 6,
    label = "6画",
    data = persistentListOf(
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
    index = 7,
    label = "7画",
    data = persistentListOf(
        "貝", "镸", "車", "赤",
        "辵", "豆", "見", "角",
        "里", "麦", "身", "豕",
        "辛", "言", "酉", "豸", "走", "足"
    )
)

// 八画

val bushouGroup8 = BushouGroupData(
    index = 8,
    label = "8画",
    data = persistentListOf(
        "雨", "采", "齿", "金",
        "釒", "隶", "門", "黾",
        "靑", "青", "飠", "鱼", "隹"
    )
)

// 九画

val bushouGroup9 = BushouGroupData(
    index = 9,
    label = "9画",
    data = persistentListOf(
        "風", "革", "骨", "鬼",
        "韭", "面", "食", "韋",
        "香", "頁", "音"
    )
)

// 十画

val bushouGroup10 = BushouGroupData(
    index = 10,
    label = "10画",
    data = persistentListOf(
        "髟", "鬥", "鬲", "馬"
    )
)

// 十一画

val bushouGroup11 = BushouGroupData(
    index = 11,
    label = "11画",
    data = persistentListOf(
        "黄", "鹵", "鹿", "麻",
        "麥", "鳥", "魚"
    )
)

// 十二画

val bushouGroup12 = BushouGroupData(
    index = 12,
    label = "12画",
    data = persistentListOf(
        "黑"
    )
)

// 十三画

val bushouGroup13 = BushouGroupData(
    index = 13,
    label = "13画",
    data = persistentListOf(
        "鼓", "鼠"
    )
)

// 十四画

val bushouGroup14 = BushouGroupData(
    index = 14,
    label = "14画",
    data = persistentListOf(
        "鼻"
    )
)

// 十五画

val bushouGroup15 = BushouGroupData(
    index = 15,
    label = "15画",
    data = persistentListOf(
        "齒"
    )
)

// 十六画

val bushouGroup16 = BushouGroupData(
    index = 16,
    label = "16画",
    data = persistentListOf(
        "龍"
    )
)

/**
 * Each group's index equals its position here: 常用 sits at 0, then the stroke-count groups 1 to 16
 * in ascending order, so that for i from 1 up, bushouGroups[i] has index i and label "i画".
 * Inserting or reordering an entry breaks that match unless every later index and label is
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
