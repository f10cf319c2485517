/*
 * ObjectEncoder whose construction-time int selects a delegate. Value 0 passes the value and
 * context to a static member of JsonDataEncoderBuilder, and any other value passes them to one of
 * ProtobufEncoder.Builder. The target argument must be an ObjectEncoderContext.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class EncoderAdapter implements ObjectEncoder {
   public final int name;

   public EncoderAdapter(int value) {
      this.name = value;
   }

   @Override
   public final void encode(Object value, Object target) {
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      switch(this.name) {
      case 0:
         JsonDataEncoderBuilder.b(value, context);
         return;
      default:
         ProtobufEncoder.Builder.a(value, context);
      }
   }
}
