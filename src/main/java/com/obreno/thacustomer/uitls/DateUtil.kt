/*
 * Formats and parses date text between the server forms and the display form, building a new
 * SimpleDateFormat with the English locale on every call, so no formatter is shared between
 * threads. Every parse and format uses the device's default time zone, except getThTime. getThTime
 * formats in the Bangkok zone and then reads the result back in the default zone. The day and hour
 * helpers start from Calendar.getInstance(), the current moment. They shift it with Calendar.add
 * before formatting.
 */
package com.obreno.thacustomer.uitls

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the screens send and show them: the server's "yyyy-MM-dd" / "yyyy-MM-dd HH:mm:ss" and the
 * display form "dd/MM/yyyy".
 */
object DateUtil {
    private const val SHORT = "yyyy-MM-dd"
    private const val LONG = "yyyy-MM-dd HH:mm:ss"
    private const val DISPLAY = "dd/MM/yyyy"

    /**
     * The fixed English locale keeps output and parsing independent of the default locale, which
     * LocalManageUtil.setLocal changes.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH)

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getStringDateShort(): String = format(SHORT).format(Date())

    /** Now as HH:mm:ss. */
    @JvmStatic
    fun getTimeShort(): String = format("HH:mm:ss").format(Date())

    /** Today in the given pattern. */
    @JvmStatic
    fun getUserDate(pattern: String): String = format(pattern).format(Date())

    /** The day amount days from today (negative: earlier), in the given pattern. */
    @JvmStatic
    fun getUpTime(pattern: String, amount: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year ends: adding 1 on the last day of a month gives
        // the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, amount)
        return format(pattern).format(calendar.time)
    }

    /** The time amount hours from now, in the given pattern. */
    @JvmStatic
    fun getUpHour(pattern: String, amount: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, amount)
        return format(pattern).format(calendar.time)
    }

    /**
     * A server date ("yyyy-MM-dd", or with the time "yyyy-MM-dd HH:mm:ss") in the display form dd/MM/yyyy
     * (with the time kept when it had one), or in pattern when one is given.
     */
    @JvmStatic
    @JvmOverloads
    @Throws(ParseException::class)
    fun strToDateFormat(date: String, pattern: String? = null): String {
        // Only the length picks the form. A 10-character text matches SHORT's length and is read
        // as a date only. A 19-character one is read with LONG.
        val withTime = date.trim().length > SHORT.length
        // parse throws ParseException when the text does not fit the pattern. SimpleDateFormat is
        // lenient by default, so a field such as month 13 rolls over instead of failing.
        val parsed = format(if (withTime) LONG else SHORT).parse(date.trim())!!
        // With no pattern, a timed input keeps its time: "yyyy-MM-dd HH:mm:ss" comes out as
        // "dd/MM/yyyy HH:mm:ss".
        return format(pattern ?: if (withTime) "$DISPLAY HH:mm:ss" else DISPLAY).format(parsed)
    }

    /** A date in the display form dd/MM/yyyy. */
    @JvmStatic
    @Throws(ParseException::class)
    fun strToDate(date: String): Date = format(DISPLAY).parse(date.trim())!!

    /** A time of day "HH:mm" (or "HH:mm:ss") on today's date. */
    @JvmStatic
    @Throws(ParseException::class)
    fun strToDateLong(time: String): Date {
        // More than five characters means seconds are present: "08:30" uses HH:mm, and "08:30:15"
        // uses HH:mm:ss.
        val pattern = if (time.trim().length > 5) "HH:mm:ss" else "HH:mm"
        // A time parsed on its own falls on the epoch day, so only its hour, minute and second are
        // read from it.
        val parsed = Calendar.getInstance().apply { this.time = format(pattern).parse(time.trim())!! }
        // Those fields are copied onto today. Milliseconds keep the current clock's value.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
            set(Calendar.SECOND, parsed.get(Calendar.SECOND))
        }.time
    }

    /** Compares to the minute: 1 when first is later, 2 when earlier, 0 in the same minute. */
    @JvmStatic
    fun compareMinute(first: Date, second: Date): Int {
        // Dividing by 60000 ms floors both times to whole minutes, so 10:05:01 and 10:05:59
        // compare as equal.
        val a = first.time / 60000
        val b = second.time / 60000
        // Earlier is reported as 2, not -1.
        return if (a > b) 1 else if (a < b) 2 else 0
    }

    /** A date text in pattern as milliseconds. */
    @JvmStatic
    @Throws(ParseException::class)
    fun stringToLong(date: String, pattern: String): Long = format(pattern).parse(date)!!.time

    /**
     * Now on Thailand's clock (UTC+7), read as a local time like the server's times, in milliseconds.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun getThTime(): Long {
        // Now, written as wall-clock text in the Asia/Bangkok zone.
        val thai = format(LONG).apply { timeZone = TimeZone.getTimeZone("Asia/Bangkok") }.format(Date())
        // Parsing that text in the default zone gives an instant whose local reading equals
        // Bangkok's time. On a device at UTC+0 the result is seven hours ahead of the real
        // instant.
        return format(LONG).parse(thai)!!.time
    }
}
