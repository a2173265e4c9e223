/*
 * Runs a float animation in MotionContexts.DEFAULT and reduces its outcome to one value. animate
 * calls settle with no callback, and settle goes through animateWithProgress. runAnimation picks a
 * decay or a converted animator from the interpolator settings. Equality and the hash use spec,
 * interpolator and easing.
 */
package unnamed

class FloatAnimationState(
	val spec : FloatFunction,
	val interpolator : SettingsHolder,
	val easing : Converter
) : AnimationRunner {

	val context : MotionContext = MotionContexts.DEFAULT

	override suspend fun animate(scope: MotionScope, v: Float): Any? {
		return this.settle(scope, v, Callbacks.NONE)
	}

	suspend fun animateWithProgress(scope: MotionScope, f: Float, callback: ValueCallback): AnimationOutcome {
		val outcome = CenterAlignment.runIn(context, AnimationBlock(this, f, callback, scope, null)) as AnimationOutcome
		// Reports zero progress once the animation has finished
		callback.invoke(0.0f)
		return outcome
	}

	suspend fun settle(scope: MotionScope, f: Float, callback: ValueCallback): Float {
		val outcome = animateWithProgress(scope, f, callback)
		val floatValue = (outcome.leftover as Number).toFloat()
		val state = outcome.state
		// A nonzero leftover returns the state's current value; for example, leftover 3.5 reads
		// the state, while leftover 0 returns 0 without reading it.
		return if (floatValue != 0.0f) (state.currentValue() as Number).toFloat() else 0.0f
	}

	override fun equals(other: Any?): Boolean {
		if (other is FloatAnimationState) {
			if (other.easing == easing && other.interpolator == interpolator && other.spec == spec) {
				return true
			}
		}
		return false
	}

	override fun hashCode(): Int {
		val i = easing.hashCode() * 31
		val i1 = (interpolator.hashCode() + i) * 31
		return spec.hashCode() + i1
	}

	companion object {
		suspend fun runAnimation(
			owner: FloatAnimationState,
			scope: MotionScope,
			f: Float,
			f1: Float,
			listener: MotionListener
		): Any? {
			// If either input is zero, no animator runs and an immediate result is returned.
			if (Math.abs(f) == 0.0f || Math.abs(f1) == 0.0f) {
				return MotionResults.immediate(f, 28, f1)
			}
			val settings = owner.interpolator
			// The decay animator is chosen when the decay offset computed from f1 is at least as
			// large as f in magnitude. For example, offset -120 against f 100 picks decay.
			val animator = if (Math.abs(DecayMath.targetOffset(settings, 0.0f, f1)) >= Math.abs(f)) {
				DecayAnimator(settings)
			} else {
				ConvertedAnimator(owner.easing, 14)
			}
			val outcome = animator.perform(scope, f, f1, listener) as AnimationOutcome
			return outcome.state
		}
	}

}
