/*
 * Wraps a double as a script number value; a null argument becomes NaN. Truthiness is false for
 * NaN and zero. Equality and hashing delegate to Double, so NaN equals NaN here and 0.0 differs
 * from -0.0. asString produces JavaScript-style text, and toString and the only supported script
 * method both return it.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsNumber implements JsValue {
  public final Double value;

  public JsNumber(Double value) {
    if (value == null) {
      this.value = Double.NaN;
    } else {
      this.value = value;
    }
  }

  @Override
  public final Boolean toBoolean() {
    Double value = this.value;
    return !Double.isNaN(value.doubleValue()) && value.doubleValue() != 0.0;
  }
  @Override
  public final Iterator iterator() {
    return null;
  }
  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof JsNumber)) {
      return false;
    }
    JsNumber number = (JsNumber) other;
    return this.value.equals(number.value);
  }
  @Override
  public final int hashCode() {
    return this.value.hashCode();
  }
  @Override
  public final String toString() {
    return asString();
  }
  @Override
  public final Double numberValue() {
    return this.value;
  }
  @Override
  public final String asString() {
    Double value = this.value;
    if (Double.isNaN(value.doubleValue())) {
      return "NaN";
    }
    if (Double.isInfinite(value.doubleValue())) {
      if (value > 0.0) {
        return "Infinity";
      }
      return "-Infinity";
    }
    BigDecimal decimal = BigDecimal.valueOf(value.doubleValue());
    BigDecimal normalized;
    // Any zero, including -0.0, becomes a plain scale-0 zero, so it prints as "0".
    if (decimal.signum() == 0) {
      normalized = new BigDecimal(BigInteger.ZERO, 0);
    } else {
      normalized = decimal.stripTrailingZeros();
    }
    // One integer digit plus precision - 1 fraction digits keeps every significant digit in the
    // exponent form. For example, 12300 has precision 3, formats as "1.23E4" and, with exponent 4,
    // is printed plain as "12300".
    DecimalFormat format = new DecimalFormat("0E0");
    format.setRoundingMode(RoundingMode.HALF_UP);
    int precision;
    if (normalized.scale() > 0) {
      precision = normalized.precision();
    } else {
      precision = normalized.precision();
    }
    format.setMinimumFractionDigits(precision - 1);
    String formatted = format.format(normalized);
    int exponentIndex = formatted.indexOf("E");
    if (exponentIndex > 0) {
      int exponent = Integer.parseInt(formatted.substring(exponentIndex + 1));
      // Plain notation for exponents in [-6, 20], exponential notation otherwise
      if (exponent < 0 && exponent > -7 || exponent >= 0 && exponent < 21) {
        return normalized.toPlainString();
      }
      // Out-of-range exponents get a lowercase e with an explicit sign: 1.5E25 becomes "1.5e+25"
      // and 1E-7 becomes "1e-7".
      return formatted.replace("E-", "e-").replace("E", "e+");
    }
    return formatted;
  }
  @Override
  public final JsValue copy() {
    return new JsNumber(value);
  }
  @Override
  public final JsValue callMethod(String id, JsScope currentScope, ArrayList args) {
    // Any id other than toString throws, with a message such as "5.foo is not a function."
    if (!"toString".equals(id)) {
      throw new IllegalArgumentException(asString() + "." + id + " is not a function.");
    }
    return new JsString(asString());
  }
}
