/*
 * Small list builders: listOf and arrayListOf return a shared empty list or a fresh empty list for
 * zero arguments, and lastIndex gives size minus one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ListUtilsKt extends AssetUtils {
    /**
     * A non-empty input returns Arrays.asList, a fixed-size view backed by the array, so writes to
     * the list change the array.
     */
    public static List listOf(Object... objArr) {
        if (objArr.length > 0) {
            List asList = Arrays.asList(objArr);
            Intrinsics.checkNotNullExpressionValue(asList, "asList(...)");
            return asList;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Returns -1 for an empty list, so a loop up to this index runs zero times.
     */
    public static int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static ArrayList arrayListOf(Object... objArr) {
        // The ArrayList constructor copies the wrapped elements, so the result is resizable and
        // independent of its size at creation.
        return objArr.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(objArr, true));
    }
}
