package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class TextBodyPart extends ValueHolder {

    public final byte[] content;

    /**
     * Constructs a new instance of {@link TextBodyPart} containing the {@code text}.
     * <p>
     * The text is encoded with the charset of {@code contentType}, or with a default
     * charset if it has none.
     *
     * @param text
     * the text.
     * @param contentType
     * the content type.
     */
    public TextBodyPart(String text, ContentType contentType) {
        super(contentType);
        AppLog.checkArgument(text, "Text");
        Charset charset = contentType.getCharset();
        // The text is encoded once, here. getSize is therefore a byte count, not a char count; for
        // example, "é" in UTF-8 counts as 2.
        if (charset == null) {
            charset = TextCharsets.DEFAULT;
        }
        this.content = text.getBytes(charset);
    }

    @Override
    public long getSize() {
        return this.content.length;
    }


    @Override
    public String getContentType() {
        return "8bit";
    }

    @Override
    public String getTypeName() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(ByteArrayOutputStream out) throws IOException {
        InputStream input = new ByteArrayInputStream(this.content);
        // Copies in 4096-byte chunks until read returns -1.
        byte[] buffer = new byte[1024 * 4];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }

}
