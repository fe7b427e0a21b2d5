/*
 * Gives one-call hex conversion between byte arrays and strings through a single shared
 * HexEncoder. Output is collected in memory, and any exception, including a checked IOException,
 * is rethrown wrapped with its message.
 */
package codec;

import java.io.ByteArrayOutputStream;


public final class HexCodec {
  public static final HexEncoder hexEncoder = new HexEncoder();

  public static byte[] decode(String data) {
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();

    try {
      hexEncoder.decode(data, bOut);
    } catch (Exception e) {
      throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
    }

    return bOut.toByteArray();
  }

  public static byte[] encode(byte[] data, int off, int length) {
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();

    try {
      hexEncoder.encode(data, off, length, bOut);
    } catch (Exception e) {
      throw new EncoderException("exception encoding Hex string: " + e.getMessage(), e);
    }

    return bOut.toByteArray();
  }

  /**
   * Encodes the whole array; a null array fails here when its length is read.
   */
  public static byte[] encode(byte[] data) {
    return encode(data, 0, data.length);
  }
}
