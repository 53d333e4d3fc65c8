/*
 * Formats durations given in seconds as mm:ss or hh:mm:ss strings, and formats epoch-millisecond
 * timestamps as date strings with SimpleDateFormat patterns. Each date method builds a new
 * SimpleDateFormat on every call. All of them use the default locale, and all but formatTZ use the
 * default time zone.
 */
package com.seltevel.architecture.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlin.jvm.JvmStatic

private const val DISPLAY_FORMAT = "%02d:%02d"

private const val DISPLAY_FORMAT_WITH_HOUR = "%02d:%02d:%02d"

private const val DISPLAY_DATE_FORMATTER = "yyyy-MM-dd HH:mm"

private const val DISPLAY_DATE_HMS_FORMATTER = "yyyy-MM-dd HH:mm:ss"

private const val DISPLAY_TZ_FORMATTER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

private const val DISPLAY_HMS_FORMATTER = "mm:ss"

object TimeUtils {
    @JvmStatic
    fun formatTime(time: Int): String {
        // Below one hour the hour field is dropped: 125 seconds gives 02:05, while 3725 seconds
        // takes the other branch and gives 01:02:05.
        if (time < 3600) {
            val minute = time / 60
            val second = time % 60
            return String.format(DISPLAY_FORMAT, minute, second)
        } else {
            val hour = time / 3600
            val minute = time % 3600 / 60
            val second = time % 60
            return String.format(DISPLAY_FORMAT_WITH_HOUR, hour, minute, second)
        }
    }

    @JvmStatic
    fun formatDate(time: Long): String {
        val sdf = SimpleDateFormat(DISPLAY_DATE_FORMATTER)
        return sdf.format(Date(time))
    }

    @JvmStatic
    fun formatDateHms(time: Long): String {
        val sdf = SimpleDateFormat(DISPLAY_DATE_HMS_FORMATTER)
        return sdf.format(Date(time))
    }

    @JvmStatic
    fun formatTZ(time: Long): String {
        // 'Z' is a literal letter, so the time is rendered in UTC to match it.
        val sdf = SimpleDateFormat(DISPLAY_TZ_FORMATTER)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // format receives the Long boxed as a Number, which DateFormat treats as epoch
        // milliseconds.
        return sdf.format(time)
    }

    @JvmStatic
    fun formatTimeWithHour(time: Long): String {
        // Hours are always shown: 59 seconds gives 00:00:59, and an hour count above 99 simply
        // widens that field.
        val hour = time / 3600
        val min = (time % 3600) / 60
        val sec = time % 60
        return String.format(DISPLAY_FORMAT_WITH_HOUR, hour, min, sec)
    }

    @JvmStatic
    fun formatTimeWithHMS(time: Long): String {
        val sdf = SimpleDateFormat(DISPLAY_HMS_FORMATTER)
        return sdf.format(time)
    }

    @JvmStatic
    fun formatTimeMonthDay(time: Long): String {
        val sdf = SimpleDateFormat("M月dd日")
        return sdf.format(time)
    }
}
