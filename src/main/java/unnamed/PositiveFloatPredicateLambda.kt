/*
 * Suspending predicate that is true only above zero; zero, negatives and NaN give false.
 */
package unnamed

internal class PositiveFloatPredicateLambda : suspend (Float) -> Boolean {
    override suspend fun invoke(value: Float): Boolean = value > 0f
}
