/*
 * Converts between bytes and two-character hex text by table lookup. Encoding writes two symbols
 * per byte, high nibble first. Decoding skips spaces, tabs and line breaks, and builds one byte
 * from each pair of digits.
 */
package codec;

import java.io.IOException;
import java.io.OutputStream;

public final class HexEncoder {
    public final byte[] decodeTable;
    public final byte[] encodeTable;

    /**
     * Newlines, carriage returns, tabs and spaces are skipped anywhere during decoding, even
     * between the two digits of a byte.
     */
    public static boolean ignore(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    public HexEncoder() {
        byte[] encode = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        this.encodeTable = encode;
        this.decodeTable = new byte[128];
        for (int i = 0; i < this.decodeTable.length; i++) {
            this.decodeTable[i] = -1;
        }
        for (int i = 0; i < this.encodeTable.length; i++) {
            this.decodeTable[this.encodeTable[i]] = (byte) i;
        }
        // Upper-case digits decode like their lower-case forms.
        byte[] decode = this.decodeTable;
        decode[65] = decode[97];
        decode[66] = decode[98];
        decode[67] = decode[99];
        decode[68] = decode[100];
        decode[69] = decode[101];
        decode[70] = decode[102];
    }

    /**
     * Returns length * 2. For example, byte value 171 splits into indexes 10 and 11.
     */
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        for (int pos = off; pos < off + length; pos++) {
            int value = data[pos] & 0xff;
            out.write(this.encodeTable[value >>> 4]);
            out.write(this.encodeTable[value & 15]);
        }
        return length * 2;
    }

    /**
     * Trailing whitespace is trimmed first, so the loop ends once the last pair is read and never
     * looks for a digit after it. The method returns the number of bytes written.
     */
    public int decode(String data, OutputStream out) throws IOException {
        int end = data.length();
        while (end > 0 && ignore(data.charAt(end - 1))) {
            end--;
        }
        int pos = 0;
        int count = 0;
        while (pos < end) {
            while (true) {
                if (pos >= end || !ignore(data.charAt(pos))) {
                    break;
                }
                pos++;
            }
            int next = pos + 1;
            byte[] table = this.decodeTable;
            byte high = table[data.charAt(pos)];
            while (next < end && ignore(data.charAt(next))) {
                next++;
            }
            int after = next + 1;
            byte low = table[data.charAt(next)];
            // Unknown characters map to -1, so ORing the two nibbles is negative if either lookup
            // failed.
            if ((high | low) < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            // The high nibble is shifted up four bits; for "4f" that is 4 << 4 | 15, which is 79.
            out.write((high << 4) | low);
            count++;
            pos = after;
        }
        return count;
    }
}
