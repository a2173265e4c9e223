/*
 * Exposes a ratio, a time source and an enabled flag, plus a load method that takes a
 * Continuation, the form a suspending call takes.
 */
package unnamed;

public interface SettingsSource {
	Double getRatio();

	TimeSource getSource();

	Boolean isEnabled();

	Object load(Continuation continuation);
}
