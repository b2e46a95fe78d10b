/*
 * Converts Unix timestamps given in seconds into display strings or epoch milliseconds, and adds a
 * few unrelated helpers for map distances, dp and pixel conversion, bottom navigation colors and
 * MD5 hex. Most formatters pin SimpleDateFormat or java.time to the Europe/Berlin zone, while some
 * use the device default zone. The class holds no fields, and a few methods build on others, such
 * as isYesterday on getStringToTimestampFormat, getNumberOfDaysBetDate on getCurrentDateTime and
 * getDistanceBetween on round. Many formatters catch any exception and return its toString(), so
 * callers can receive error text where a date was expected.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.text.format.DateUtils
import android.util.TypedValue
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.pow

/**
 * The class is open and has no constructor logic, so callers create a fresh instance or subclass
 * it; no call order matters because nothing is kept between calls.
 */
open class HelperDate {

    /**
     * Formats zero-padded day.month.year in Berlin time. Seconds 0 give "01.01.1970", because
     * Berlin is one hour ahead of UTC at that instant. Any exception is returned as its text
     * rather than thrown.
     */
    fun getDateTime(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("dd.MM.yyyy")
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "TimberOut", "Locale.getDefault()   " + Locale.getDefault())
            sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Uses a day without padding and the full month name in the device locale, then removes dots
     * only from the month word. With an English locale, a March timestamp formats as "5. March
     * 2024" and passes through unchanged.
     */
    fun getDateTimeSpellFullMonthLeadingZero(timestamp: Long): String {
        var trimDate = ""
        try {
            val sdf = SimpleDateFormat("d. MMMM yyyy", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "TimberOut", "getDateTimeSpell   " + sdf.format(netDate))
            Timber.logMessage( "TimberOut", "Locale.getDefault()   " + Locale.getDefault())
            val date = sdf.format(netDate)
            // When no doubled dot is present, the else branch formats again and gets the same text
            // as date.
            if (date.contains("..")) {
                Timber.logMessage( "TimberOut", "checkDotsWithDate.contains")
                trimDate = date.replace("..", ".")
            } else
                trimDate = sdf.format(netDate)

            // Splitting on single spaces expects at least three parts: day with its dot, month,
            // year. Parts after the third are dropped, and fewer than three throw
            // IndexOutOfBoundsException, whose text is returned by the catch.
            val trim = trimDate.split(" ")
            val trimDay = trim[0]
            Timber.logMessage( "trimDate", trimDay)
            val trimMonth = trim[1].replace(".", "")
            Timber.logMessage( "trimDateAfter", trimMonth + " " + trim[2])
            Timber.logMessage( "TimberOut", "getDateTimeSpell new  $trimDate")
            return trimDay + " " + trimMonth + " " + trim[2]
        } catch (e: Exception) {
            return e.toString()
        }

    }

    /**
     * Same steps as the full-month variant but with the abbreviated month, so the dot-stripping at
     * the month part matters here. A short month such as "Sept." ends up as "Sept".
     */
    fun getDateTimeSpellWithoutLeadingZero(timestamp: Long): String {
        var trimDate = ""
        try {
            val sdf = SimpleDateFormat("d. MMM yyyy", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "TimberOut", "getDateTimeSpell   " + sdf.format(netDate))
            Timber.logMessage( "TimberOut", "Locale.getDefault()   " + Locale.getDefault())
            val date = sdf.format(netDate)
            if (date.contains("..")) {
                Timber.logMessage( "TimberOut", "checkDotsWithDate.contains")
                trimDate = date.replace("..", ".")
            } else
                trimDate = sdf.format(netDate)

            // ignoreCase has no effect for a space delimiter; the split behaves like the one in
            // the full-month variant.
            val trim = trimDate.split(" ", ignoreCase = false)
            val trimDay = trim[0]
            Timber.logMessage( "trimDate", trimDay)
            // Only the month part loses its dots; the day keeps the dot that the pattern puts
            // after it.
            val trimMonth = trim[1].replace(".", "")
            Timber.logMessage( "trimDateAfter", trimMonth + " " + trim[2])
            Timber.logMessage( "TimberOut", "getDateTimeSpell new  $trimDate")
            return trimDay + " " + trimMonth + " " + trim[2]
        } catch (e: Exception) {
            return e.toString()
        }
    }

