/*
 * Creates a Decoder for a given DecoderInput.
 */
package unnamed;

public interface DecoderFactory {
    Decoder create(DecoderInput input);
}
