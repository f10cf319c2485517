package unnamed;

public final class SplitRangeToString extends LambdaBase implements Function1 {

    final CharSequence text;

    public SplitRangeToString(CharSequence charSequence) {
        super(1);
        this.text = charSequence;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((MatchRange) o);
    }

    // Returns the part of the text covered by the inclusive range.
    public final String invoke(MatchRange matchRange) {
        MatchRange it = matchRange;
        // For example, first 2 and last 4 on "abcdefg" give "cde"; subSequence's end is exclusive,
        // hence the +1.
        return this.text.subSequence(it.first, it.last + 1).toString();
    }
}
