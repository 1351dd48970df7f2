package com.cyvofen.liveclass.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Assorted helpers: calendar-day arithmetic in the device time zone, activity starts, hashing,
 * UTF-8 file reads and writes, input checks and device information.
 */
public final class CommonUtil {

    /**
     * Every hash and file read or write here uses this, so text bytes never depend on the
     * platform's default charset.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    private CommonUtil() {
    }

    // ---------------------------------------------------------------- days

    public static long startOfDayMillis(long timeMillis) {
        // Midnight of the day holding timeMillis, in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The last millisecond of the day holding timeMillis.
     */
    public static long endOfDayMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDayMillis(timeMillis));
        // Adding a calendar day rather than 24 hours keeps the end right on 23- and 25-hour
        // daylight-saving days.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Calendar days from fromMillis to toMillis: 0 on the same day, positive when toMillis is on a
     * later day, negative when on an earlier one.
     */
    public static int daysBetween(long fromMillis, long toMillis) {
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(startOfDayMillis(fromMillis));
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(startOfDayMillis(toMillis));
        // Counting with the zone offsets keeps a 23- or 25-hour daylight-saving day at one day.
        long fromLocal = from.getTimeInMillis() + from.get(Calendar.ZONE_OFFSET) + from.get(Calendar.DST_OFFSET);
        long toLocal = to.getTimeInMillis() + to.get(Calendar.ZONE_OFFSET) + to.get(Calendar.DST_OFFSET);
        // The local difference is a whole number of days, e.g. midnights on March 1 and March 3
        // are 172,800,000 ms apart and give 2; rounding absorbs any leftover.
        return (int) Math.round((toLocal - fromLocal) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * toMillis saturates at Long.MAX_VALUE instead of overflowing for very large values.
     */
    public static int daysBetweenWithUnits(long from, TimeUnit fromUnit, long to, TimeUnit toUnit) {
        return daysBetween(fromUnit.toMillis(from), toUnit.toMillis(to));
    }

    /**
     * Year, month (1 to 12) and day of month of timeMillis.
     */
    public static int[] getDateParts(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar.MONTH is zero-based, hence the +1.
        return new int[] {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * Date and time in Beijing time, e.g. "3月5日 19:30".
     */
    public static String formatDate(long timeMillis) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe. The
        // fixed GMT+08:00 zone means the text ignores the device's zone, unlike the day helpers
        // above.
        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date(timeMillis));
    }

    /**
     * Size with one decimal in the largest fitting unit, e.g. 1536 gives "1.5KB".
     */
    public static String formatFileSize(long bytes) {
        // Below 1024 bytes the count is shown whole, e.g. 512 gives "512B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Stops at TB, so 2048 TB shows as "2048.0TB" instead of running past the unit list.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot on every device locale.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    // ---------------------------------------------------------------- activities

    /**
     * Starts the intent; a context that is not an Activity starts it in a new task.
     */
    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            LogHelper.error("CommonUtil", "Cannot start activity with context %s, intent %s", context, intent);
            return;
        }
        // Starting from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws on Android.
        // The flag is added to the caller's own intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.error("CommonUtil", "No activity for intent %s", intent, e);
        }
    }

    public static void launchActivity(Context context, Intent intent) {
        startActivity(context, intent);
    }

    /**
     * With forResult and an Activity context the intent is started for a result with requestCode;
     * otherwise it is started as startActivity does.
     */
    public static void startActivityWithRequestCode(Context context, Intent intent, boolean forResult, int requestCode) {
        // A null intent or a non-Activity context falls through to startActivity, which logs the
        // null or starts the intent in a new task without a result.
        if (forResult && context instanceof Activity && intent != null) {
            try {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                LogHelper.error("CommonUtil", "No activity for intent %s", intent, e);
            }
            return;
        }
        startActivity(context, intent);
    }

    // ---------------------------------------------------------------- hashing and files

    /**
     * Lower-case hex MD5 of the UTF-8 text, or null for null text.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Hashing the UTF-8 bytes keeps the result independent of the device's default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0 to 255, so each prints as exactly
                // two digits, e.g. -1 gives "ff".
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            LogHelper.error("CommonUtil", "MD5 algorithm not found", e);
            return null;
        }
    }

    /**
     * Whole file as UTF-8 text, or null when it is missing or cannot be read.
     */
    public static String readFileUtf8(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // The buffer is sized from the length at this moment; a file that grows meanwhile is
            // cut at that size, one that shrinks ends at the break.
            byte[] data = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < data.length) {
                int count = in.read(data, read, data.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            // Only the bytes actually read are decoded, so an early end adds no trailing NUL
            // characters.
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            LogHelper.error("CommonUtil", "Error reading file %s", path, e);
            return null;
        } finally {
            FileUtil.closeQuietly(in);
        }
    }

    /**
     * Replaces the file's content with the UTF-8 text; false when it cannot be written.
     */
    public static boolean writeFileUtf8(String content, String path) {
        // Null content is refused; an empty string still truncates the file to zero bytes.
        if (content == null || TextUtils.isEmpty(path)) {
            return false;
        }
        OutputStream out = null;
        try {
            // Truncates an existing file and creates a missing one, but not missing parent
            // directories.
            out = new FileOutputStream(path);
            out.write(content.getBytes(UTF_8));
            return true;
        } catch (IOException e) {
            LogHelper.error("CommonUtil", "Error writing file %s", path, e);
            return false;
        } finally {
            FileUtil.closeQuietly(out);
        }
    }

    // ---------------------------------------------------------------- input checks

    public static boolean isValidPhoneNumber(String number) {
        // Surrounding whitespace is ignored, so " 12345678901 " passes; inner spaces or a country
        // prefix do not.
        return number != null && PHONE_NUMBER.matcher(number.trim()).matches();
    }

    public static boolean isValidEmail(String email) {
        // Trimmed first as well; the check is Android's built-in address pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    // ---------------------------------------------------------------- device

    /**
     * The Android id, or "" while WifiMacSpoofer is on (the user has not accepted the legal terms
     * yet) or when it is unavailable.
     */
    public static String getDeviceId(Context context) {
        if (WifiMacSpoofer.isEnabled() || context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Mobile country and network code of the registered network, e.g. {460, 1} for "46001"; {0, 0}
     * when there is none.
     */
    public static int[] getMobileNetworkCode(Context context) {
        int[] result = {0, 0};
        TelephonyManager manager = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        // More than three characters are needed so substring(3) is not empty; shorter strings
        // leave {0, 0}.
        if (operator != null && operator.length() > 3) {
            try {
                result[0] = Integer.parseInt(operator.substring(0, 3));
                result[1] = Integer.parseInt(operator.substring(3));
            } catch (NumberFormatException e) {
                LogHelper.warn("CommonUtil", "Invalid network operator %s", operator);
            }
        }
        return result;
    }
}
