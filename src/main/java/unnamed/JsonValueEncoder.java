/*
 * Firebase ValueEncoder whose kind picks the call: kind 0 casts the value to String and passes it
 * with the context to JsonDataEncoderBuilder.c, and every other kind casts it to Boolean for
 * JsonDataEncoderBuilder.a. A value of another type throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;
    public JsonValueEncoder(int kind) {
        this.kind = kind;
    }

    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}
