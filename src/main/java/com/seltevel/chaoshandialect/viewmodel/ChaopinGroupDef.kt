/*
 * Defines the fixed table of syllables the app groups by initial: each ChaopinGroupData pairs a
 * heading label with a persistent list of syllable strings, and chaoPinGroups puts the 23 groups
 * in one list in display order. Every entry starts with the lowercase form of its group's label,
 * so "bha" sits under BH rather than B. The lists are persistentListOf values and cannot be
 * changed in place, so adding a syllable means editing the literal here.
 */
package com.seltevel.chaoshandialect.viewmodel

import com.seltevel.chaoshandialect.ui.page.ChaopinGroupData
import kotlinx.collections.immutable.persistentListOf

/**
 * Vowel-initial syllables with no consonant before the vowel; the first argument is the heading
 * label and the second the syllables under it.
 */
val chaoPinGroupA = ChaopinGroupData(
    "A", persistentListOf(
        "a", "ab", "ag", "ah", "ai", "ain", "am", "an", "ang", "ao", "aon"
    )
)

/**
 * None of these begins with "bh"; those go to chaoPinGroupBH, so the prefix "b" alone does not
 * decide a syllable's group.
 */
val chaoPinGroupB = ChaopinGroupData(
    "B", persistentListOf(
        "ba", "bag", "bai", "bain", "bang", "bao", "bê", "bêg", "bêh", "bên", "beng", "bêng", "bi", "biag",
        "biah", "bian", "biang", "biao", "biê", "biêg", "biêng", "big", "bih", "bin", "bing", "bio", "biou",
        "biu", "bo", "bog", "boh", "boih", "boin", "bong", "bou", "bu", "bua", "buag", "buah", "buan",
        "buang", "buê", "buêg", "buêng", "bug", "buh", "bui", "bung"
    )
)

/**
 * The two-letter initial gets its own group; adding a "bh" syllable to chaoPinGroupB instead would
 * list it under the wrong heading.
 */
val chaoPinGroupBH = ChaopinGroupData(
    "BH", persistentListOf(
        "bha", "bhag", "bhah", "bhai", "bhang", "bhao", "bhê", "bhêg", "bhêh", "bhei", "bhêng", "bhi", "bhiê",
        "bhig", "bhih", "bhio", "bho", "bhoi", "bhou", "bhu", "bhua", "bhuah", "bhuang", "bhuê", "bhuêh",
        "bhuêng", "bhug", "bhui", "bhung"
    )
)

/**
 * Both "ce" and "cê", and "ceng" and "cêng", appear here as separate entries, so any lookup or
 * sort on these strings must keep ê distinct from e.
 */
val chaoPinGroupC = ChaopinGroupData(
    "C", persistentListOf(
        "ca", "cag", "cah", "cai", "caih", "cain", "cam", "cang", "cao", "ce", "cê", "cêg", "cêh", "cên", "ceng",
        "cêng", "ci", "cia", "ciab", "ciag", "ciah", "ciam", "cian", "ciang", "ciao", "cib", "ciê", "ciêg", "ciêh",
        "ciên", "ciêng", "cig", "cih", "cim", "cin", "cing", "cio", "cioh", "cion", "ciong", "ciou", "ciu", "co", "cog",
        "coh", "coi", "coih", "coin", "cong", "cou", "cu", "cua", "cuag", "cuah", "cuain", "cuan", "cuang", "cuê",
        "cuêg", "cuêng", "cug", "cui", "cung"
    )
)

/**
 * Same layout as the other consonant groups: syllables on "d" followed by every vowel, with pairs
 * such as "deng" and "dêng" kept apart.
 */
val chaoPinGroupD = ChaopinGroupData(
    "D", persistentListOf(
        "da", "dab", "dag", "dah", "dai", "dain", "dam", "dan", "dang", "dao", "de", "dê", "dêg", "dêh", "dêi",
        "dên", "deng", "dêng", "di", "dia", "diab", "diag", "diah", "diam", "dian", "diang", "diao", "diê", "diêg",
        "diêh", "diên", "diêng", "dig", "dih", "dim", "din", "ding", "dio", "dioh", "dion", "diong", "diou", "diu",
        "do", "dog", "doh", "doi", "doin", "dom", "dong", "dou", "du", "dua", "duag", "duah", "duan", "duang",
        "duê", "duêng", "dug", "duh", "dui", "dung"
    )
)

