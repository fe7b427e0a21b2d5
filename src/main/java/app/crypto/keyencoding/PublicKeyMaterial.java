/*
 * Parses and writes a flat DER sequence of the integer 0 followed by two octet strings, copying
 * the byte arrays on the way in.
 */
package app.crypto.keyencoding;

import java.math.BigInteger;

import asn1.ASN1EncodableVector;
import asn1.ASN1Integer;
import asn1.ASN1Object;
import asn1.ASN1OctetString;
import asn1.ASN1Primitive;
import asn1.ASN1Sequence;
import asn1.DEROctetString;
import asn1.DERSequence;

import org.spongycastle.util.Arrays;

public final class PublicKeyMaterial
        extends ASN1Object {

    public final byte[] firstKey, secondKey;

    public PublicKeyMaterial(ASN1Sequence seq) {
        // A leading integer other than 0 is refused; after that the octet strings are read from
        // positions 1 and 2, and no element count is checked.
        if (!ASN1Integer.getInstance(seq.getObjectAt(0))
                .getValue()
                .equals(BigInteger.valueOf(0)))
            throw new IllegalArgumentException("unknown version of sequence");
        firstKey = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(1)).getOctets());
        secondKey = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(2)).getOctets());
    }

    public PublicKeyMaterial(byte[] firstKey, byte[] secondKey) {
        this.firstKey = Arrays.clone(firstKey);
        this.secondKey = Arrays.clone(secondKey);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(0L));
        v.add(new DEROctetString(firstKey));
        v.add(new DEROctetString(secondKey));
        return new DERSequence(v);
    }

    /**
     * Keeps an existing instance, parses any other non-null value as a sequence, and returns null
     * for null.
     */
    public static PublicKeyMaterial fromObject(Object obj) {
        if (obj instanceof PublicKeyMaterial)
            return (PublicKeyMaterial) obj;
        if (obj != null) return new PublicKeyMaterial(ASN1Sequence.getInstance(obj));
        return null;
    }

}
