/*
 * Declares an Encodable2 that can also write into a Buffer2.
 */
package unnamed;

public interface Sink extends Encodable2 {
    void write(Buffer2 buffer2);
}
