/*
 * Numerals are built greedily from the largest value down; the subtractive pairs in the tables
 * make 4 and 9 come out as IV and IX.
 */
package unnamed;

/**
 * Roman numerals for numbered bullets: 4 gives "IV" or "iv".
 */
public class RomanNumerals {
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    public static String toUpperRoman(int number) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < VALUES.length; i++) {
            // Example 1994: M leaves 994, CM leaves 94, XC leaves 4, IV leaves 0, giving MCMXCIV;
            // zero or negative input gives an empty string.
            while (number >= VALUES[i]) {
                number -= VALUES[i];
                builder.append(SYMBOLS[i]);
            }
        }
        return builder.toString();
    }

    public static String toLowerRoman(int number) {
        return toUpperRoman(number).toLowerCase();
    }
}
