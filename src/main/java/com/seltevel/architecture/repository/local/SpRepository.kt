package com.seltevel.architecture.repository.local

import com.seltevel.architecture.utils.SPUtils

/**
 * SharedPreferences处理,封装成了SPUtils
 */
object SpRepository {

    /**
     * Every setter and getter here goes through this one SPUtils instance. getStringValue returns
     * "" when getString yields null, not defaultValue.
     */
    private val mSPUtils = SPUtils("SpRepository")

    /**
     * set a String value
     */
    fun setStringValue(key: String, value: String) {
        mSPUtils.put(key, value, true)
    }

    /**
     * get a String value with default value
     */
    fun getStringValue(key: String, defaultValue: String = ""): String = mSPUtils.getString(key, defaultValue) ?: ""


    /**
     * set a Boolean value
     */
    fun setBooleanValue(key: String, value: Boolean) {
        mSPUtils.put(key, value, true)
    }

    /**
     * get a Boolean value with default value
     */
    fun getBooleanValue(key: String, defaultValue: Boolean = false) =
        mSPUtils.getBoolean(key, defaultValue)

    /**
     * set a Int value
     */
    fun setIntValue(key: String, value: Int) {
        mSPUtils.put(key, value, true)
    }

    /**
     * get a Int value with default value
     */
    fun getIntValue(key: String, defaultValue: Int = 0) = mSPUtils.getInt(key, defaultValue)

    /**
     * set a Long value
     */
    fun putLongValue(key: String, value: Long) {
        mSPUtils.put(key, value, true)
    }

    /**
     * get a Long value with default value
     */
    fun getLongValue(key: String, defaultValue: Long = 0) = mSPUtils.getLong(key, defaultValue)

}
