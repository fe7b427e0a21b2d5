/*
 * Parses and writes a nested DER layout: an outer sequence starting with the integer 0, then an
 * inner sequence of a version and four octet-string keys, then an optional explicitly tagged [0]
 * octet string used as the trailer. A missing trailer is kept as null and left out again when
 * encoding, so two-element input encodes back to two elements.
 */
package app.crypto.keyencoding;

import java.math.BigInteger;

import asn1.ASN1EncodableVector;
import asn1.ASN1Integer;
import asn1.ASN1Object;
import asn1.ASN1OctetString;
import asn1.ASN1Primitive;
import asn1.ASN1Sequence;
import asn1.ASN1TaggedObject;
import asn1.DEROctetString;
import asn1.DERSequence;
import asn1.DERTaggedObject;

import org.spongycastle.util.Arrays;

public final class PrivateKeyMaterial
        extends ASN1Object {

    public final int version;

    public final byte[] firstKey, secondKey, thirdKey, fourthKey, trailer;

    public PrivateKeyMaterial(ASN1Sequence seq) {
        // The version is checked before the size, so a wrong leading integer is reported as an
        // unknown version even when the element count is also wrong.
        if (!ASN1Integer.getInstance(seq.getObjectAt(0))
                .getValue()
                .equals(BigInteger.valueOf(0)))
            throw new IllegalArgumentException("unknown version of sequence");
        if (seq.size() != 2 && seq.size() != 3)
            throw new IllegalArgumentException("key sequence wrong size");
        ASN1Sequence quatro = ASN1Sequence.getInstance(seq.getObjectAt(1));
        version = ASN1Integer.getInstance(quatro.getObjectAt(0)).getValue().intValue();
        firstKey = Arrays.clone(ASN1OctetString.getInstance(quatro.getObjectAt(1)).getOctets());
        secondKey = Arrays.clone(ASN1OctetString.getInstance(quatro.getObjectAt(2)).getOctets());
        thirdKey = Arrays.clone(ASN1OctetString.getInstance(quatro.getObjectAt(3)).getOctets());
        fourthKey = Arrays.clone(ASN1OctetString.getInstance(quatro.getObjectAt(4)).getOctets());
        // A third element must be a tagged object whose explicit content is an octet string; its
        // bytes become the trailer.
        if (seq.size() == 3)
            trailer = Arrays.clone(ASN1OctetString.getInstance(ASN1TaggedObject.getInstance(seq.getObjectAt(2)), true).getOctets());
        else trailer = null;
    }

    public PrivateKeyMaterial(int version, byte[] firstKey, byte[] secondKey,
                              byte[] thirdKey, byte[] fourthKey,
                              byte[] trailer) {
        this.version = version;
        this.firstKey = Arrays.clone(firstKey);
        this.secondKey = Arrays.clone(secondKey);
        this.thirdKey = Arrays.clone(thirdKey);
        this.fourthKey = Arrays.clone(fourthKey);
        this.trailer = Arrays.clone(trailer);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(0L));
        ASN1EncodableVector v2 = new ASN1EncodableVector();
        v2.add(new ASN1Integer(version));
        v2.add(new DEROctetString(firstKey));
        v2.add(new DEROctetString(secondKey));
        v2.add(new DEROctetString(thirdKey));
        v2.add(new DEROctetString(fourthKey));
        v.add(new DERSequence(v2));
        if (trailer != null)
            v.add(new DERTaggedObject(true, 0, new DEROctetString(trailer)));
        return new DERSequence(v);
    }

    /**
     * Returns the same object when it is already parsed, parses any other non-null input as a
     * sequence, and gives null for null.
     */
    public static PrivateKeyMaterial fromObject(Object obj) {
        if (obj instanceof PrivateKeyMaterial)
            return (PrivateKeyMaterial) obj;
        if (obj != null) return new PrivateKeyMaterial(ASN1Sequence.getInstance(obj));
        return null;
    }

    /**
     * Hands out a copy, so callers cannot change the stored trailer through the result; a null
     * trailer stays null.
     */
    public byte[] getTrailer() {
        return Arrays.clone(trailer);
    }

}
