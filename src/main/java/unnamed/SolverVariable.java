/*
 * Solver variable that keeps the rows referring to it in rows, a growable array, with
 * duplicate-free adds and order-keeping removes. Once its value is fixed (updateFromSystem) or it
 * is replaced by a row (removeFromSystem), each listed row is asked to update and the list is
 * emptied. reset clears every field so the object can be used again, and variables order by
 * ascending id.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public int id = -1;
    public boolean marked;
    public int rowIndex = -1;
    public boolean hasValue = false;
    public float value;
    public VariableType type;
    public int linkCount = 0;
    public final float[] matrix = new float[9];
    public final float[] scratch = new float[9];
    public SolverRow[] rows = new SolverRow[16];
    public int rowCount = 0;
    public int refCount = 0;

    public SolverVariable(VariableType variableType) {
        type = variableType;
    }

    /**
     * Rows are compared by identity, so adding the same row twice keeps a single entry.
     */
    public final void addConstraint(SolverRow row) {
        for (int i = 0; i < rowCount; i++)
            if (rows[i] == row)
                return;

        SolverRow[] rows1 = rows;
        // Capacity doubles when full, so adding the 17th row grows the array from 16 to 32 slots.
        if (rowCount >= rows1.length)
            rows = Arrays.copyOf(rows1, rows1.length * 2);

        final SolverRow[] rows2 = rows;
        final int rowCount2 = rowCount;
        rows2[rowCount2] = row;
        rowCount = rowCount2 + 1;
    }

    public final void removeConstraint(SolverRow row) {
        int rowCount = this.rowCount;
        int i = 0;

        // Only the first match is removed and later entries shift left one place, so [a, b, c]
        // minus b leaves [a, c] with rowCount 2.
        while (i < rowCount) {
            if (rows[i] == row) {
                int i2 = i;

                for (; i2 < rowCount - 1; i2++) {
                    final SolverRow[] rows = this.rows;
                    rows[i2] = rows[i2 + 1];
                }

                this.rowCount--;
                return;
            }

            i++;
        }
    }

    public final void reset() {
        type = VariableType.UNKNOWN;
        linkCount = 0;
        id = -1;
        rowIndex = -1;
        value = 0.0f;
        hasValue = false;
        int rowCount2 = rowCount;

        // Slots are nulled so the variable no longer references its old rows.
        for (int i = 0; i < rowCount2; i = i + 1)
            rows[i] = null;

        rowCount = 0;
        refCount = 0;
        marked = false;
        Arrays.fill(scratch, 0.0f);
    }

    @Override
    public final int compareTo(Object o) {
        final SolverVariable solverVariable = (SolverVariable) o;
        return (id - solverVariable.id);
    }

    public final void updateFromSystem(LinearSystem linearSystem, float newValue) {
        value = newValue;
        hasValue = true;
        int rowCount2 = rowCount;
        rowIndex = -1;

        for (int i = 0; i < rowCount2; i = i + 1)
            rows[i].updateFromVariable(linearSystem, this, false);

        rowCount = 0;
    }

    public final void removeFromSystem(LinearSystem linearSystem, SolverRow solverRow) {
        int count = rowCount;

        for (int i = 0; i < count; i = i + 1)
            rows[i].updateFromRow(linearSystem, solverRow, false);

        rowCount = 0;
    }

    @Override
    public final String toString() {
        return id + "";
    }
}
