/*
 * Holds the string keys for stored locale, login-state, privacy-agreement and guide settings, each
 * key's value spelling out its own constant name.
 */
package com.seltevel.chaoshandialect.constant

object SPKeyConstant {
    //语言
    const val LOCALE_LANGUAGE = "LOCALE_LANGUAGE"
    //国家
    const val LOCALE_COUNTRY = "LOCALE_COUNTRY"

    //登录状态
    const val KEY_LOGIN_STATE = "KEY_LOGIN_STATE"
    /**
     * Changing any key's text would stop reads from finding values saved under the old text.
     */
    const val KEY_LOGIN_XTQL = "KEY_LOGIN_XTQL"
    //是否已经阅读过隐私协议
    const val KEY_READ_PRIVACY_AGREEMENT = "KEY_READ_PRIVACY_AGREEMENT"
    //判断是否同意隐私协议
    const val KEY_AGREE_WITH_PRIVACY_AGREEMENT = "KEY_AGREE_WITH_PRIVACY_AGREEMENT"
    //判断教程引导页面是否显示
    const val KEY_GUIDE = "KEY_GUIDE"
}
