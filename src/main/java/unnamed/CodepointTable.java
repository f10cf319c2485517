/*
 * Reads one entry of a binary table held in a ByteBuffer: prepareCursor finds element index of the
 * vector in the root's field slot 6, then the getters and toString read the entry's inline id and
 * its int codepoint vector relative to that position.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    public final AppStateManager table;
    public final int index;
    /**
     * One cursor per thread, shared by all instances; each prepareCursor call repositions it, so a
     * view returned earlier on the same thread moves too.
     */
    public static final ThreadLocal threadLocal = new ThreadLocal();
    public volatile int version;

    public CodepointTable(AppStateManager table, int index) {
        this.version = 0;
        this.table = table;
        this.index = index;
    }

    public final int getCodepoint(int index) {
        TableView me = this.prepareCursor();
        // Zero means slot 16 is absent, giving 0. Example: position 100, offset 8, stored int 20:
        // vector at 128, element 2 at 140.
        int offset = me.fieldOffset(16);
        // follows the indirect offset to the codepoint vector, then skips its length prefix
        int vectorOffset = me.position + offset;
        return offset != 0 ? ((ByteBuffer)me.buffer).getInt(index * 4 + (((ByteBuffer)me.buffer).getInt(vectorOffset) + vectorOffset + 4)) : 0;
    }

    public final int getCodepointCount() {
        TableView me = this.prepareCursor();
        int offset = me.fieldOffset(16);
        // the vector's length prefix
        int vectorOffset = me.position + offset;
        return offset != 0 ? ((ByteBuffer)me.buffer).getInt(((ByteBuffer)me.buffer).getInt(vectorOffset) + vectorOffset) : 0;
    }

    public final TableCursor prepareCursor() {
        ThreadLocal newCursor = CodepointTable.threadLocal;
        TableCursor cursor = (TableCursor) newCursor.get();
        if (cursor == null) {
            cursor = new TableCursor();
            newCursor.set(cursor);
        }

        RootTable newTable = (RootTable) this.table.host;
        int offset = newTable.fieldOffset(6);
        if (offset != 0) {
            int tableOffset = offset + newTable.position;
            // Skips the 4-byte length prefix; each element is a further relative reference, found
            // at index * 4.
            int vectorOffset = tableOffset + ((ByteBuffer)newTable.buffer).getInt(tableOffset) + 4; // indirect
            int finalOffset = this.index * 4 + vectorOffset;
            int offset2 = ((ByteBuffer)newTable.buffer).getInt(finalOffset) + finalOffset;

            cursor.buffer = (ByteBuffer)newTable.buffer;
            if (cursor.buffer != null) {
                cursor.position = offset2;
                // The vtable sits at the entry position minus the signed int stored there.
                cursor.vtable = offset2 - ((ByteBuffer)cursor.buffer).getInt(offset2);
                cursor.size = ((ByteBuffer)cursor.buffer).getShort(cursor.vtable);
            } else {
                cursor.position = 0;
                cursor.vtable = 0;
                cursor.size = 0;
            }
        }

        return cursor;
    }

    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString());
        b.append(", id:");
        TableView me = this.prepareCursor();
        // Slot 4 is an inline int, read in place rather than followed.
        int offset = me.fieldOffset(4);
        b.append(Integer.toHexString(offset != 0 ? ((ByteBuffer)me.buffer).getInt(me.position + offset) : 0));
        b.append(", codepoints:");
        int i = 0;
        // Each iteration calls getCodepoint, which repositions the cursor again.
        for (int count = this.getCodepointCount(); i < count; i += 1) {
            b.append(Integer.toHexString(getCodepoint(i)));
            b.append(" ");
        }
        return b.toString();
    }
}
