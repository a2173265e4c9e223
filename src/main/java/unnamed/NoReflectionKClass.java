/*
 * Wraps a Java Class where Kotlin reflection is unavailable. Equality and hashing follow the
 * wrapped class, getMembers throws ReflectionUnsupportedException, and toString notes that
 * reflection is missing.
 */
package unnamed;

import java.util.Collection;

public final class NoReflectionKClass implements JClassContainer {
    public final Class jClass;

    public NoReflectionKClass(Class cls) {
        // Rejects a null class with NullPointerException at construction.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof NoReflectionKClass) && Objects2.equal(this.jClass, ((NoReflectionKClass) obj).jClass);
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final Collection getMembers() {
        throw new ReflectionUnsupportedException();
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
