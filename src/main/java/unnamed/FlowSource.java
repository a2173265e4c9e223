/*
 * Declares process, taking a resume handle, plus a shared defaultFlow wrapping EmptyValue.
 */
package unnamed;

public interface FlowSource {
	static FlowWrapper createDefaultFlow() {
		return new FlowWrapper(EmptyValue.INSTANCE);
	}
	Object process(ResumeHandle continuation);

	FlowWrapper defaultFlow = createDefaultFlow();
}
