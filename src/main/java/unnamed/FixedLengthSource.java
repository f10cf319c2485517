/*
 * Body source that lets callers read exactly `remaining` bytes from the underlying stream and then
 * reports end of stream. Each read is capped by the bytes left. Reaching zero reports success
 * through complete(true, null), while a premature end of stream or a close with bytes left reports
 * failure. Checked exceptions escape unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends BodySource {
   /**
    * Bytes of this body not yet read; read counts it down, and 0 means the body is finished.
    */
   public long remaining;

   public FixedLengthSource(StreamCodec codec) {
      super(codec);
   }

   @Override
   public final void close() {
      if(!this.closed) {
         // With bytes still unread, close tries to discard them within 100 ms, and if discard
         // returns false the exchange is completed as failed.
         if(this.remaining != 0L) {
            TimeUnit unit = TimeUnit.MILLISECONDS;

            boolean discarded = false;
            try {
               discarded = ArrayUtils.discard(this, 100, unit);
            } catch (Exception e) {
               // only I/O failures are ignored; anything else propagates
               if(!(e instanceof IOException)) {
                  throw sneakyThrow(e);
               }
            }

            if(!discarded) {
               this.complete(false, (IOException)null);
            }
         }

         this.closed = true;
      }
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         if(byteCount < 0L) {
            throw new IllegalArgumentException(DisplayUtils.concat("byteCount < 0: ", byteCount));
         } else if(!this.closed) {
            long bytesLeft = this.remaining;
            // Once the count hits zero, every further read returns -1 without touching the stream.
            if(bytesLeft == 0L) {
               return -1L;
            } else {
               // The request is capped at the bytes left; e.g. with remaining 10 and byteCount
               // 8192 it reads at most 10, so it never consumes past this body.
               long bytesRead = super.read(sink, Math.min(bytesLeft, byteCount));
               if(bytesRead == -1L) {
                  ProtocolException error = new ProtocolException("unexpected end of stream");
                  this.complete(false, error);
                  throw error;
               } else {
                  this.remaining -= bytesRead;
                  if(this.remaining == 0L) {
                     this.complete(true, (IOException)null);
                  }

                  return bytesRead;
               }
            }
         } else {
            throw new IllegalStateException("closed");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
