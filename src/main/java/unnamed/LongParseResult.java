/*
 * Parses the leading run of ASCII digits in str between start and end. It returns the value and
 * the index just past the last digit, or null for an empty range, for no digits, or for a value
 * above Integer.MAX_VALUE.
 */
package unnamed;

public final class LongParseResult {
    public final long value;
    public final int endIndex;

    public LongParseResult(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    public static LongParseResult parseLong(String str, int start, int end) {
        if (start >= end) {
            return null;
        }
        long result = 0L;
        int index = start;
        while (index < end) {
            int digit = str.charAt(index);
            if (digit < '0' || digit > '9') {
                break;
            } else {
                // For "12a" with start 0 and end 3, the loop builds 1 then 12, stops at 'a', and
                // returns value 12 with endIndex 2.
                result = (result * 10L) + (digit - '0');
                // Checking after every digit keeps the long far from overflow, since the largest
                // value ever computed is 2147483647 times 10 plus 9.
                if (result > 2147483647L) {
                    return null;
                }
                index += 1;
            }
        }
        if (index == start) {
            return null;
        }
        return new LongParseResult(result, index);
    }
}
