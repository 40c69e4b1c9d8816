/*
 * Converts positive numbers to Roman numerals built greedily from the RomanNumeral constants,
 * parses Roman numerals back with the subtractive rule, and writes numbers as letter sequences
 * that count A to Z, then AA, AB and so on.
 */
package com.controllers.common;

import strings.StringDecoder;

/**
 * Converts numbers to roman numerals or latin letter sequences and roman numerals back to numbers
 */
public class RomanNumeralConverter {

    public final String convertIntToUpperRoman(long number) {
        if (number <= 0) throw new IllegalArgumentException();
        final StringBuilder sb = new StringBuilder();
        final RomanNumeral[] values = RomanNumeral.values();
        // Walking the constants from last to first expects them in ascending value order, so each
        // step takes the largest value still fitting.
        for (int i = values.length - 1; i >= 0; i--) {
            while (number >= values[i].value) {
                sb.append(values[i]);
                number -= values[i].value;
            }
        }
        return sb.toString();
    }

    public final String convertIntToLowerRoman(long number) {
        return convertIntToUpperRoman(number).toLowerCase();
    }

    private int romanValue(char c) {
        switch (c) {
            case 'M':
                return 1000;
            case 'D':
                return 500;
            case 'C':
                return 100;
            case 'L':
                return 50;
            case 'X':
                return 10;
            case 'V':
                return 5;
            case 'I':
                return 1;
        }
        return 0;
    }

    public final int convertRomanToInt(String s) {
        int number = 0;
        s = s.toUpperCase();
        // A letter smaller than the one after it is subtracted: "XIV" gives +10, -1, then +5 for
        // the last letter, 14. Letters outside MDCLXVI count as 0, and an empty string fails at
        // the last-letter lookup.
        for (int x = 0; x < s.length() - 1; x++) {
            if (romanValue(s.charAt(x)) < romanValue(s.charAt(x + 1)))
                number -= romanValue(s.charAt(x));
            else
                number += romanValue(s.charAt(x));
        }
        number += romanValue(s.charAt(s.length() - 1));
        return number;
    }

    public final String convertIntToUpperLatin(int num) {
        return append(num, 'A');
    }

    public final String convertIntToLowerLatin(int num) {
        return append(num, 'a');
    }

    private String append(int num, char a) {
        if (num < 1)
            throw new IllegalArgumentException(StringDecoder.I(17850) + num);
        // determine number of digits, minus 1
        int size = 1;
        int range = 1;

        // size ends as the first number with the final letter count, range as 26 to that count
        // minus one: 27 gives range 26, size 27, code 0, so "AA"; 26 stays at range 1 and yields
        // "Z".
        while ((range * 26) + size <= num) {
            range *= 26;
            size += range;
        }

        int code = num - size;
        StringBuilder sb = new StringBuilder();
        while (range != 0) {
            int digit = code / range;
            sb.append((char) (a + digit));
            code -= digit * range;
            range /= 26;
        }
        return sb.toString();
    }
}
