package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * kotlin.random.Random over java.util.concurrent.ThreadLocalRandom (what the stdlib's own
 * AbstractPlatformRandom does; that class is internal to the stdlib).
 */
class ThreadLocalRandomSource : kotlin.random.Random() {

    /**
     * Fetched on every call, never stored, so each thread always draws from its own generator.
     */
    val impl: Random
        get() = ThreadLocalRandom.current()

    // The upper bitCount bits of a random Int, as AbstractPlatformRandom takes them.
    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    override fun nextLong(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
