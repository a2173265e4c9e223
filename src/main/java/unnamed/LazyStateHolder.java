/*
 * Holds one ScopeHandle per holder in a state cell that starts empty. The first getOrCreate call
 * builds the handle and its ScopeRecord and registers the record with the context, and later calls
 * reuse the stored handle. Every call then installs the latest two functions on the handle and
 * updates it with the context's current segment.
 */
package unnamed;

/**
 * Lazily creates a {@link ScopeHandle} on first use and keeps it in a state holder.
 */
public final class LazyStateHolder {
	public final ScopeContext context;
	public final ValueConverter factory;
	public final MutableState2 state;

	public LazyStateHolder(final ScopeContext context, final ValueConverter factory, final String s) {
		this.context = context;
		this.factory = factory;
		// Starts as null; getOrCreate treats null as not yet built.
		this.state = AtomicHelper.createState((Object) null);
	}

	public final ScopeHandle getOrCreate(final Action1 function1, final Action1 function2) {
		final MutableState2 mutableState2 = this.state;
		ScopeHandle scopeHandle = (ScopeHandle) mutableState2.getValue();
		final ScopeContext scopeContext = this.context;
		if (scopeHandle == null) {
			// function2 is applied to the context's current state to give the record's initial
			// value; a second call supplies the value that the factory converts into an Entry.
			final Object invoke = function2.invoke(scopeContext.stateHolder.getCurrentState());
			final Object invoke2 = function2.invoke(scopeContext.stateHolder.getCurrentState());
			final Entry entry = (Entry) this.factory.toEntry.invoke(invoke2);
			// The entry is reset before the record is built around it.
			entry.reset();
			final ScopeRecord scopeRecord = new ScopeRecord(scopeContext, invoke, entry, this.factory);
			scopeHandle = new ScopeHandle(this, scopeRecord, function1, function2);
			mutableState2.setValue(scopeHandle);
			// The record is added to the context only in this branch, so a handle that stays
			// stored registers its record once.
			scopeContext.records.add(scopeRecord);
		}
		// Runs on every call, so the handle uses the functions from the most recent call when
		// update reads the segment.
		scopeHandle.valueFunction = function2;
		scopeHandle.specFunction = function1;
		scopeHandle.update(scopeContext.getSegment());
		return scopeHandle;
	}
}
