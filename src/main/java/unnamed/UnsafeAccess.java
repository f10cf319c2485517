/*
 * Base wrapper around a sun.misc.Unsafe instance. Int, long, Object, field offset and array layout
 * operations forward directly. Boolean, byte, float and double access, the raw copy and allocation
 * are abstract for subclasses. Offsets only mean something for the object or array kind they came
 * from.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {

    public final Unsafe unsafe;

    public UnsafeAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * An element's offset is arrayBaseOffset plus index times arrayIndexScale; with base 16 and
     * scale 4, index 3 sits at offset 28.
     */
    public final int arrayBaseOffset(Class<?> type) {
        return unsafe.arrayBaseOffset(type);
    }

    public final int arrayIndexScale(Class<?> type) {
        return unsafe.arrayIndexScale(type);
    }

    public final int getInt(Object target, long offset) {
        return unsafe.getInt(target, offset);
    }

    public final long getLong(Object target, long offset) {
        return unsafe.getLong(target, offset);
    }

    public final Object getObject(Object target, long offset) {
        return unsafe.getObject(target, offset);
    }

    /**
     * Use the offset with get and put on instances of the field's declaring class; these methods
     * check neither bounds nor types.
     */
    public final long objectFieldOffset(Field field) {
        return unsafe.objectFieldOffset(field);
    }

    public final void putInt(Object target, long offset, int value) {
        unsafe.putInt(target, offset, value);
    }

    public final void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }

    public final void putObject(Object target, long offset, Object value) {
        unsafe.putObject(target, offset, value);
    }

    public abstract void copyBytesToMemory(long dstAddress, byte[] source, long length);

    public abstract boolean getBoolean(Object target, long offset);

    public abstract byte getByte(Object target, long offset);

    public abstract byte getByteAt(long address);

    public abstract double getDouble(Object target, long offset);

    public abstract float getFloat(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract long allocateMemory(long bytes);
}
