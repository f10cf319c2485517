/*
 * Adds Unicode direction marks and embeddings around text so it displays correctly inside an LTR
 * or RTL context. Two static scanners judge a string's direction at its start and at its end by
 * walking a BidiScanner over it and tracking embedding depth. unicodeWrap combines their answers
 * with a heuristic's overall judgment to choose a leading mark, an optional embedding and a
 * trailing mark. Directions are coded -1 for LTR, 1 for RTL and 0 for unknown.
 */
package unnamed;

import android.text.SpannableStringBuilder;

/**
 * Wraps text with Unicode directionality marks and embeddings so that it displays correctly
 * inside a context of the given directionality.
 */
public final class BidiFormatter {

    /**
     * Value 2 sets the flag bit unicodeWrap tests, so both default formatters add a leading mark
     * as well as the trailing one.
     */
    private static final int DEFAULT_FLAGS = 2;

    /**
     * Unicode "Left-To-Right Mark" (LRM) character.
     */
    public static final String LRM_STRING = Character.toString('\u200E');
    /**
     * Unicode "Right-To-Left Mark" (RLM) character.
     */
    public static final String RLM_STRING = Character.toString('\u200F');

    /**
     * Shared instances for each context; all fields are final, so one instance serves every
     * caller.
     */
    public static final BidiFormatter DEFAULT_LTR = new BidiFormatter(false, DEFAULT_FLAGS, DirectionHeuristics.DEFAULT);
    public static final BidiFormatter DEFAULT_RTL = new BidiFormatter(true, DEFAULT_FLAGS, DirectionHeuristics.DEFAULT);

    public final boolean isRtlContext;
    public final int flags;
    /**
     * Kept for callers; unicodeWrap takes its own heuristic argument and does not read this field.
     */
    public final MigrationResult heuristic;

    private static final int DIR_LTR = -1;
    private static final int DIR_RTL = +1;
    private static final int DIR_UNKNOWN = 0;

