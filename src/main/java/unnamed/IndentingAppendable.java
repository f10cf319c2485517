/*
 * Wraps another Appendable and writes two spaces before the first character of every line,
 * including the very first. All input goes through append(char), and null sequences are appended
 * as empty text.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
  public final Appendable delegate;
  public boolean atLineStart = true;

  public IndentingAppendable(Appendable delegate) {
    this.delegate = delegate;
  }

  @Override public final Appendable append(char c) throws IOException {
    if (atLineStart) {
      atLineStart = false;
      delegate.append("  ");
    }
    // Example: "a\nb" writes "  a\n  b"; a trailing newline defers the indent until the next
    // character.
    atLineStart = c == '\n';
    delegate.append(c);
    return this;
  }

  @Override public final Appendable append(CharSequence csq) throws IOException {
    if (csq == null) csq = "";
    return append(csq, 0, csq.length());
  }

  @Override public final Appendable append(CharSequence csq, int start, int end) throws IOException {
    if (csq == null) csq = "";
    for (int i = start; i < end; i++) {
      append(csq.charAt(i));
    }
    return this;
  }
}
