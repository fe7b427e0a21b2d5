package codec;

/**
 * Unchecked failure of a hex decoding, keeping the exception that caused it.
 */
public class DecoderException extends IllegalStateException {

    public DecoderException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
