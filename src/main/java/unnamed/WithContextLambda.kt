/*
 * Parameterless suspend lambda that hands its five stored values to an AnimateToLambda run through
 * ScopeFunctions.runScoped.
 */
package unnamed

class WithContextLambda(
    val lValue: Any?,
    val description: Any?,
    val jobType: AnchorState,
    val collector: MotionSpec,
    val checkConflicts: Float,
) : suspend () -> Unit {

    override suspend fun invoke() {
        ScopeFunctions.runScoped(AnimateToLambda(lValue, description, jobType, collector, checkConflicts, null))
    }
}
