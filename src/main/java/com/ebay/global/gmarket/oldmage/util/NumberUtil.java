package com.ebay.global.gmarket.oldmage.util;

/**
 * Number parsing that never throws.
 */
public class NumberUtil {

    /**
     * @return the number the text starts with (its leading digits), 0 when there is none
     */
    public static long parseNumber(String text) {
        long number = 0;
        if (text == null) {
            return number;
        }
        String trimmed = text.trim();
        for (int i = 0; i < trimmed.length() && Character.isDigit(trimmed.charAt(i)); i++) {
            // Example: " 42kg" gives 42 and "-5" gives 0. A very long run of digits wraps past
            // Long.MAX_VALUE.
            number = number * 10 + (trimmed.charAt(i) - '0');
        }
        return number;
    }
}
