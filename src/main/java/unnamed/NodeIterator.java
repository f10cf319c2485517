/*
 * Walks a LinkedNodeList from its head through next links, returning each ListNode. When told that
 * the current node was removed, it steps back to that node's predecessor, so the next call follows
 * the predecessor's next link. If no predecessor exists, the walk restarts at the head.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeRemovalListener
        implements Iterator {
    public final LinkedNodeList list;
    public ListNode currentNode;
    public boolean isFirst;

    public NodeIterator(LinkedNodeList list) {
        this.list = list;
        isFirst = true;
    }

    @Override
    public final void onNodeRemoved(ListNode node) {
        if (node == currentNode) {
            currentNode = this.currentNode.previous;
            // With no predecessor, isFirst turns back on, so the next call returns list.head.
            isFirst = currentNode == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (isFirst)
            return list.head != null;
        // After the first step, hasNext is true only while the current node has a successor.
        return currentNode != null && currentNode.next != null;
    }

    @Override
    public final Object next() {
        if (isFirst) {
            isFirst = false;
            currentNode = list.head;
        } else
        currentNode = currentNode != null ? currentNode.next : null;
        return currentNode;
    }
}
