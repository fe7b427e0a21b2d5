/*
 * Holds a version number and five byte arrays and writes them out as DER: an outer sequence of the
 * integer 0, then an inner sequence of the version and the four keys as octet strings, then the
 * trailer as an explicitly tagged [0] octet string. It only encodes and has no parsing
 * constructor.
 */
package app.crypto.keyencoding;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;

import org.spongycastle.util.Arrays;

public final class KeyMaterialSequence
        extends ASN1Object {

    public final int version;

    public final byte[] firstKey, secondKey, thirdKey, fourthKey, trailer;

    public KeyMaterialSequence(int version, byte[] firstKey, byte[] secondKey,
                               byte[] thirdKey, byte[] fourthKey,
                               byte[] trailer) {
        // Each array is copied, so later changes to the caller's arrays do not alter what gets
        // encoded.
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
        v.add(new DERTaggedObject(true, 0, new DEROctetString(trailer)));
        return new DERSequence(v);
    }

}
