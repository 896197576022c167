/*
 * Matches a text range against a state entry and exposes a value.
 */
package unnamed;

public interface TextMatcher {
    boolean matchAt(CharSequence text, int start, int end, MetaEntry state);

    Object getValue();
}
