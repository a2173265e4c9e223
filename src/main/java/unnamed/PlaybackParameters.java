/*
 * Immutable playback speed and pitch, both of which must be above zero; c holds speed times 1000,
 * rounded, so 1.25 gives 1250. equals compares only speed and pitch, and toString prints both to
 * two decimals in US format.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
	public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
	public final float speed;
	public final float pitch;
	public final int c;

	static {
		u09.x(0);
		u09.x(1);
	}

	public PlaybackParameters(float speed, float pitch) {
		FloatMath.checkArgument(speed > 0.0F);
		FloatMath.checkArgument(pitch > 0.0F);
		this.speed = speed;
		this.pitch = pitch;
		this.c = Math.round(speed * 1000.0F);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (PlaybackParameters.class != obj.getClass()) return false;
		final PlaybackParameters playbackParameters = (PlaybackParameters) obj;
		return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
	}

	@Override
	public int hashCode() {
		// Positive values exclude NaN and signed zero, so equal fields have equal raw bits and
		// therefore equal hashes.
		int n = 17;
		n = n * 31 + Float.floatToRawIntBits(this.speed);
		n = n * 31 + Float.floatToRawIntBits(this.pitch);
		return n;
	}

	@Override
	public String toString() {
		final Object[] array = {this.speed, this.pitch};
		return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", array);
	}
}