    /**
     * Produces the same dd.MM.yyyy Berlin text as getDateTime, but passes the device locale to the
     * formatter explicitly.
     */
    fun getDateTimeFiguresOnly(timestamp: Long): String {
        var d = ""
        return try {
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "TimberOut", "getDateTimeSpell   " + sdf.format(netDate))
            Timber.logMessage( "TimberOut", "Locale.getDefault()   " + Locale.getDefault())
            val date = sdf.format(netDate)
            if (date.contains("..")) {
                Timber.logMessage( "TimberOut", "checkDotsWithDate.contains")
                d = date.replace("..", ".")
            } else
                d = sdf.format(netDate)

            Timber.logMessage( "TimberOut", "getDateTimeSpell new  $d")
            d
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Returns the abbreviated-month form without splitting, so a month abbreviation keeps its own
     * dot, for example "5. Sept. 2024" rather than "5. Sept 2024".
     */
    fun getDateTimeSpell(timestamp: Long): String {
        var d = ""
        return try {
            val sdf = SimpleDateFormat("d. MMM yyyy", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "TimberOut", "getDateTimeSpell   " + sdf.format(netDate))
            Timber.logMessage( "TimberOut", "Locale.getDefault()   " + Locale.getDefault())
            val date = sdf.format(netDate)
            if (date.contains("..")) {
                Timber.logMessage( "TimberOut", "checkDotsWithDate.contains")
                d = date.replace("..", ".")
            } else
                d = sdf.format(netDate)

            Timber.logMessage( "TimberOut", "getDateTimeSpell new  $d")
            d
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Takes seconds and returns milliseconds, moved back by Berlin's UTC offset at that instant.
     * For an instant in winter time (offset 3600 s), 1_700_000_000 gives 1_699_996_400_000.
     */
    fun getCorrectBerlinTimestamp(timestampFromServer: Long): Long {
        val berlinZone = ZoneId.of("Europe/Berlin")
        val utcInstant = Instant.ofEpochSecond(timestampFromServer)

        // Shift by Berlin's offset at that instant (DST-aware)
        val berlinTime = utcInstant.minusSeconds(berlinZone.rules.getOffset(utcInstant).totalSeconds.toLong())

        // Convert back to timestamp (milliseconds)
        return berlinTime.toEpochMilli()
    }

    /**
     * Returns the full weekday name in the device locale for the Berlin calendar day.
     */
    fun getOnlyDaySpell(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("EEEE", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            val netDate = Date(timestamp * 1000)
            Timber.logMessage(  "TimberOut", "getOnlyDaySpell   $netDate")
            sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Zero-padded 24-hour time in Berlin; seconds 0 give "01:00".
     */
    fun getOnly24HLeadingZeroTime(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            val netDate = Date(timestamp * 1000)
            Timber.logMessage(  "TimberOut", "getOnly24HTime   $netDate")
            sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Hour without padding, so the same input as in the zero-padded variant gives "1:00". Minutes
     * are still two digits.
     */
    fun getOnly24HTime(timestamp: Long): String {
        return try {
            val netDate = Date(timestamp * 1000)
            val sdf = SimpleDateFormat("H:mm", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            Timber.logMessage(  "TimberOut", "getOnly24HTime   $netDate")
            sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Keeps the calendar date of dateTimestamp in the device zone, replaces its hour and minute
     * with the given time, subtracts one hour, and reads the result as UTC milliseconds. On a
     * device in Berlin winter time, "14:30" becomes 13:30 UTC, which is 14:30 in Berlin. No
     * exception is caught here, so bad input propagates to the caller.
     */
    fun getDateCorrectEvent(dateTimestamp: Long, timeTimestamp: String): Long {
        var time = timeTimestamp
        // Pads a single-digit hour, so "9:30" becomes "09:30"; LocalTime.parse accepts only
        // two-digit hours. A string of five or more characters is left as is.
        if (time.length < 5) {
            time = "0$time"
        }
        val instant = Instant.ofEpochSecond(dateTimestamp)
        val tt = time
        // Input without a colon throws IndexOutOfBoundsException at result[1], and non-numeric
        // parts throw NumberFormatException.
        val result = time.split(":")
        val i1 = Integer.parseInt(result[0])
        val i2 = Integer.parseInt(result[1])
        // Validates the time string; throws if it is not a valid time
        val timeFromPicker = LocalTime.parse(tt)
        // Only hour and minute are replaced, so seconds and nanoseconds come from the local time
        // of dateTimestamp. A date at 10:00:45 keeps its :45.
        return LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
            .withHour(i1)
            .withMinute(i2)
            .minusHours(1)
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
    }

    /**
     * Gives the same H:mm Berlin output as getOnly24HTime.
     */
    fun getOnly24HTimeNew(timestamp: Long): String {
        return try {
            val tz = TimeZone.getTimeZone("Europe/Berlin")
            val sdf = SimpleDateFormat("H:mm", Locale.getDefault())
            sdf.timeZone = tz
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "getOnly24HTimeN", "$netDate")
            sdf.format(netDate)

        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * No zone is set on sdf, so the time is formatted in the device default zone.
     */
    fun getOnly24HTimeNoZone(timestamp: Long): String {
        return try {
            val tz = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat("H:mm", Locale.getDefault())
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "getOnly24HTimeN", "$netDate")
            sdf.format(netDate)

        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Takes the calendar date of dateTimestamp in UTC, attaches the time of day, and reads the
     * combined local date-time as Berlin time, returning epoch milliseconds. In winter, "9:00" on
     * UTC date D gives 08:00 UTC on D. Parse failures are logged and return 0.
     */
    fun getDateCorrectEventNoZone(dateTimestamp: Long, timeTimestamp: String): Long {
        return try {
            // Pads "9:00" to "09:00"; "9:5" becomes "09:5", which LocalTime.parse rejects, so the
            // result is 0.
            val cleanTimeString = if (timeTimestamp.length < 5) "0$timeTimestamp" else timeTimestamp
            val berlinZoneId = ZoneId.of("Europe/Berlin")

            val timeFromPicker: LocalTime = LocalTime.parse(cleanTimeString)
            // The date is taken in UTC, so an instant at 23:30 UTC keeps that UTC day even where
            // Berlin is already on the next day.
            val utcDate: LocalDate =
                Instant.ofEpochSecond(dateTimestamp).atZone(ZoneOffset.UTC).toLocalDate()

            val berlinDateTime: ZonedDateTime =
                utcDate.atTime(timeFromPicker).atZone(berlinZoneId)

            val cal = berlinDateTime.toInstant().toEpochMilli()
            Timber.logMessage("getDateCorrectEventNew", "Original timestamp: $dateTimestamp")
            Timber.logMessage("getDateCorrectEventNew", "UTC Date: $utcDate")
            Timber.logMessage("getDateCorrectEventNew", "Time: $timeFromPicker")
            Timber.logMessage("getDateCorrectEventNew", "Final timestamp: $cal")
            cal

        } catch (e: Exception) {
            Timber.logMessage("getDateCorrectEventNew", "Error: ${e.message}")
            0
        }
    }

    /**
     * Like getDateCorrectEventNoZone, but the calendar date is read in Berlin. An instant at 23:30
     * UTC in winter is 00:30 Berlin on the next day, so that next day is used. Errors are logged
     * and give 0.
     */
    fun getDateCorrectEventNew(dateTimestamp: Long, timeTimestamp: String): Long {
        return try {
            var tt = timeTimestamp
            if (tt.length < 5) {
                tt = "0$tt"
            }
            val tZone = ZoneId.of("Europe/Berlin")
            val instant = Instant.ofEpochSecond(dateTimestamp)
            // The Berlin date of the instant decides which day the time is attached to.
            val date = instant.atZone(tZone).toLocalDate()
            val timeResult = tt.split(":")
            val i1 = timeResult[0].toInt()
            val i2 = timeResult[1].toInt()
            // atZone resolves a local time that falls in the spring-forward gap by moving it later
            // by the length of the gap. In the autumn overlap it keeps the earlier offset.
            val returnTime = date.atTime(LocalTime.parse(tt)).atZone(tZone).toInstant()
                .toEpochMilli()
            returnTime
        } catch (e: Exception) {
            Timber.logMessage("getDateCorrectEventNew", "Error: ${e.message}")
            0
        }
    }


    /**
     * Formats date and time in the device default zone, since no zone is set on the formatter.
     */
    fun getDate24HTime(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
            val netDate = Date(timestamp * 1000)
            Timber.logMessage(  "TimberOut", "getOnly24HTime   $netDate")
            sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Formats today's Berlin date as MM/dd/yyyy and parses it back in the device zone, which gives
     * midnight of that date in seconds. It then returns true for any timestamp before that moment.
     */
    fun isYesterday(timestamp: Long): Boolean {
        val tz = TimeZone.getTimeZone("Europe/Berlin")
        val past = Date(timestamp * 1000)
        val yesterday: Calendar = Calendar.getInstance(tz)
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        simpleDateFormat.timeZone = tz
        val dateFormatted = simpleDateFormat.format(yesterday.time)
        // getStringToTimestampFormat returns a non-null value on both of its paths, so the !!
        // assertion does not throw here.
        val yDateTimestamp: Long = getStringToTimestampFormat(dateFormatted)!!
        val yesterdayDate = Date(yDateTimestamp * 1000)
        Timber.logMessage(  "TimberOut", "today only date   $yDateTimestamp")
        return past.before(yesterdayDate)
    }

    /**
     * java.time variant in the device zone with no catch, so an instant outside Instant's range
     * throws DateTimeException.
     */
    fun convertTimestampToDateTime(timestamp: Long): String {
        val instant = Instant.ofEpochSecond(timestamp)
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withZone(ZoneId.systemDefault())
        return formatter.format(instant)
    }

    /**
     * Full weekday plus dd.MM.yyyy for today in Berlin, uppercased with Locale.ROOT; an English
     * locale gives "MONDAY, " followed by the date.
     */
    fun todayDateWithDay(): String {
        val tz = TimeZone.getTimeZone("Europe/Berlin")
        val c = Calendar.getInstance(tz)
        val sdf = SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.getDefault())
        sdf.timeZone = tz
        return sdf.format(c.time).uppercase(Locale.ROOT)
    }

    /**
     * Subtracts a fixed 24 hours and asks whether that moment is today in the device zone. Across
     * a daylight-saving change the shift is not exactly one calendar day.
     */
    fun isTomorrow(d: Date): Boolean {
        return android.text.format.DateUtils.isToday(d.time - 24 * DateUtils.HOUR_IN_MILLIS)
    }

    /**
     * Two-digit day of month in Berlin; the formatter has no explicit locale.
     */
    fun getDatePrefix(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("dd")
            sdf.timeZone = TimeZone.getTimeZone("Europe/Berlin")
            val netDate = Date(timestamp * 1000)
            sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Abbreviated month in the device zone and locale, with all dots removed and the text
     * uppercased. "Sept." becomes "SEPT" and "Mar" becomes "MAR".
     */
    fun getMonthPrefix(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("MMM", Locale.getDefault())
            val netDate = Date(timestamp * 1000)
            var monthIn = sdf.format(netDate)
            var monthNew = ""
            if (monthIn.contains(".")) {
                Timber.logMessage( "TimberOut", "monthIn.contains")
                monthNew = monthIn.replace(".", "")
            } else
                monthNew = monthIn

            Timber.logMessage( "TimberOut", "monthIn.not contains  $monthIn")
            Timber.logMessage( "TimberOut", "monthIn.not new  $monthNew")
            // Kotlin's uppercase() uses invariant-locale rules, not the device locale.
            monthNew.uppercase()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * A timeTimestamp of 0 selects the date branch; otherwise the time value is used. Both
     * branches return the chosen seconds multiplied by 1000. Changing the Calendar's zone does not
     * change the instant it holds.
     */
    fun getCalendarStartDateTime(dateTimestamp: Long, timeTimestamp: Long): Long? {
        Timber.logMessage( "TimberOut", "dateTimestamp   " + dateTimestamp)
        Timber.logMessage( "TimberOut", "timeTimestamp   " + timeTimestamp)
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        try {
            if (timeTimestamp.toInt() == 0) {
                val sdfYear = SimpleDateFormat("yyyy")
                val sdfMonth = SimpleDateFormat("MM")
                val sdfDate = SimpleDateFormat("dd")
                val dateIn = Date(dateTimestamp * 1000)
                Timber.logMessage( "TimberOut", "dateIn   $dateIn")
                Timber.logMessage( "TimberOut", "sdfYear   " + sdfYear.format(dateIn))
                Timber.logMessage( "TimberOut", "sdfMonth   " + sdfMonth.format(dateIn))
                Timber.logMessage( "TimberOut", "sdfDate   " + sdfDate.format(dateIn))
                c.timeZone = TimeZone.getTimeZone("UTC")
                c.set(
                    sdfYear.format(dateIn).toInt(),
                    sdfMonth.format(dateIn).toInt(),
                    sdfDate.format(dateIn).toInt(),
                    0, 0, 0
                )
                // Assigning c.time replaces the fields set just before, so the returned millis
                // equal dateTimestamp * 1000.
                c.time = dateIn
                return c.timeInMillis
            } else {
                val timeIn = Date(timeTimestamp * 1000)
                c.time = timeIn
                c.timeZone = TimeZone.getTimeZone("UTC")
                val etEndTime = c.timeInMillis
                Timber.logMessage( "TimberOut", "timeIn   " + timeIn + etEndTime)
                return c.timeInMillis
            }
        } catch (e: Exception) {
            Timber.logMessage( "TimberOut", "e.toString() $e")
            return (e.toString()).toLong()
        }
    }

    /**
     * Same branch choice as getCalendarStartDateTime with a Berlin Calendar. The result is again
     * the chosen seconds times 1000, since a Calendar's zone only affects its field view.
     */
    fun getCalendarStartDateTimeWithOutUTC(dateTimestamp: Long, timeTimestamp: Long): Long? {
        Timber.logMessage( "TimberOut", "dateTimestamp   " + dateTimestamp)
        Timber.logMessage( "TimberOut", "timeTimestamp   " + timeTimestamp)
        val c = Calendar.getInstance()
        try {
            if (timeTimestamp.toInt() == 0) {
                val dateIn = Date(dateTimestamp * 1000)
                Timber.logMessage( "TimberOut", "dateIn   $dateIn")
                c.timeZone = TimeZone.getTimeZone("Europe/Berlin")
                c.time = dateIn
                return c.timeInMillis
            } else {
                val timeIn = Date(timeTimestamp * 1000)
                c.timeZone = TimeZone.getTimeZone("Europe/Berlin")
                c.time = timeIn
                val etEndTime = c.timeInMillis
                Timber.logMessage( "TimberOut", "timeIn   " + timeIn + etEndTime)
                return c.timeInMillis
            }
        } catch (e: Exception) {
            Timber.logMessage( "TimberOut", "e.toString() $e")
            return (e.toString()).toLong()
        }
    }

    /**
     * Adds one calendar day in the device zone, so across a daylight-saving change the result is
     * 23 or 25 hours later. With no such change, 0 gives 86_400_000.
     */
    fun getCalendarAddOneDay(dateTimestamp: Long): Long? {
        val c = Calendar.getInstance()
        try {
            val dateIn = Date(dateTimestamp * 1000)
            Timber.logMessage( "TimberOut", "dateIn   $dateIn")
            c.time = dateIn
            c.add(Calendar.DATE, 1)
            return c.timeInMillis
        } catch (e: Exception) {
            Timber.logMessage( "TimberOut", "e.toString() $e")
            return (e.toString()).toLong()
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device zone into seconds. On a UTC device, "1970-01-01
     * 00:01:00" gives 60. A ParseException returns 12.
     */
    fun getStringToTimestamp(dateString: String): Long? {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(dateString)
            val timestamp = date.time / 1000 //it needs to be divided by 1000 for getting timestamp in seconds
            Timber.logMessage( "TimberOut", "TimeStamp is $timestamp")
            return timestamp
        } catch (e: ParseException) {
            e.printStackTrace()
            return 12
        }

    }


    /**
     * Parses MM/dd/yyyy as local midnight in the device zone, returning seconds. On a UTC device,
     * "01/02/1970" gives 86400. It returns 12 on a ParseException. isYesterday uses this method.
     */
    fun getStringToTimestampFormat(dateString: String): Long? {
        try {
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val date = sdf.parse(dateString)
            val timestamp = date.time / 1000 //it needs to be divided by 1000 for getting timestamp in seconds
            Timber.logMessage( "TimberOut", "TimeStamp is $timestamp")
            return timestamp
        } catch (e: ParseException) {
            e.printStackTrace()
            return 12
        }

    }

    /**
     * Member extension, usable only where a HelperDate instance is in scope. It formats in the
     * device default zone because no zone is set.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    /**
     * Returns the current instant. The Berlin zone given to the Calendar does not change the Date,
     * so later formatting decides which zone is shown.
     */
    fun getCurrentDateTime(): Date {
        return Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin")).time
    }

    /**
     * Both dates are parsed as midnight in the device zone, and the difference is rounded to the
     * nearest whole day of 86_400_000 ms. With today as 2024-01-07, "2024-01-10" gives "3" and past dates
     * give negative values. A parse failure returns "".
     */
    fun getNumberOfDaysBetDate(dateString: String): String {
        // Today's date comes from the device-zone formatter in the toString extension, not from
        // Berlin.
        val today = getCurrentDateTime().toString("yyyy-MM-dd")
        try {
            val localTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)
            Timber.logMessage( "TimberOut", "dateString: $dateString")
            Timber.logMessage( "TimberOut", "today.toString:$today")
            val todayShort = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(today)

            // Rounding instead of truncating keeps the count whole when a daylight-saving change
            // makes a day 23 or 25 hours long; 23 h / 24 h = 0.958 rounds to 1.
            val daysBetween = Math.round((localTime.time - todayShort.time) / (1000.0 * 60 * 60 * 24))
            Timber.logMessage( "TimberOut", "localTime: $localTime")
            Timber.logMessage( "TimberOut", "localTime.time: ${localTime.time}")
            Timber.logMessage( "TimberOut", "todayShort: $todayShort")
            Timber.logMessage( "TimberOut", "todayShort.time: ${todayShort.time}")
            Timber.logMessage( "TimberOut", "todayTime $today")
            Timber.logMessage( "TimberOut", "daysBetween: $daysBetween")
            return daysBetween.toString()
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * The Calendar round trip leaves the instant unchanged, so the result is dateTimestamp * 1000.
     */
    fun getDateMilliSeconds(dateTimestamp: Long): Long? {
        val calendar = Calendar.getInstance()
        calendar.time = Date(dateTimestamp*1000)
        Timber.logMessage( "TimberOut", "getDateMilliSecondseee")
        return calendar.timeInMillis
    }

    /**
     * c is a Date, and c.time is its milliseconds. Dividing by 1000 drops the sub-second part.
     */
    fun todayDateDefaultTimestamp(): Long {
        val c = Calendar.getInstance().time
        val today = c.time / 1000
        Timber.logMessage( "TimberOut", "today  $today")
        return today
    }

    /**
     * Adds five years in the device calendar and returns seconds. Calendar.add moves 29 February
     * to 28 February when the target year has no leap day.
     */
    fun tillMaxDateTimestampDatePicker(): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 5)
        val nextYear = calendar.time.time / 1000
        Timber.logMessage( "TimberOut", "next year  $nextYear")
        return nextYear
    }


    /**
     * Maps the Berlin weekday to fixed two-letter labels that do not depend on the locale. Seconds
     * 0 fall on a Thursday and give "Do.".
     */
    fun getDayOfWeek(timestamp: Long): String {
        return try {
            val c = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"))
            val date = Date(timestamp * 1000)
            c.time = date
            val dayOfTheWeek: Int = c[Calendar.DAY_OF_WEEK]
            // Saturday is the only value left after the six listed branches, so it is handled by
            // else.
            when (dayOfTheWeek) {
                Calendar.SUNDAY -> {
                    "So."
                }
                Calendar.MONDAY -> {
                    "Mo."
                }
                Calendar.TUESDAY -> {
                    "Di."
                }
                Calendar.WEDNESDAY -> {
                    "Mi."
                }
                Calendar.THURSDAY -> {
                    "Do."
                }
                Calendar.FRIDAY -> {
                    "Fr."
                }
                else -> {
                    "Sa."
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Zero-padded day, abbreviated month with a literal dot after it, and year, in the device
     * zone.
     */
    fun getDateOnlyDatePicker(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("dd. MMM. yyyy", Locale.getDefault())
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "TimberOut", "Locale.getDefault()   " + Locale.getDefault())
            var date = sdf.format(netDate)
            // A month abbreviation that already ends in a dot, such as "Sept.", meets the
            // pattern's own dot and gives "Sept.."; the replace turns this into "Sept.".
            if (date.contains("..")) {
                Timber.logMessage( "TimberOut", "checkDotsWithDate.contains")
                date = date.replace("..", ".")
            }

            date
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Zero-padded 24-hour time in the device default zone.
     */
    fun getTimeOnly(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val netDate = Date(timestamp * 1000)
            Timber.logMessage( "TimberOut", "Locale.getDefault()   " + Locale.getDefault())
            sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Returns null if either point is missing. Otherwise it gets the distance in metres from
     * Location.distanceBetween and formats it with a decimal comma.
     */
    fun getDistanceBetween(latLon1: LatLng?, latLon2: LatLng?): String? {
        return if (latLon1 == null || latLon2 == null) {
            null
        } else {
            val result = FloatArray(1)
            Location.distanceBetween(
                latLon1.latitude,
                latLon1.longitude,
                latLon2.latitude,
                latLon2.longitude,
                result
            )
            Timber.logMessage( "TimberOut", "distance result[0]  " + result[0])
            // The test is strictly above 1000 m. 1534.6 m gives "1,53 km", and 999.96 m rounds to
            // "1000,0 m" because the unit is chosen before rounding.
            if (result[0] > 1000) {
                return (round(result[0].toDouble() * 0.001, 2).toString() + " km").replace(".", ",")
            } else
                return (round(result[0].toDouble(), 1).toString() + " m").replace(".", ",")
        }
    }

    /**
     * Raw metres as a Double, or null when either point is missing, for callers that compare or
     * sort distances.
     */
    fun getDistanceBetweenReDouble(latLon1: LatLng?, latLon2: LatLng?): Double? {
        return if (latLon1 == null || latLon2 == null) {
            null
        } else {
            val result = FloatArray(1)
            Location.distanceBetween(
                latLon1.latitude,
                latLon1.longitude,
                latLon2.latitude,
                latLon2.longitude,
                result
            )
            Timber.logMessage( "TimberOut", "distance result[0]  " + result[0])
            return result[0].toDouble()
        }
    }

    /**
     * Divides by the density factor densityDpi / 160 and rounds; 300 px at 480 dpi gives 100.
     */
    fun pixelsToDps(context: Context, pixels: Int): Int {
        val densityDpi: Int = context.resources.displayMetrics.densityDpi
        return Math.round((pixels / (densityDpi / 160f)))
    }

    /**
     * Rounds half up to the given number of decimals. With precision 2, 1.534 becomes 153.4, then
     * 153, then 1.53.
     */
    fun round(value: Double, precision: Int): Double {
        val scale = 10.0.pow(precision).toInt().toDouble()
        return Math.round(value * scale) / scale
    }

    /**
     * Collects decimals that contain a dot, with their sign. "48.137,11.575" gives ["48.137", "11.575"].
     * Whole numbers without a dot are skipped.
     */
    fun userLocationReturn(location: String): List<String> {
        val aDouble: MutableList<String> = ArrayList()
        // At least one digit must come before the dot: "12." matches whole, while ".5" and "7" do
        // not match.
        val pattern = Pattern.compile("-?\\d+\\.\\d*")
        val matcher =
            pattern.matcher(location)
        while (matcher.find()) {
            val match = matcher.group(0)
            Timber.logMessage( "TimberOut", match)
            aDouble.add(matcher.group(0))
        }
        return aDouble
    }

    /**
     * Multiplies by the display density and truncates toward zero; 10 dp at density 2.625 gives 26
     * px.
     */
    fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r = activity.resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dps.toFloat(),
            r.displayMetrics
        )
        return px.toInt()
    }

    /**
     * Builds identical color lists for item text and icons, with the given color for the checked
     * state and the parsed gray for the rest. The background is then set to white.
     */
    fun setNavMenuItemThemeColors(color: Int, navigation: BottomNavigationView) {

        val defaultGray = Color.parseColor(MainConfig().defaultGrayColor)
        val defaultGrayIcon = Color.parseColor(MainConfig().defaultGrayColor)
        // ColorStateList uses the first state set that matches. Checked is listed before enabled,
        // so a checked, enabled item gets color; moving state_enabled first would make every
        // enabled item gray.
        val colors = intArrayOf(color, defaultGray, defaultGray, defaultGray, defaultGray)

        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed)
        )

        // Menu item text color
        val myList = ColorStateList(states, colors)

        val iconColors = intArrayOf(color, defaultGrayIcon, defaultGrayIcon, defaultGrayIcon, defaultGrayIcon)
        val iconStates = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed)
        )

        // Menu item icon tint
        val iconList = ColorStateList(iconStates, iconColors)
        // Color.parseColor throws IllegalArgumentException if the configured gray string is not a
        // valid color.
        navigation.itemTextColor = myList
        navigation.itemIconTintList = iconList

        // Menu's background color
        navigation.setBackgroundColor(Color.WHITE)
    }

    /**
     * Returns a 32-character lowercase hex MD5 of the trimmed UTF-8 text, or "" if MD5 is
     * unavailable.
     */
    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest = MessageDigest.getInstance("MD5")
            // Trimming removes characters up to and including space from both ends, so " abc " and
            // "abc" hash the same.
            digest.update(s.trim { it <= ' ' }.toByteArray(charset("UTF-8")))
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns signed bytes into 0 to 255. Byte -1 gives "ff", and byte
                // 10 gives "a", which the loop pads to "0a".
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

    // The same for timestamps the models hold as Int (news datum, calendar dates and times)
    fun getDateTime(timestamp: Int): String = getDateTime(timestamp.toLong())
    /**
     * Widening to Long happens before the delegate multiplies by 1000, so seconds beyond about
     * 2_147_483 do not overflow Int arithmetic.
     */
    fun getDateTimeSpellFullMonthLeadingZero(timestamp: Int): String = getDateTimeSpellFullMonthLeadingZero(timestamp.toLong())
    fun getDateTimeFiguresOnly(timestamp: Int): String = getDateTimeFiguresOnly(timestamp.toLong())
    fun getOnlyDaySpell(timestamp: Int): String = getOnlyDaySpell(timestamp.toLong())
    fun getOnly24HLeadingZeroTime(timestamp: Int): String = getOnly24HLeadingZeroTime(timestamp.toLong())
    fun getOnly24HTime(timestamp: Int): String = getOnly24HTime(timestamp.toLong())
}