    public BidiFormatter(boolean isRtlContext, int flags, MigrationResult heuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    /**
     * Returns the direction the text starts with: that of the first strong character outside any
     * embedding, or else that of the embedding holding the first non-neutral character.
     *
     * @param str The string to check.
     * @return {@code -1} for LTR, {@code 1} for RTL, {@code 0} if unknown.
     */
    public static int getEntryDirection(CharSequence str) {
        // A new scanner on each call, so calls share no position state.
        BidiScanner bidiScanner = new BidiScanner(str);

        bidiScanner.position = 0;

        int embeddingLevel = 0;
        int embeddingLevelDir = DIR_UNKNOWN;
        int firstNonEmptyEmbeddingLevel = 0;
        // Stops at the first non-neutral character inside an embedding, recording its depth, or at
        // the end; a strong character at depth 0 returns at once.
        while ((bidiScanner.position < bidiScanner.length) && (firstNonEmptyEmbeddingLevel == 0)) {
            CharSequence text = bidiScanner.text;
            byte directionality;
            // lastChar is set here because the else branch reads it; a surrogate pair advances two
            // chars and is classified as one code point.
            if (Character.isHighSurrogate(bidiScanner.lastChar = text.charAt(bidiScanner.position))) {
                int codePoint = Character.codePointAt(text, bidiScanner.position);
                bidiScanner.position += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                bidiScanner.position++;
                char lastChar = bidiScanner.lastChar;
                // Characters below U+0700 are looked up in the scanner's table.
                if (lastChar < '\u0700') {
                    directionality = BidiScanner.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            switch (directionality) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (embeddingLevel == 0) {
                        return DIR_LTR;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;

                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return DIR_RTL;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;

                // Boundary neutrals never count as content, at any depth.
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;

                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    // Each embedding or override raises the depth and records its direction; a PDF
                    // lowers the depth and clears the direction, because the enclosing one can
                    // only be found by looking back.
                    embeddingLevel++;
                    embeddingLevelDir = DIR_LTR;
                    break;

                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    embeddingLevel++;
                    embeddingLevelDir = DIR_RTL;
                    break;

                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel--;
                    embeddingLevelDir = DIR_UNKNOWN;
                    break;

                default:
                    // Digits, spaces and other classes end the scan only inside an embedding; at
                    // depth 0 they store 0 and scanning goes on.
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
            }
        }

        // Only neutrals at depth 0 were found, or the string was empty.
        if (firstNonEmptyEmbeddingLevel == 0) return DIR_UNKNOWN;

        // No PDF followed the last opener, so that opener encloses the character found: RLE
        // followed by 'a' returns 1 even though 'a' is LTR.
        if (embeddingLevelDir != DIR_UNKNOWN) return embeddingLevelDir;

        // Look backwards for the embedding that opened the first non-empty level.
        while (bidiScanner.position > 0) {
            // Walking back, a PDF re-enters a deeper level and an opener at the recorded depth
            // decides. For LRE, RLE, PDF, 'x', the character 'x' is found at depth 1, so the walk
            // passes the PDF (depth 2), skips the RLE (depth 1) and returns -1 at the LRE.
            switch (bidiScanner.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) return DIR_LTR;
                    embeddingLevel--;
                    break;

                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) return DIR_RTL;
                    embeddingLevel--;
                    break;

                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;

                default:
                    break;
            }
        }
        return DIR_UNKNOWN;
    }

    /**
     * Returns the direction the text ends with: that of the last strong character outside any
     * embedding, or else that of the embedding holding the last non-neutral character.
     *
     * @param str The string to check.
     * @return {@code -1} for LTR, {@code 1} for RTL, {@code 0} if unknown.
     */
    public static int getExitDirection(CharSequence str) {
        BidiScanner bidiScanner = new BidiScanner(str);

        // Starts past the last char and walks back, so the first strong character met at depth 0
        // is the text's last one.
        bidiScanner.position = bidiScanner.length;

        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;
        // Walking backwards, the depth rises at a PDF and falls at an opener;
        // lastNonEmptyEmbeddingLevel records the depth of the last non-neutral character and is
        // set only once.
        while (bidiScanner.position > 0) {
            switch (bidiScanner.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (embeddingLevel == 0) {
                        return DIR_LTR;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    // The opener of the embedding holding that character decides. For 'a', RLE,
                    // 'b', PDF, the walk sees the PDF (depth 1), records 'b' at 1, then returns 1
                    // at the RLE without reaching 'a'. An opener at depth 0 with nothing recorded
                    // also matches, so text ending in an unclosed LRE returns -1.
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return DIR_LTR;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return DIR_RTL;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return DIR_RTL;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                // Neutrals never stop this walk; at depth 0 they record 0, which leaves the slot
                // open.
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
            }
        }

        // Only neutrals at depth 0, or an empty string.
        return DIR_UNKNOWN;
    }

    /**
     * Formats a string of unknown directionality for use in the context directionality,
     * so an opposite-directionality string is neither garbled nor garbles what follows it.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str, MigrationResult heuristic) {
        // Null input gives null, not an empty builder.
        if (str == null) return null;
        // The caller's heuristic judges the direction of the whole string.
        final boolean isRtl = heuristic.isRtl(str, str.length());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Flag bit 2 adds a mark before the text as well.
        if ((flags & 2) != 0) {
            // textIsRtl re-judges the string with the fixed RTL or LTR heuristic that matches
            // isRtl. The mark is LRM in an LTR context when the text is or starts RTL, RLM in an
            // RTL context when it is or starts LTR, and nothing otherwise.
            boolean textIsRtl = (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(str, str.length());
            ssb.append(!isRtlContext && (textIsRtl || getEntryDirection(str) == DIR_RTL) ? LRM_STRING
                    : isRtlContext && (!textIsRtl || getEntryDirection(str) == DIR_LTR) ? RLM_STRING : "");
        }
        // Text whose direction differs from the context is enclosed in U+202B (RLE) for RTL or
        // U+202A (LRE) for LTR, closed by U+202C (PDF); text in the context's direction is
        // appended unchanged.
        if (isRtl != isRtlContext) {
            ssb.append(isRtl ? '\u202B' : '\u202A');
            ssb.append(str);
            ssb.append('\u202C');
        } else {
            ssb.append(str);
        }
        // The trailing mark follows the same rule but uses the exit direction, so the text that
        // follows is not pulled into the wrapped text's direction.
        boolean textIsRtl = (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(str, str.length());
        String mark = "";
        // If the heuristic judges a Hebrew word RTL, an LTR formatter with default flags gives
        // LRM, RLE, the word, PDF, LRM, because both the entry and the exit direction are 1.
        if (!isRtlContext && (textIsRtl || getExitDirection(str) == DIR_RTL)) {
            mark = LRM_STRING;
        } else if (isRtlContext && (!textIsRtl || getExitDirection(str) == DIR_LTR)) {
            mark = RLM_STRING;
        }
        ssb.append(mark);
        return ssb;
    }
}
