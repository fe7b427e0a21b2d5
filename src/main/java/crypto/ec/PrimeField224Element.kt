/*
 * Holds one field value as seven 32-bit words and implements the FieldElementBase arithmetic on
 * it. The BigInteger constructor accepts only values in [0, ORDER). Each arithmetic method writes
 * its result into a newly allocated seven-word array and wraps that array in a new element; the
 * one exception is sqrt, which returns this for zero and one. add and addOne finish with a
 * conditional Nat.reduce, while the other operations pass the words to m_2 routines.
 */
package crypto.ec

import crypto.field.FieldElementBase
import crypto.raw.Nat224
import crypto.util.Nat
import java.math.BigInteger
import kotlin.jvm.internal.m_2

class PrimeField224Element : FieldElementBase {
    /**
     * f[0] holds bit zero, as testBitZero shows, and f[6] is the top word that gets tested for all
     * ones.
     */
    @JvmField
    var f: IntArray

    constructor(x: BigInteger?) {
        // Null input, negative values and any value at or above ORDER are rejected; for example,
        // both -1 and ORDER itself throw.
        if (x == null || x.signum() < 0 || x.compareTo(ORDER) >= 0) {
            throw IllegalArgumentException("x value invalid for SecP224K1FieldElement")
        }
        f = Nat224.fromBigInteger(x)
        // Reduction runs only when the top word is all ones and the Nat224 comparison against
        // m_2.d holds.
        if (f[6] == -1) {
            if (Nat224.isGreaterOrEqualPrime(f, m_2.d)) {
                Nat.reduce(7, 6803, f)
            }
        }
    }

    constructor() {
        f = IntArray(7)
    }

    /**
     * Stores the given array itself rather than a copy, so later writes to that array change this
     * element.
     */
    constructor(f: IntArray) {
        this.f = f
    }

    override fun isZero(): Boolean {
        return Nat224.isZero(f)
    }

    override fun isOne(): Boolean {
        return Nat224.isOne(f)
    }

    override fun toBigInteger(): BigInteger {
        return Nat224.toBigInteger(f)
    }

    override fun getFieldSize(): Int {
        return ORDER.bitLength()
    }

    override fun testBitZero(): Boolean {
        return (f[0] and 1) == 1
    }

    override fun add(b: FieldElementBase): FieldElementBase {
        val z = IntArray(7)
        // Because && binds tighter than ||, a carry from Nat224.add forces reduction; with no
        // carry, the comparison is made only when z[6] is -1.
        if (Nat224.add(f, (b as PrimeField224Element).f, z) != 0 || z[6] == -1 && Nat224.isGreaterOrEqualPrime(z, m_2.d)) {
            Nat.reduce(7, 6803, z)
        }
        return PrimeField224Element(z)
    }

    override fun addOne(): FieldElementBase {
        val z = IntArray(7)
        if (Nat.increment(7, f, z) != 0 || z[6] == -1 && Nat224.isGreaterOrEqualPrime(z, m_2.d)) {
            Nat.reduce(7, 6803, z)
        }
        return PrimeField224Element(z)
    }

    override fun subtract(b: FieldElementBase): FieldElementBase {
        val z = IntArray(7)
        // The cast throws ClassCastException if b is any other FieldElementBase type, and the same
        // holds in add, multiply and divide.
        m_2.h(f, (b as PrimeField224Element).f, z)
        return PrimeField224Element(z)
    }

    override fun multiply(b: FieldElementBase): FieldElementBase {
        val z = IntArray(7)
        m_2.c(f, (b as PrimeField224Element).f, z)
        return PrimeField224Element(z)
    }

    override fun divide(b: FieldElementBase): FieldElementBase {
        val z = IntArray(7)
        val ai = (b as PrimeField224Element).f
        // z first receives Nat224.invert's result for b, then serves as both an input and the
        // output of m_2.c with f.
        Nat224.invert(m_2.d, ai, z)
        m_2.c(z, f, z)
        return PrimeField224Element(z)
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is PrimeField224Element) {
            return false
        }
        val other = o
        return Nat224.isEqual(f, other.f)
    }

    override fun hashCode(): Int {
        return ORDER.hashCode() xor org.spongycastle.util.Arrays.k(f, 7)
    }

    override fun negate(): FieldElementBase {
        val z = IntArray(7)
        // A zero input gives zero directly and skips Nat224.negate.
        if (Nat224.isZero(f)) {
            Nat224.setZero(z)
        } else {
            Nat224.negate(m_2.d, f, z)
        }
        return PrimeField224Element(z)
    }

    override fun square(): FieldElementBase {
        val z = IntArray(7)
        m_2.f(f, z)
        return PrimeField224Element(z)
    }

    override fun invert(): FieldElementBase {
        val z = IntArray(7)
        Nat224.invert(m_2.d, f, z)
        return PrimeField224Element(z)
    }

    // Square root by a fixed exponentiation chain; null when no root exists
    override fun sqrt(): FieldElementBase? {
        val x = f
        // Zero and one return this same instance instead of a new element.
        if (Nat224.isZero(x) || Nat224.isOne(x)) {
            return this
        }
        val t1 = IntArray(7)
        m_2.f(x, t1)
        m_2.c(t1, x, t1)
        m_2.f(t1, t1)
        m_2.c(t1, x, t1)
        val t2 = IntArray(7)
        m_2.f(t1, t2)
        m_2.c(t2, x, t2)
        val t3 = IntArray(7)
        m_2.g(t2, 4, t3)
        m_2.c(t3, t2, t3)
        val t4 = IntArray(7)
        m_2.g(t3, 3, t4)
        m_2.c(t4, t1, t4)
        m_2.g(t4, 8, t4)
        m_2.c(t4, t3, t4)
        m_2.g(t4, 4, t3)
        m_2.c(t3, t2, t3)
        m_2.g(t3, 19, t2)
        m_2.c(t2, t4, t2)
        val t5 = IntArray(7)
        m_2.g(t2, 42, t5)
        m_2.c(t5, t2, t5)
        m_2.g(t5, 23, t2)
        m_2.c(t2, t3, t2)
        m_2.g(t2, 84, t3)
        m_2.c(t3, t5, t3)
        m_2.g(t3, 20, t3)
        m_2.c(t3, t4, t3)
        m_2.g(t3, 3, t3)
        m_2.c(t3, x, t3)
        m_2.g(t3, 2, t3)
        m_2.c(t3, x, t3)
        m_2.g(t3, 4, t3)
        m_2.c(t3, t1, t3)
        m_2.f(t3, t3)
        m_2.f(t3, t5)
        // The candidate t3 is accepted only if passing it through m_2.f into t5 gives back x.
        if (Nat224.isEqual(x, t5)) {
            return PrimeField224Element(t3)
        }
        // As a second try, t3 is combined with ROOT_CONSTANT through m_2.c and checked the same
        // way; if that also fails, the method falls through to its final branch.
        m_2.c(t3, ROOT_CONSTANT, t3)
        m_2.f(t3, t5)
        return if (Nat224.isEqual(x, t5)) {
            PrimeField224Element(t3)
        } else {
            null
        }
    }

    companion object {
        @JvmField
        val ORDER: BigInteger = PrimeCurve224.PRIME
        @JvmField
        val ROOT_CONSTANT = intArrayOf(868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644)
    }
}
