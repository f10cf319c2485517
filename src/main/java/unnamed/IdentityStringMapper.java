package unnamed;

/**
 * một loại ánh xạ danh tính trong đó các chuỗi vẫn không thay đổi;
 */
public final class IdentityStringMapper extends LambdaBase implements Function1 {
    public static final IdentityStringMapper INSTANCE = new IdentityStringMapper();

    public IdentityStringMapper() {
        super(1);
    }

    public final String invoke(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        return line;
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((String) p1);
    }
}
