/*
 * Wraps one private SharedPreferences file named at construction. put stores a single String,
 * Boolean, Int or Long per call. Each getter returns the given default when the key is absent.
 */
package com.seltevel.architecture.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file. `commit` true writes synchronously, false in the background.
 */
class SPUtils(private val name: String) {
    /**
     * A getter, so the file is fetched on every access; Android caches SharedPreferences by name,
     * so repeated fetches share one instance.
     */
    private val prefs: SharedPreferences
        get() = AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(key: String, value: Any, commit: Boolean) {
        val editor = prefs.edit()
        // Any other type, e.g. a Float or Double, throws before commit or apply, so nothing is
        // written.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("unsupported type: ${value.javaClass}")
        }
        if (commit) editor.commit() else editor.apply()
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException.
     */
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)
}
