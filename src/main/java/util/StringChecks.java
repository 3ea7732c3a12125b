/*
 * Null-aware string helpers: one maps empty strings to null, the other flags null or blank
 * strings.
 */
package util;

import android.text.TextUtils;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class StringChecks {
    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    public static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    @EnsuresNonNullIf(expression = "#1", result = false)
    public static boolean isEmptyOrWhitespace(String s) {
        // trim drops characters up to the space code, so "\t\n" counts as blank.
        return s == null || s.trim().isEmpty();
    }
}
