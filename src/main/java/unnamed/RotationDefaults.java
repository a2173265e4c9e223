/*
 * Shared constants: a buffer pool built with 8, four Damping presets (0.15, 0.2, 0.5, 1.0) and
 * three rotation matrices. The matrices are built once, in the static initializer, when the class
 * is first used.
 */
package unnamed;

public abstract class RotationDefaults
{
  public static final BufferPool bufferPool = new BufferPool(8);
  public static final Damping dampingLow = new Damping(0.15F, 2);
  public static final Damping dampingMedium = new Damping(0.2F, 2);
  public static final Damping dampingHigh;
  public static final Damping dampingFull;
  /**
   * The text style fields are neither final nor assigned in this class, so they stay null until
   * something sets them.
   */
  public static LabelStyle textStyle1;
  public static LabelStyle textStyle2;
  public static LabelStyle textStyle3;
  public static LabelStyle textStyle4;
  public static LabelStyle textStyle5;
  public static LabelStyle textStyle6;
  public static LabelStyle textStyle7;
  public static LabelStyle textStyle8;
  public static LabelStyle textStyle9;
  public static LabelStyle textStyle10;
  public static LabelStyle textStyle11;
  public static final float[] rotate45Matrix;
  public static final float[] rotate90Matrix;
  public static final float[] rotate135Matrix;
  
  static
  {
    Object companion = Damping.Companion;
    dampingHigh = new Damping(0.5F, 2);
    dampingFull = new Damping(1.0F, 2);
    float f45 = -45.0F;
    float f90 = -90.0F;
    float f135 = -135.0F;
    float[] m45, m90, m135;
    {
      // Each matrix is created fresh and then rotated in place, by -45, -90 and -135, so the three
      // arrays never share storage.
      m45 = MatrixUtils.createMatrix();
      MatrixUtils.rotate(m45, f45);
      rotate45Matrix = m45;
      m90 = MatrixUtils.createMatrix();
      MatrixUtils.rotate(m90, f90);
      rotate90Matrix = m90;
      m135 = MatrixUtils.createMatrix();
      MatrixUtils.rotate(m135, f135);
      rotate135Matrix = m135;
    }

  }
}
