/*
 * Static helpers over android.media.MediaParser. Two of them switch on parser parameters by their
 * string keys, and the rest cast an object to MediaParser.InputReader and pass length and read
 * calls through to it.
 */
package unnamed;

import android.media.MediaParser;
import android.media.MediaParser.InputReader;

public abstract class MediaParserUtils {
    public static void enableEagerlyExposeTrackType(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }

    public static void enableInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    /**
     * Throws ClassCastException when obj is not an InputReader.
     */
    public static InputReader asInputReader(Object obj) {
        return (InputReader) obj;
    }

    /**
     * Returns -1 when the input length is unknown.
     */
    public static long getInputLength(InputReader inputReader) {
        return inputReader.getLength();
    }

    /**
     * Returns the number of bytes read into buffer from offset onward, or -1 at the end of input.
     */
    public static int readSample(InputReader inputReader, byte[] buffer, int offset, int length) throws java.io.IOException {
        return inputReader.read(buffer, offset, length);
    }
}
