package unnamed;

import java.io.Serializable;

/**
 * Lớp bọc dùng để tuần tự hóa một ngữ cảnh coroutine dưới dạng mảng các phần tử;
 * khi giải tuần tự hóa, các phần tử được gộp lại bằng {@code plus}.
 */
public final class SerializedContext implements Serializable {
    private static final long serialVersionUID = 0;
    public static final SerializedContextCompanion Companion = new SerializedContextCompanion();
    private final CoroutineContext[] elements;

    public SerializedContext(CoroutineContext[] coroutineContextArr) {
        // A null array is rejected at construction.
        Intrinsics.checkNotNullParameter(coroutineContextArr, "elements");
        this.elements = coroutineContextArr;
    }

    public final CoroutineContext[] getElements() {
        return this.elements;
    }

    /**
     * Deserialization yields the merged context, not this wrapper. It starts from EmptyContext and
     * adds each element in array order. An empty array gives EmptyContext.
     */
    private final Object readResolve() {
        CoroutineContext[] elements = this.elements;
        CoroutineContext result = EmptyContext.INSTANCE;
        for (CoroutineContext element : elements) {
            result = result.plus(element);
        }
        return result;
    }
}
