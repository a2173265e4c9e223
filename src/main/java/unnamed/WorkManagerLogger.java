/*
 * Object built around one mutable int, value, and a kind code. As a logger it emits through
 * Android Log only when value is at or below the message priority. It also parses a float from
 * part of a string, using value as its read cursor, and serves several interfaces by returning
 * value, zero or a fixed choice. Because parseFloat overwrites value, parsing with an instance
 * that is also used for logging changes its threshold.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Logs internal information about WorkManager.
 */
public final class WorkManagerLogger
		implements LabeledItem, ElapsedTimeSource,
				ValueTransform, VersionSource {

	/**
	 * getInstance checks and reads this field under LOCK, so concurrent first calls create only
	 * one instance.
	 */
	public static volatile WorkManagerLogger INSTANCE;

	/**
	 * Index n holds 10^-n as a float, for n from 0 to 38, and parseFloat scales the mantissa with
	 * it.
	 */
	public static final float[] NEGATIVE_POWERS_OF_TEN = {
			1.0e-0f, 1.0e-1f, 1.0e-2f, 1.0e-3f, 1.0e-4f, 1.0e-5f, 1.0e-6f,
			1.0e-7f, 1.0e-8f, 1.0e-9f, 1.0e-10f, 1.0e-11f, 1.0e-12f, 1.0e-13f,
			1.0e-14f, 1.0e-15f, 1.0e-16f, 1.0e-17f, 1.0e-18f, 1.0e-19f,
			1.0e-20f, 1.0e-21f, 1.0e-22f, 1.0e-23f, 1.0e-24f, 1.0e-25f,
			1.0e-26f, 1.0e-27f, 1.0e-28f, 1.0e-29f, 1.0e-30f, 1.0e-31f,
			1.0e-32f, 1.0e-33f, 1.0e-34f, 1.0e-35f, 1.0e-36f, 1.0e-37f,
			1.0e-38f,
	};
	public static final float[] POWERS_OF_TEN = {
			1.0e0f, 1.0e1f, 1.0e2f, 1.0e3f, 1.0e4f, 1.0e5f, 1.0e6f, 1.0e7f,
			1.0e8f, 1.0e9f, 1.0e10f, 1.0e11f, 1.0e12f, 1.0e13f, 1.0e14f,
			1.0e15f, 1.0e16f, 1.0e17f, 1.0e18f, 1.0e19f, 1.0e20f, 1.0e21f,
			1.0e22f, 1.0e23f, 1.0e24f, 1.0e25f, 1.0e26f, 1.0e27f, 1.0e28f,
			1.0e29f, 1.0e30f, 1.0e31f, 1.0e32f, 1.0e33f, 1.0e34f, 1.0e35f,
			1.0e36f, 1.0e37f, 1.0e38f,
	};
	public static final Object LOCK = new Object();
	public int value;
	public final int kind;

	public WorkManagerLogger(int value, int kind) {
		this.kind = kind;
		this.value = value;
	}

	public WorkManagerLogger() {
		this.kind = 1;
	}

	/**
	 * @return The instance of {@link WorkManagerLogger}
	 */
	public static WorkManagerLogger getInstance() {
		WorkManagerLogger logger;
		synchronized (LOCK) {
			if (INSTANCE == null) {
				// Threshold 3 equals Log.DEBUG, so debug messages and higher are emitted.
				INSTANCE = new WorkManagerLogger(3, 0);
			}
			logger = INSTANCE;
		}
		return logger;
	}

	@Override
	public int getLevel(Context context, String id) {
		return value;
	}

	/**
	 * Returns a tag prefixed with "WM-", at most 23 characters long.
	 *
	 * @param componentName The name of the component
	 * @return A tag string that is up to 23 characters long
	 */
	public static String createTag(String componentName) {
		// Names of 20 or more characters are cut to their first 20, so with the "WM-" prefix the
		// tag never exceeds 23 characters.
		String maybeTruncated = componentName.length() >= 20
				? componentName.substring(0, 20)
				: componentName;
		StringBuilder builder = new StringBuilder(23);
		builder.append("WM-").append(maybeTruncated);
		return builder.toString();
	}

	/**
	 * Log debug messages.
	 *
	 * @param tag     The TAG
	 * @param message The message
	 */
	public void logDebug(String tag, String message) {
		// Log priorities run from VERBOSE 2 to ERROR 6, so a threshold of 5 would keep only
		// warnings and errors here.
		if (value <= Log.DEBUG) {
			Log.d(tag, message);
		}
	}

	/**
	 * Log information messages.
	 *
	 * @param tag     The TAG
	 * @param message The message
	 */
	public void logInfo(String tag, String message) {
		if (value <= Log.INFO) {
			Log.i(tag, message);
		}
	}

	/**
	 * Log warning messages.
	 *
	 * @param tag     The TAG
	 * @param message The message
	 */
	public void logWarn(String tag, String message) {
		if (value <= Log.WARN) {
			Log.w(tag, message);
		}
	}

	/**
	 * Log error messages.
	 *
	 * @param tag     The TAG
	 * @param message The message
	 */
	public void logError(String tag, String message) {
		if (value <= Log.ERROR) {
			Log.e(tag, message);
		}
	}

	/**
	 * Log error messages with {@link Throwable}s.
	 *
	 * @param tag       The TAG
	 * @param message   The message
	 * @param throwable The {@link Throwable}
	 */
	public void logErrorWithThrowable(String tag, String message, Throwable throwable) {
		if (value <= Log.ERROR) {
			Log.e(tag, message, throwable);
		}
	}

	public int getFlags() {
		// A handful of exact values map to fixed flag words, and every other value yields 0.
		switch (value) {
			case 5:
				return 11;
			case 22:
				return 1073741824;
			case 23:
				return 15;
			case 29:
				return 12;
			case 2:
				return 10;
			case 42:
				return 16;
			default:
				return 0;
		}
	}

	public int getCurrentLevel() {
		switch (kind) {
			case 6:
				return value;
			case 7:
				return value;
			case 8:
				return value;
			case 9:
				return value;
			default:
				return value;
		}
	}

	/**
	 * Reads an optional sign, digits with at most one point, and an optional exponent from
	 * s[start, end), leaving value at the first unread index; bad or out-of-range text returns
	 * NaN.
	 */
	public float parseFloat(int start, int end, String s) {
		value = start;
		if (start >= end) {
			return Float.NaN;
		}

		boolean negative;
		char first = s.charAt(start);
		if (first == '+') {
			negative = false;
			value++;
		} else if (first == '-') {
			negative = true;
			value++;
		} else {
			negative = false;
		}

		int startNum = value;
		long mantissa = 0L;
		int digits = 0;
		int exponent = 0;
		int leadingZeroes = 0;
		boolean decPointFound = false;
		int decPoint = 0;

		while (value < end) {
			char c = s.charAt(value);
			if (c == '0') {
				// Zeros before the first nonzero digit count as leading; later zeros wait in
				// exponent until a nonzero digit follows, so "100" ends with mantissa 1 and
				// exponent 2.
				if (digits == 0) {
					leadingZeroes++;
				} else {
					exponent++;
				}
			} else if ((c >= '1') && (c <= '9')) {
				// pending zeroes become part of the mantissa
				digits += exponent;
				for (; exponent > 0; exponent--) {
					// The constant is Long.MAX_VALUE / 10, so a further multiply by 10 cannot
					// overflow; too many significant digits give NaN instead of rounding.
					if (mantissa > 922337203685477580L) {
						return Float.NaN;
					}
					mantissa *= 10L;
				}
				if (mantissa > 922337203685477580L) {
					return Float.NaN;
				}
				mantissa = mantissa * 10L + (c - '0');
				digits++;
				if (mantissa < 0L) {
					return Float.NaN;
				}
			} else {
				if (c != '.' || decPointFound) {
					break;
				}
				decPoint = value - startNum;
				decPointFound = true;
			}

			value++;
		}

		if (decPointFound && value == decPoint + 1) {
			// we only found a decimal point, no actual digits
			return Float.NaN;
		}

		// Text of zeros only, such as "000", counts as one digit with mantissa 0, while a lone
		// sign returns NaN.
		if (digits == 0) {
			if (leadingZeroes == 0) {
				return Float.NaN;
			}
			digits = 1;
		}
		if (decPointFound) {
			// With a point, held-back zeros are dropped and exponent becomes integer digits minus
			// significant digits: "12.5" gives 2 - 0 - 3 = -1, so 125 × 10^-1.
			exponent = decPoint - leadingZeroes - digits;
		}
		if (value < end) {
			char c = s.charAt(value);
			if (c == 'E' || c == 'e') {
				value++;
				if (value == end) {
					return Float.NaN;
				}
				// An 'e' followed by neither a sign nor a digit is left unread and ends the
				// number; a trailing 'e', or a sign without digits, returns NaN.
				boolean negExp = false;
				boolean noExponent = false;
				switch (s.charAt(value)) {
					case '+':
						value++;
						break;
					case '-':
						negExp = true;
						value++;
						break;
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
						break;
					default:
						// not an exponent, step back
						value--;
						noExponent = true;
						break;
				}
				if (!noExponent) {
					int expStart = value;
					int expNum = 0;
					while (value < end) {
						char d = s.charAt(value);
						if (d < '0' || d > '9') {
							break;
						}
						// Once expNum reaches Integer.MAX_VALUE / 10, another digit returns NaN,
						// so the int cannot overflow.
						if (expNum >= Integer.MAX_VALUE / 10) {
							return Float.NaN;
						}
						expNum = expNum * 10 + (d - '0');
						value++;
					}
					if (value == expStart) {
						return Float.NaN;
					}
					if (negExp) {
						exponent -= expNum;
					} else {
						exponent += expNum;
					}
				}
			}
		}
		int magnitude = digits + exponent;
		// magnitude counts the digits left of the point, which is 2 for "12.5". Floats span about
		// 1.4e-45 to 3.4e38, so values outside -44 to 39 cannot be represented.
		if (magnitude > 39 || magnitude < -44) {
			// definitely out of range
			return Float.NaN;
		}
		float result = mantissa;
		if (mantissa != 0L) {
			if (exponent > 0) {
				result *= POWERS_OF_TEN[exponent];
			} else if (exponent < 0) {
				if (exponent < -38) {
					// Beyond 10^-38 the table runs out, so 1e-20 is applied first in double
					// precision; for example, exponent -40 then uses index 20.
					result = (float) (result * 1e-20);
					exponent += 20;
				}
				result *= NEGATIVE_POWERS_OF_TEN[-exponent];
			}
		}

		return negative ? -result : result;
	}

	@Override
	public Entry getFallback(long fallbackType, Entry compact, Entry extended, Entry unknown) {
		return unknown;
	}

	@Override
	public int getDurationSeconds() {
		return 0;
	}

	@Override
	public int getResult(Context context, String id, boolean flag) {
		return 0;
	}

	@Override
	public int getOffsetSeconds() {
		return value;
	}

	@Override
	public ValueNode wrapNumber(ValueNode node) {
		int level = value;
		IntValueNode levelOperand = null;
		if (node instanceof IntValueNode) {
			levelOperand = (IntValueNode) node;
		}

		if (levelOperand == null || levelOperand.value != level) {
			levelOperand = new IntValueNode();
			levelOperand.value = level;
		}
		return levelOperand;
	}

	@Override
	public Entry select(long threshold, Entry lowQuality, Entry mediumQuality, Entry highQuality) {
		// value is scaled by one million, so value 3 sends thresholds below 3,000,000 to
		// lowQuality and the rest to mediumQuality.
		if (threshold < value * 1_000_000L) {
			return lowQuality;
		}
		return mediumQuality;
	}

	@Override
	public String getLabel() {
		// Kind 4 builds an "at least" message and every other kind an "at most" one, both from
		// value and " digits".
		switch (kind) {
			case 4: {
				StringBuilder builder = new StringBuilder("expected at least ");
				return CodeUtils.appendThenString(value, " digits", builder);
			}
			default: {
				StringBuilder builder = new StringBuilder("expected at most ");
				return CodeUtils.appendThenString(value, " digits", builder);
			}
		}
	}


}
