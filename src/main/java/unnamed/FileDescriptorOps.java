/*
 * Static wrappers over android.system.Os close, dup and lseek; each passes the platform's
 * ErrnoException straight to the caller, and seek returns the new offset.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.FileDescriptor;

public abstract class FileDescriptorOps {
    public static void close(FileDescriptor fd) throws ErrnoException {
        android.system.Os.close(fd);
    }

    public static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
        return android.system.Os.dup(fd);
    }

    public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        return android.system.Os.lseek(fd, offset, whence);
    }
}
