/*
 * Closed-form damped spring step. Given elapsed milliseconds, a position and a velocity, it
 * returns the state after that time as the spring moves toward target. The case is chosen by
 * damping ratio: above 1 is overdamped, below 1 is underdamped, and exactly 1 is critically
 * damped.
 */
package unnamed;

public final class SpringSolver {
   public float target;
   public double naturalFrequency;
   public float dampingRatio;

   // Returns the new position (high 32 bits) and velocity (low 32 bits) as packed float bits.
   public final long solveState(long timeMillis, float position, float velocity) {
      // Works in displacement from target so the spring rests at zero; the target is added back at
      // the end.
      float displacement = position - this.target;
      // Converts milliseconds to seconds, e.g. 16 ms becomes 0.016.
      double time = timeMillis / 1000.0;
      float ratio = this.dampingRatio;
      double ratioSquared = (double)ratio * ratio;
      double frequency = this.naturalFrequency;
      // decay is the envelope's exponential rate, shared by all three cases.
      double decay = -ratio * frequency;
      double newDisplacement;
      double firstPart;
      double secondPart;
      double newVelocity;
      if (ratio > 1.0F) {
         // Overdamped: two real roots, decay plus or minus frequency times sqrt(ratio² - 1). coefA
         // and coefB are fitted to the starting displacement and velocity. Example: ratio 2 and
         // frequency 1 give roots of about -0.27 and -3.73.
         double root = Math.sqrt(ratioSquared - 1.0) * frequency;
         double rootPlus = decay + root;
         double rootMinus = decay - root;
         double start = displacement;
         double coefB = (rootMinus * start - velocity) / (rootMinus - rootPlus);
         double coefA = start - coefB;
         double minusExponent = rootMinus * time;
         double termA = Math.exp(minusExponent) * coefA;
         double plusExponent = time * rootPlus;
         newDisplacement = Math.exp(plusExponent) * coefB + termA;
         firstPart = Math.exp(minusExponent) * (coefA * rootMinus);
         secondPart = Math.exp(plusExponent) * (coefB * rootPlus);
         newVelocity = secondPart + firstPart;
      } else if (ratio != 1.0F) {
         // Underdamped: oscillates at frequency times sqrt(1 - ratio²) inside the exponential
         // envelope. Velocity is the derivative of the displacement expression.
         double dampedFrequency = Math.sqrt(1.0 - ratioSquared) * frequency;
         double start = displacement;
         double sinCoef = (-decay * start + velocity) * (1.0 / dampedFrequency);
         double angle = dampedFrequency * time;
         double decayExponent = time * decay;
         double exp = Math.exp(decayExponent);
         double cosTerm = Math.cos(angle) * start;
         newDisplacement = (Math.sin(angle) * sinCoef + cosTerm) * exp;
         double exp1 = Math.exp(decayExponent);
         double sinTerm = Math.sin(angle) * (-dampedFrequency * start);
         newVelocity = (Math.cos(angle) * (dampedFrequency * sinCoef) + sinTerm) * exp1 + decay * newDisplacement;
      } else {
         // Critical damping: displacement is (start + coef·t)·e^(-frequency·t), and velocity is
         // its derivative.
         double start = displacement;
         double coef = frequency * start + velocity;
         double decayExponent = -frequency * time;
         double linear = time * coef + start;
         newDisplacement = Math.exp(decayExponent) * linear;
         firstPart = Math.exp(decayExponent) * linear * -this.naturalFrequency;
         secondPart = Math.exp(decayExponent) * coef;
         newVelocity = secondPart + firstPart;
      }

      long positionBits = Float.floatToRawIntBits((float)(newDisplacement + this.target));
      // Velocity is masked to the low 32 bits so its sign bits cannot spill into the position
      // half.
      return Float.floatToRawIntBits((float)newVelocity) & 4294967295L | positionBits << 32;
   }
}
