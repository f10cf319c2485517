/*
 * Circular doubly linked list node: a new node links to itself both ways and holds a value, with
 * items starting null.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode {
    public ArrayList items;
    public final Object value;
    public LinkedNode prev;
    public LinkedNode next;

    public LinkedNode(Object obj) {
        this.next = this;
        this.prev = this;
        this.value = obj;
    }
}
