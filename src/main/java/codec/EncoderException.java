package codec;

/**
 * Unchecked failure of a hex encoding, keeping the exception that caused it.
 */
public class EncoderException extends IllegalStateException {

    public EncoderException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
