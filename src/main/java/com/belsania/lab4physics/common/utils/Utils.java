package com.belsania.lab4physics.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.belsania.lab4physics.common.bussines.Lab4BC;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class Utils {

    private static final String TAG = "Utils";

    /** Minimum length of a password. */
    public static final int PASSWORD_MIN_LENGTH = 6;

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}$");

    /** Names given by the user to saved files: letters, digits, spaces, '_' and '-'. */
    private static final Pattern NAME_FILE_PATTERN = Pattern.compile("^[\\p{L}\\p{N}_\\- ]+$");

    private static final Random RANDOM = new Random();

    /**
     * Rounds a value half-up to the given number of decimals.
     */
    public static double round(double value, int places) {
        // NaN and the infinities are returned as they are, because BigDecimal cannot represent
        // them.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // A negative number of places is treated as 0.
        if (places < 0) {
            places = 0;
        }
        // Going through Double.toString rounds the shortest decimal text. So 2.675 at 2 places
        // gives 2.68, whereas new BigDecimal(2.675) would see 2.67499… and give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * @param milliSeconds a time in ms
     * @return the same time in seconds
     */
    public static float convertMilliSeconds(double milliSeconds) {
        // For example, 1500 ms gives 1.5f. Narrowing to float loses precision on large values.
        return (float) (milliSeconds / 1000d);
    }

    /**
     * Checks a name typed by the user for a file (without extension).
     */
    public static boolean validateInputRegularExpression(String input) {
        // The trim check rejects names made only of spaces. The pattern is matched on the
        // untrimmed text, so leading and trailing spaces are accepted.
        return input != null && !input.trim().isEmpty() && NAME_FILE_PATTERN.matcher(input).matches();
    }

    /**
     * @return the prefix followed by the current date and time and a random number, to build unique file names
     */
    public static String randomNameFile(String prefix) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The result has the form prefix_yyyyMMdd_HHmmss_N, with N in 0..9999. Two calls in the
        // same second can still collide. A null prefix makes the name start with "_".
        return (prefix == null ? "" : prefix) + "_" + date + "_" + RANDOM.nextInt(10000);
    }

    public static boolean validateEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    public static boolean validationPassword(String password) {
        // Passwords made only of spaces are rejected. The length is counted on the untrimmed text.
        return password != null && !password.trim().isEmpty() && password.length() >= PASSWORD_MIN_LENGTH;
    }

    /**
     * Opens a file with the app the user picks for its mime type. The file is shared through the app's
     * FileProvider (authority "&lt;package&gt;.fileprovider").
     */
    public static void openWithApp(Context context, File file, String mimeType) {
        if (context == null || file == null) {
            return;
        }
        try {
            // The authority must match the FileProvider declared for the app, and the file must
            // lie under one of its configured paths. Otherwise getUriForFile throws
            // IllegalArgumentException, which is caught below.
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            // Without this grant, the receiving app cannot read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an Activity requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Log.e(TAG, "Unable to open " + file.getAbsolutePath(), e);
        }
    }

    /**
     * Writes an image coded in base64 to the cache directory of the app.
     *
     * @param base64 the image in base64, or the path of a file already saved
     * @return the image file, or null when the text is neither
     */
    public static File saveBase64ToImageCache(String base64) {
        return saveBase64ToImageDirectory(base64, Lab4BC.getInstance().getCacheDirectory());
    }

    /**
     * Writes an image coded in base64 to a directory. The file is named after the SHA-1 of the text, so the
     * same image is written once.
     *
     * @param base64    the image in base64 (a "data:...;base64," prefix is allowed), or the path of a file
     *                  already saved
     * @param directory where to write it
     * @return the image file, or null when the text is neither
     */
    public static File saveBase64ToImageDirectory(String base64, File directory) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        // The text is first tried as a path, so an image that is already saved is returned
        // unchanged.
        File existing = new File(base64);
        if (existing.exists()) {
            return existing;
        }
        String data = base64;
        int comma = data.indexOf(',');
        // The prefix is stripped only when the text starts with "data:" and has a comma after it.
        if (data.startsWith("data:") && comma > 0) {
            data = data.substring(comma + 1);
        }
        byte[] bytes;
        try {
            // Base64.decode throws IllegalArgumentException on bad input.
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Not an image in base64", e);
            return null;
        }
        if (!directory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();
        }
        // The name is the SHA-1 of the stripped data, so the same image with or without a "data:"
        // prefix maps to the same file.
        File file = new File(directory,
                StringUtils.getStringMessageDigest(data, StringUtils.SHA1).concat(".png"));
        // A file with this name and the decoded length is reused without being rewritten.
        if (file.exists() && file.length() == bytes.length) {
            return file;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Unable to write " + file.getAbsolutePath(), e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
        return file;
    }
}