/**
 * Plain e only; syllables starting with ê belong to chaoPinGroupE2, so the two groups never share
 * an entry.
 */
val chaoPinGroupE = ChaopinGroupData(
    "E", persistentListOf("e", "en", "eng", "enh")
)

/**
 * The label is "Ê", not the value name, and chaoPinGroups places it directly after the plain E
 * group.
 */
val chaoPinGroupE2 = ChaopinGroupData(
    "Ê", persistentListOf("ê", "êg", "êh", "ên", "êng")
)

/**
 * Holds no "gh" syllables, which live in chaoPinGroupGH; pairs such as "geg" and "gêg" or "geh"
 * and "gêh" are distinct entries.
 */
val chaoPinGroupG = ChaopinGroupData(
    "G", persistentListOf(
        "ga", "gab", "gag", "gah", "gai", "gain", "gam", "gan", "gang", "gao", "ge", "gê", "geg", "gêg", "geh", "gêh",
        "gei", "gên", "geng", "gêng", "gi", "gia", "giab", "giag", "giah", "giam", "gian", "giang", "giao", "gib",
        "giê", "giêg", "giêh", "giên", "giêng", "gig", "gih", "gim", "gin", "ging", "gio", "giog", "gioh", "gion",
        "giong", "giou", "giu", "go", "gog", "goh", "goi", "goih", "goin", "gong", "gou", "gu", "gua", "guag", "guah",
        "guai", "guain", "guan", "guang", "guê", "guêg", "guêh", "guên", "guêng", "gug", "guh", "gui", "guin", "gung"
    )
)

/**
 * Every entry starts with "gh"; this is one of three groups keyed by a two-letter label, with BH
 * and NG.
 */
val chaoPinGroupGH = ChaopinGroupData(
    "GH", persistentListOf(
        "ghag", "ghai", "ghao", "ghaoh", "ghe", "ghê", "ghêg", "ghêng", "ghi", "ghia", "ghiab", "ghiam", "ghing",
        "ghiou", "gho", "ghoi", "ghou", "ghu", "ghua", "ghuang", "ghuêh", "ghui"
    )
)

/**
 * Besides the vowel syllables it holds "hm", "hng" and "hngh", which contain no vowel, so code
 * over these strings must not assume one.
 */
val chaoPinGroupH = ChaopinGroupData(
    "H", persistentListOf(
        "ha", "hab", "hag", "hah", "hai", "hain", "ham", "hang", "hao", "haon", "he", "hê", "hêg", "hêh", "hêi",
        "hen", "hên", "heng", "hêng", "henh", "hênh", "hi", "hia", "hiab", "hiag", "hiah", "hiam", "hian", "hiang",
        "hiao", "hiaon", "hib", "hiêh", "hiên", "hiêng", "hig", "hih", "him", "hin", "hing", "hinh", "hiog", "hioh",
        "hion", "hiong", "hiou", "hioun", "hiu", "hiun", "hm", "hng", "hngh", "ho", "hob", "hog", "hoh", "hoi", "hoin",
        "hong", "hou", "houn", "hu", "hua", "huab", "huag", "huah", "huai", "huain", "huam", "huan", "huang", "huê",
        "huêg", "huêh", "huên", "huêng", "hug", "huh", "hui", "huin", "hung"
    )
)

/**
 * Vowel-initial syllables starting with i, including longer forms such as "iaonh" and "iounh".
 */
val chaoPinGroupI = ChaopinGroupData(
    "I", persistentListOf(
        "i", "ia", "iab", "iag", "iah", "iam", "ian", "iang", "iao", "iaoh", "iaonh", "ib", "iê", "iêg", "iêh", "iên",
        "iêng", "ig", "ih", "im", "in", "ing", "inh", "io", "iog", "ioh", "ion", "iong", "iou", "iouh", "iounh", "iu", "iun"
    )
)

/**
 * Keeps e and ê forms side by side, for example "keg" with "kêg" and "keh" with "kêh".
 */
val chaoPinGroupK = ChaopinGroupData(
    "K", persistentListOf(
        "ka", "kab", "kag", "kah", "kai", "kam", "kang", "kao", "ke", "kê", "keg", "kêg", "keh", "kêh", "kên",
        "keng", "kêng", "ki", "kia", "kiab", "kiag", "kiah", "kiam", "kiang", "kiao", "kib", "kiêg", "kiêh", "kiên",
        "kiêng", "kig", "kih", "kim", "kin", "king", "kiog", "kioh", "kion", "kiong", "kiou", "kiu", "ko", "kog", "koh",
        "koi", "koih", "koin", "kong", "kou", "ku", "kua", "kuag", "kuah", "kuai", "kuan", "kuang", "kuê", "kuêg",
        "kuêh", "kuêng", "kug", "kuh", "kui", "kung"
    )
)

