/*
 * Multipart form encoder over a fixed list of parts. It writes each part's header fields one per
 * line, in the form name, separator, value, line end.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

public final class MultipartFormEncoder extends MultipartFormBase {

    public final List parts;

    /**
     * The charset and boundary go to the base class. The list is stored by reference and returned
     * as is by getParts.
     */
    public MultipartFormEncoder(Charset charset, String boundary, List parts) {
        super(boundary, charset);
        this.parts = parts;
    }

    @Override
    public final List getParts() {
        return this.parts;
    }

    @Override
    public final void formatPartHeader(FormPart part, ByteArrayOutputStream output) throws IOException {
        // part.header must be iterable and hold HeaderField items, or the casts throw. An empty
        // header writes nothing.
        Iterator iterator = ((Iterable) part.header).iterator();

        while (iterator.hasNext()) {
            HeaderField field = (HeaderField) iterator.next();

            // Names and values are encoded with MimeConstants.UTF_8 here, independent of the
            // charset passed to the constructor.
            MultipartFormBase.writeBytes(MultipartFormBase.encode(field.name, MimeConstants.UTF_8), output);  // Encode header name
            MultipartFormBase.writeBytes(MultipartFormBase.FIELD_SEPARATOR, output);
            MultipartFormBase.writeBytes(MultipartFormBase.encode(field.value, MimeConstants.UTF_8), output);  // Encode header value
            MultipartFormBase.writeBytes(MultipartFormBase.LINE_END, output);
        }
    }
}
