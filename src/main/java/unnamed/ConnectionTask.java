/*
 * Runnable that does one of two HTTP/2 jobs, chosen by taskType. Type 0 is built from a parent
 * task and a stream, and it hands the stream to the connection's listener. Type 1 is built from a
 * connection and a reader, and it runs the reader loop until it stops. It then shuts the
 * connection down with codes that record how the loop ended.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionTask extends NamedRunnable {
   public final int taskType;
   public final Object argument;
   public final Object owner;

   public ConnectionTask(ConnectionTask connectionTask, Object[] objs, Http2Stream http2Stream) {
      super("OkHttp %s stream %d", objs);
      taskType = 0;
      owner = connectionTask;
      argument = http2Stream;
   }

   public ConnectionTask(Http2Connection http2Connection, Http2Reader http2Reader) {
      super("OkHttp %s", new Object[]{http2Connection.e});
      taskType = 1;
      owner = http2Connection;
      argument = http2Reader;
   }

   @Override
   public final void b() {


      switch (this.taskType) {

         case 0:
            Http2Stream http2Stream = (Http2Stream) this.argument;

            // The parent task's owner must be an Http2Connection, as it is in a type-1 task, or
            // this cast throws.
            Http2Connection http2Connection = (Http2Connection) ((ConnectionTask) this.owner).owner;
            try {


               http2Connection.c.b(http2Stream);
            } catch (IOException iOException) {
               PlatformLog plat = PlatformLog.instance;

               String log = "Http2Connection.Listener failure for " + ((Http2Connection) ((ConnectionTask) this.owner).owner).e;
               plat.log(4, log, iOException);


               try {


                  // If the listener fails, the failure is logged and the stream is reset with
                  // PROTOCOL_ERROR; an IOException from that reset is dropped.
                  http2Stream.c(ErrorCode.PROTOCOL_ERROR);
               } catch (IOException unused) {
               }
            }
            return;


         default:
            Http2Connection connection = (Http2Connection) this.owner;
            Http2Reader reader = (Http2Reader) this.argument;
            // Both codes start as INTERNAL_ERROR, so an unchecked throwable that escapes the loop
            // still reaches finally with that code.
            ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
            ErrorCode streamCode = ErrorCode.INTERNAL_ERROR;
            try {


               reader.l(this);
               // The loop reads until e returns false; a clean end gives NO_ERROR for the
               // connection and CANCEL for its streams.
               while (reader.e(false, this)) {
               }
               connectionCode = ErrorCode.NO_ERROR;
               streamCode = ErrorCode.CANCEL;
            } catch (IOException ignored) {
               connectionCode = ErrorCode.PROTOCOL_ERROR;
               streamCode = ErrorCode.PROTOCOL_ERROR;
            } finally {
               try {
                  connection.d(connectionCode, streamCode);
               } catch (IOException ignored2) {
               }
               // The reader is closed even when shutting the connection down throws, because that
               // IOException is caught just above.
               ArrayUtils.closeQuietly(reader);
            }
            return;
      }
   }
}