/**
 * Syllables starting with l, listed in the same style as the other single-letter groups.
 */
val chaoPinGroupL = ChaopinGroupData(
    "L", persistentListOf(
        "la", "lab", "lag", "lah", "lai", "lam", "lang", "lao", "laoh", "le", "lê", "lêg", "lêh", "lêng", "li",
        "liab", "liag", "liah", "liam", "liang", "liao", "lib", "liê", "liêg", "liêh", "liêng", "lig", "lih", "lim",
        "ling", "lio", "liog", "lioh", "liong", "liou", "liu", "lo", "log", "loh", "loi", "loih", "long", "lou", "lu",
        "lua", "luag", "luah", "luang", "luêg", "luêng", "lug", "lui", "lung"
    )
)

/**
 * Opens with "m" alone, a one-letter entry with no vowel, before the syllables that continue with
 * a vowel.
 */
val chaoPinGroupM = ChaopinGroupData(
    "M", persistentListOf(
        "m", "ma", "mag", "mai", "mang", "mao", "mêg", "mêh", "mên", "meng", "mêng", "mi", "miag", "mian", "miang",
        "miao", "miêng", "mig", "mih", "min", "ming", "miou", "mo", "mog", "moh", "mong", "mou", "mu", "muag", "muan",
        "muang", "muê", "muêg", "muêh", "mug", "mui", "mung"
    )
)

/**
 * No entry here begins with "ng"; those are in chaoPinGroupNG, even though "ng" also starts with
 * n.
 */
val chaoPinGroupN = ChaopinGroupData(
    "N", persistentListOf(
        "na", "nab", "nag", "nah", "nai", "nam", "nan", "nang", "nao", "nê", "nêg", "nên", "neng", "nêng", "ni",
        "niab", "niag", "niam", "nian", "niang", "niao", "niê", "niên", "nih", "nim", "ning", "nio", "niog", "nion",
        "niou", "niu", "no", "noi", "noih", "noin", "nou", "nua", "nuan", "nuang", "nuê", "nuêh", "nui", "nung"
    )
)

/**
 * Includes "ng" and "ngh", which have no vowel, alongside vowel syllables such as "nga"; all of
 * them are kept out of chaoPinGroupN.
 */
val chaoPinGroupNG = ChaopinGroupData(
    "NG", persistentListOf(
        "ng", "nga", "ngag", "ngai", "ngain", "ngam", "ngang", "ngao", "ngaoh", "ngeg", "ngêg","ngên", "ngeng",
        "ngêng", "ngh", "ngi", "ngia", "ngiab", "ngiag", "ngiam", "ngiang", "ngiao", "ngib", "ngiêg", "ngiêng",
        "ngig", "ngim", "nging", "ngiou", "ngo", "ngoh", "ngoih", "ngoin", "ngou", "ngu", "ngua", "nguang",
        "nguêng", "ngui"
    )
)

/**
 * Vowel-initial syllables starting with o; at eight entries, one of the shorter lists.
 */
val chaoPinGroupO = ChaopinGroupData(
    "O", persistentListOf(
        "o", "og", "oh", "oi", "oih", "oin", "ong", "ou"
    )
)

/**
 * Syllables starting with p, with e and ê kept as separate letters as in the other groups.
 */
val chaoPinGroupP = ChaopinGroupData(
    "P", persistentListOf(
        "pa", "pag", "pah", "pai", "pain", "pan", "pang", "pao", "pê", "pêg", "pên", "pêng", "pi", "piag", "piah",
        "pian", "piang", "piao", "piê", "piêg", "piêng", "pig", "pin", "ping", "pio", "piou", "piu", "po", "pog", "poh",
        "poi", "poin", "pong", "pou", "pu", "pua", "puag", "puah", "puan", "puang", "puê", "puêg", "puêh", "puêng", "puh",
        "pui", "pung"
    )
)

/**
 * Syllables starting with r; the list opens with "re" and "rêg".
 */
