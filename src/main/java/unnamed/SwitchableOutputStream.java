/*
 * An OutputStream that forwards writes to one of two targets, chosen by kind: 0 means a ByteSink,
 * and any other value means a FileOutputStream. The target must match the kind, or the casts throw
 * ClassCastException. For kind 1, close leaves the file open and flush flushes the file. Every
 * other kind gets OutputStream's default close and flush.
 */
package unnamed;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SwitchableOutputStream extends OutputStream {

    public final int kind;
    public final Closeable target;

    public SwitchableOutputStream(Closeable target, int kind){
        this.kind = kind;
        this.target = target;
    }

    private void noop() {
    }

    @Override
    public final void write(int b) throws IOException {
        // Every kind other than 0, not just 1, is treated as a FileOutputStream when writing.
        switch (kind){
            case 0:{
                ByteSink bs = (ByteSink) target;
                bs.write(b);
                break;
            }
            default:{
                FileOutputStream fos = (FileOutputStream) target;
                fos.write(b);
                break;
            }
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        switch (kind){
            case 0:{
                ByteSink out = (ByteSink) target;
                out.getClass();
                out.write(b, 0, b.length);
                break;
            }
            default:{
                // On the file path, a null array is rejected by name before the write.
                NullChecks.checkNotNullParameter(b, "b");
                FileOutputStream fos = (FileOutputStream) target;
                fos.write(b);
                break;
            }
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int byteCount) throws IOException {
        switch (kind){
            case 0:{
                ByteSink byteSink = (ByteSink) target;
                byteSink.write(bytes, offset, byteCount);
                break;
            }
            default:{
                NullChecks.checkNotNullParameter(bytes, "bytes");
                FileOutputStream fileOutputStream = (FileOutputStream) target;
                fileOutputStream.write(bytes, offset, byteCount);
                break;
            }
        }
    }

    @Override
    public void close() throws IOException {
        switch (kind){
            case 1 ->{
                // the wrapped file stream is left open
            }
            // For kind 0, and for any kind above 1, this is OutputStream's close, which closes
            // nothing, so the target stays open.
            default ->{
                super.close();
            }
        }
    }

    @Override
    public void flush() throws IOException {
        switch (kind){
            case 1 ->{
                ((FileOutputStream) target).flush();
            }
            default ->{
                // OutputStream's flush does nothing, so for kind 0 a ByteSink is never flushed
                // from here.
                super.flush();
            }
        }
    }

}
