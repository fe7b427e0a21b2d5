/*
 * Turns bytes into text drawn from a 64-entry symbol table and writes it to a stream one byte at a
 * time. The constructor builds a reverse lookup table from the symbol table. encode converts whole
 * three-byte groups, then pads the final partial group.
 */
package codec;

import java.io.IOException;
import java.io.OutputStream;

public final class Base64Encoder {
    public final byte[] encodeTable = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
            85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113,
            114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    /**
     * Reverse lookup indexed by symbol value. Entries that no symbol fills stay -1, so every
     * encodeTable value must be below 128.
     */
    public final byte[] decodeTable = new byte[128];

    public Base64Encoder() {
        for (int i = 0; i < this.decodeTable.length; i++) {
            this.decodeTable[i] = -1;
        }
        for (int i = 0; i < this.encodeTable.length; i++) {
            this.decodeTable[this.encodeTable[i]] = (byte) i;
        }
    }

    /**
     * Returns the number of bytes written: four per group, counting a padded tail as a full group.
     * For length 5, modulus is 2 and dataLength is 3, giving 4 + 4 = 8.
     */
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        int modulus = length % 3;
        int dataLength = length - modulus;
        // Encoding starts at the given offset.
        int end = dataLength;
        int pos = 0;
        end += off;
        pos += off;
        while (pos < end) {
            int b1 = data[pos] & 0xff;
            int b2 = data[pos + 1] & 0xff;
            int b3 = data[pos + 2] & 0xff;
            // The group's 24 bits become four 6-bit indexes, high bits first; masking with 63
            // drops bits shifted in from the neighbouring byte.
            out.write(this.encodeTable[(b1 >>> 2) & 63]);
            out.write(this.encodeTable[((b1 << 4) | (b2 >>> 4)) & 63]);
            out.write(this.encodeTable[((b2 << 2) | (b3 >>> 6)) & 63]);
            out.write(this.encodeTable[b3 & 63]);
            pos += 3;
        }
        if (modulus == 1) {
            int b1 = data[end] & 0xff;
            out.write(this.encodeTable[(b1 >>> 2) & 63]);
            // The lone byte's low two bits fill the top of this index and the rest are zero,
            // followed by two padding bytes.
            out.write(this.encodeTable[(b1 << 4) & 63]);
            out.write(61);
            out.write(61);
        } else if (modulus == 2) {
            int b1 = data[end] & 0xff;
            int b2 = data[end + 1] & 0xff;
            out.write(this.encodeTable[(b1 >>> 2) & 63]);
            out.write(this.encodeTable[((b1 << 4) | (b2 >>> 4)) & 63]);
            out.write(this.encodeTable[(b2 << 2) & 63]);
            out.write(61);
        }
        return (dataLength / 3) * 4 + (modulus != 0 ? 4 : 0);
    }
}
