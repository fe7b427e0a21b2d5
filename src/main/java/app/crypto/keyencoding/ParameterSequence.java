/*
 * Reads or builds a four-element DER sequence of a version integer, two integers kept as major and
 * minor, and an algorithm identifier, and writes it back in the same order.
 */
package app.crypto.keyencoding;

import asn1.ASN1EncodableVector;
import asn1.ASN1Integer;
import asn1.ASN1Object;
import asn1.ASN1Primitive;
import asn1.ASN1Sequence;
import asn1.DERSequence;

import x509.AlgorithmIdentifier;

public final class ParameterSequence
        extends ASN1Object {

    public final ASN1Integer version;

    public final AlgorithmIdentifier extra;

    public final int major, minor;

    public ParameterSequence(ASN1Sequence seq) {
        // Elements are taken by position, so the input must hold them in order at indexes 0 to 3;
        // major and minor go through intValue, which keeps only the low 32 bits of a larger value.
        version = ASN1Integer.getInstance(seq.getObjectAt(0));
        major = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue().intValue();
        minor = ASN1Integer.getInstance(seq.getObjectAt(2)).getValue().intValue();
        extra = AlgorithmIdentifier.getInstance(seq.getObjectAt(3));
    }

    public ParameterSequence(int major, int minor, AlgorithmIdentifier extra) {
        // Instances built here always carry version 0.
        this.version = new ASN1Integer(0L);
        this.major = major;
        this.minor = minor;
        this.extra = extra;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(version);
        v.add(new ASN1Integer(major));
        v.add(new ASN1Integer(minor));
        v.add(extra);
        return new DERSequence(v);
    }

    public static ParameterSequence fromObject(Object obj) {
        if (obj instanceof ParameterSequence) return (ParameterSequence) obj;
        if (obj != null) return new ParameterSequence(ASN1Sequence.getInstance(obj));
        return null;
    }

}