val chaoPinGroupR = ChaopinGroupData(
    "R", persistentListOf(
        "re", "rêg", "rêng", "ri", "ria", "riab", "riag", "riam", "riang", "riao", "rib", "riê", "riêg", "riêh", "riêng",
        "rig", "rih", "rim", "ring", "rio", "riog", "rioh", "riong", "riou", "riu", "rog", "rong", "ru", "ruag", "ruah",
        "ruang", "ruê", "ruêg", "ruêng", "rui", "rung"
    )
)

/**
 * Syllables starting with s, from "sa" through "sung".
 */
val chaoPinGroupS = ChaopinGroupData(
    "S", persistentListOf(
        "sa", "sab", "sag", "sah", "sai", "sain", "sam", "san", "sang", "sao", "se", "sê", "sêg", "sêh", "sên", "seng",
        "sêng", "si", "sia", "siab","siag","siah", "siam", "sian", "siang", "siao", "sib", "siê", "siêg", "siêh", "siên",
        "siêng", "sig", "sih", "sim", "sin", "sing", "sio", "siog", "sioh", "sion", "siong", "siou", "siu", "so", "sog", "soh",
        "soi", "soih", "soin", "som", "song", "sou", "su", "sua", "suag", "suah", "suai", "suain", "suan", "suang", "suê", "suêh",
        "suêng", "sug", "suh", "sui", "sung"
    )
)

/**
 * Syllables starting with t, from "ta" through "tung".
 */
val chaoPinGroupT = ChaopinGroupData(
    "T", persistentListOf(
        "ta", "tab", "tag", "tah", "tai", "tam", "tang", "tao", "te", "tê", "têg", "têh", "tên", "teng", "têng", "ti",
        "tiab", "tiag", "tiah", "tiam", "tian", "tiang", "tiao", "tiê", "tiêg", "tiêng", "tig", "tih", "tim", "tin",
        "ting", "tio", "tiog", "tiong", "tiou", "tiu", "to", "tog", "toh", "toi", "toih", "toin", "tong", "tou", "tu",
        "tua", "tuah", "tuan", "tuang", "tuê", "tuêng", "tug", "tuh", "tui", "tuin", "tung"
    )
)

/**
 * Vowel-initial syllables starting with u, such as "uanh" and "uêi".
 */
val chaoPinGroupU = ChaopinGroupData(
    "U", persistentListOf(
        "u", "ua", "uag", "uah", "uai", "uain", "uan", "uang", "uanh", "uê", "uêg", "uêh", "uêi", "uêng",
        "ug", "ui", "uin", "ung"
    )
)


/**
 * Syllables starting with z; together with chaoPinGroupI it holds forms ending in "ouh", such as
 * "ziouh".
 */
val chaoPinGroupZ = ChaopinGroupData(
    "Z", persistentListOf(
        "za", "zab", "zag", "zah", "zai", "zain", "zam", "zang", "zao", "ze", "zê", "zêg", "zeh", "zêh", "zên",
        "zeng", "zêng", "zi", "zia", "ziab", "ziag", "ziah", "ziam", "zian", "ziang", "ziao", "ziaoh", "zib",
        "ziê", "ziêg", "ziêh", "ziên", "ziêng", "zig", "zih", "zim", "zin", "zing", "zio", "ziog", "zioh", "zion",
        "ziong", "ziou", "ziouh", "ziu", "zo", "zog", "zoh", "zoi", "zoih", "zoin", "zong", "zou", "zu", "zua", "zuag",
        "zuah", "zuan", "zuang", "zuê", "zuêg", "zuêng", "zug", "zuh", "zui", "zung"
    )
)

/**
 * Outer list in display order, with each two-letter or Ê group placed right after the group it
 * splits from. It must stay below every group it names, since top-level initializers run in file
 * order.
 */
val chaoPinGroups = persistentListOf(
    chaoPinGroupA,
    chaoPinGroupB,
    chaoPinGroupBH,
    chaoPinGroupC,
    chaoPinGroupD,
    chaoPinGroupE,
    chaoPinGroupE2,
    chaoPinGroupG,
    chaoPinGroupGH,
    chaoPinGroupH,
    chaoPinGroupI,
    chaoPinGroupK,
    chaoPinGroupL,
    chaoPinGroupM,
    chaoPinGroupN,
    chaoPinGroupNG,
    chaoPinGroupO,
    chaoPinGroupP,
    chaoPinGroupR,
    chaoPinGroupS,
    chaoPinGroupT,
    chaoPinGroupU,
    chaoPinGroupZ,
)
