/*
 * Walks a character sequence backward and reports the bidirectional character type of the code
 * point just before a cursor. The caller sets position, which starts at 0 and so must be raised
 * before the first call, then calls previousDirectionality repeatedly. Each call reads the char
 * before position, moves position back by one or two chars, and answers from a precomputed table
 * for chars below U+0700, falling back to Character.getDirectionality otherwise.
 */
package unnamed;

public final class BidiScanner
{
    public static final byte[] DIRECTIONALITY_TABLE;
    public final CharSequence text;
    public final int length;
    public char lastChar;
    public int position;

    static
    {
        // Caches Character.getDirectionality for the first 1792 chars, so the common case in
        // previousDirectionality is an array read instead of a lookup.
        DIRECTIONALITY_TABLE = new byte[1792];

        for (int i = 0; i < 1792; ++i)
        {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public BidiScanner(final CharSequence charSequence)
    {
        this.text = charSequence;
        this.length = this.text.length();
    }

    public final byte previousDirectionality()
    {
        // Requires position > 0; at 0, charAt(-1) throws. lastChar keeps the raw char, even when
        // it is only the low half of a surrogate pair.
        this.lastChar = this.text.charAt(this.position - 1);
        byte directionality;
        if (Character.isLowSurrogate(this.lastChar))
        {
            // A low surrogate may end a pair: codePointBefore joins it with a preceding high
            // surrogate, so position drops by 2 for a full pair, or by 1 if the surrogate stands
            // alone.
            final int codePoint = Character.codePointBefore(this.text, this.position);
            this.position -= Character.charCount(codePoint);
            directionality = Character.getDirectionality(codePoint);
        }
        else
        {
            --this.position;
            final char lastChar = this.lastChar;
            directionality = ((lastChar < '\u0700') ? BidiScanner.DIRECTIONALITY_TABLE[lastChar] : Character.getDirectionality(lastChar));
        }
        return directionality;
    }
}
