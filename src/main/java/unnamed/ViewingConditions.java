/*
 * Holds the viewing-condition parameters of the CAM16 color appearance model and precomputes one
 * DEFAULT set. The static block derives each value from a white point, a mid-gray background
 * luminance and the XYZ-to-CAM16 RGB matrix; the constructor only stores them.
 */
package unnamed;

public final class ViewingConditions {
   public static final ViewingConditions DEFAULT;
   public final float adaptingLuminance;
   public final float achromaticResponse;
   public final float backgroundInduction;
   public final float chromaticInduction;
   public final float surroundFactor;
   public final float colorfulnessFactor;
   public final float[] discountFactors;
   public final float luminanceFactor;
   public final float luminanceFactorRoot;
   public final float baseExponential;

   // Precomputes the default conditions from the white point and a mid-gray background.
   static {
      float[] whitePoint = ColorSpaceUtils.whitePoint;
      float luminance = (float) (ColorSpaceUtils.midGrayY() * 63.66197723675813 / 100.0);
      float[][] matrix = ColorSpaceUtils.xyzToCam16Rgb;
      float whiteX = whitePoint[0];
      float[] row0 = matrix[0];
      float whiteY = whitePoint[1];
      float whiteZ = whitePoint[2];
      // The white point mapped through the matrix gives the per-channel white responses used
      // below.
      float redWhite = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
      float[] row1 = matrix[1];
      float greenWhite = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
      float[] row2 = matrix[2];
      float blueWhite = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
      // Degree of adaptation: the exponential shrinks as luminance rises, so degree approaches 1,
      // and the result is clamped to 0..1.
      float degree = (1.0F - (float) Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
      double degreeValue = degree;
      if (degreeValue > 1.0) {
         degree = 1.0F;
      } else if (degreeValue < 0.0) {
         degree = 0.0F;
      }
      // At degree 1 each discount factor is 100 divided by that channel's white response; at
      // degree 0 it is 1.
      float[] rgbD = {
         100.0F / redWhite * degree + 1.0F - degree,
         100.0F / greenWhite * degree + 1.0F - degree,
         100.0F / blueWhite * degree + 1.0F - degree
      };
      float k = 1.0F / (5.0F * luminance + 1.0F);
      float k4 = k * k * k * k;
      float k4Complement = 1.0F - k4;
      // k shrinks toward 0 as luminance grows, so fl moves from k4 * L toward 0.1 times the cube
      // root of 5L.
      float fl = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;
      float backgroundRatio = ColorSpaceUtils.midGrayY() / whitePoint[1];
      double ratio = backgroundRatio;
      // Base exponent z = 1.48 + sqrt(n), where n is the background-to-white Y ratio.
      float z = (float) Math.sqrt(ratio) + 1.48F;
      // Induction factor 0.725 / n^0.2, used for both background and chromatic induction.
      float induction = 0.725F / (float) Math.pow(ratio, 0.2);
      float[] adaptedFactors = {
         (float) Math.pow(rgbD[0] * fl * redWhite / 100.0, 0.42),
         (float) Math.pow(rgbD[1] * fl * greenWhite / 100.0, 0.42),
         (float) Math.pow(rgbD[2] * fl * blueWhite / 100.0, 0.42)
      };
      float redFactor = adaptedFactors[0];
      float greenFactor = adaptedFactors[1];
      float blueFactor = adaptedFactors[2];
      // Nonlinear compression: each adapted factor f becomes 400f / (f + 27.13).
      float[] adapted = {
         redFactor * 400.0F / (redFactor + 27.13F),
         greenFactor * 400.0F / (greenFactor + 27.13F),
         400.0F * blueFactor / (blueFactor + 27.13F)
      };
      float redGreen = adapted[0] * 2.0F + adapted[1];
      // Achromatic response of the white: (2R + G + 0.05B) times the induction factor.
      float achromatic = (adapted[2] * 0.05F + redGreen) * induction;
      // The first field receives the background ratio n. Surround 0.69 and colorfulness 1.0 are
      // fixed, and the last three values are fl, its fourth root and z.
      DEFAULT = new ViewingConditions(backgroundRatio, achromatic, induction, induction, 0.69F, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
   }

   public ViewingConditions(float adaptingLuminance, float achromaticResponse, float backgroundInduction, float chromaticInduction, float surroundFactor, float colorfulnessFactor, float[] discountFactors, float luminanceFactor, float luminanceFactorRoot, float baseExponential) {
      this.adaptingLuminance = adaptingLuminance;
      this.achromaticResponse = achromaticResponse;
      this.backgroundInduction = backgroundInduction;
      this.chromaticInduction = chromaticInduction;
      this.surroundFactor = surroundFactor;
      this.colorfulnessFactor = colorfulnessFactor;
      this.discountFactors = discountFactors;
      this.luminanceFactor = luminanceFactor;
      this.luminanceFactorRoot = luminanceFactorRoot;
      this.baseExponential = baseExponential;
   }
}
