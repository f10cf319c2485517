/*
 * Three yes-or-no checks that an implementer answers for a given ItemKey.
 */
package unnamed;

public interface ItemMatcher {
    boolean accepts(ItemKey mRef);

    boolean supports(ItemKey mRef);

    boolean allows(ItemKey mRef);
}
