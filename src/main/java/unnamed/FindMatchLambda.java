/*
 * Defers a Regex.find call: the regex, input and start index are captured at construction, and the
 * search runs on each invoke().
 */
package unnamed;

public final class FindMatchLambda extends AbstractLambda implements Action {
    final Regex regex;
    final CharSequence input;
    final int startIndex;

    public FindMatchLambda(Regex regex, CharSequence charSequence, int startIndex) {
        super(0);
        this.regex = regex;
        this.input = charSequence;
        this.startIndex = startIndex;
    }

    @Override
    public final MatchResult invoke() {
        return regex.find(this.input, this.startIndex);
    }
}
