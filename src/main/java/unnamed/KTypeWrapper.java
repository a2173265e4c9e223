/*
 * Wraps a KType and forwards annotations, arguments, classifier, nullability and hash code to it.
 * Equality also requires both sides to resolve to the same Java class.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

public final class KTypeWrapper implements KType {

    public final KType delegate;

    public KTypeWrapper(KType delegate) {
        this.delegate = delegate;
    }

    /**
     * Equal only when obj is a KTypeWrapper whose delegate matches this one under
     * Objects2.areEqual, and both classifiers are KClass instances that map to equal Java classes.
     * A classifier that is not a KClass, such as a type parameter, gives false even when the
     * delegates match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        KTypeWrapper kTypeWrapper = obj instanceof KTypeWrapper ? (KTypeWrapper) obj : null;
        KType kType = kTypeWrapper != null ? kTypeWrapper.delegate : null;
        KType kType2 = this.delegate;
        if (!Objects2.areEqual(kType2, kType)) {
            return false;
        }
        KClassifier classifier = kType2.getClassifier();
        if (!(classifier instanceof KClass)) {
            return false;
        }
        // obj's classifier comes from its own getClassifier, which for a wrapper is its delegate's
        // classifier.
        KType kType3 = obj instanceof KType ? (KType) obj : null;
        KClassifier classifier2 = kType3 != null ? kType3.getClassifier() : null;
        if (classifier2 == null || !(classifier2 instanceof KClass)) {
            return false;
        }
        return Collections2.javaClassOf((KClass) classifier).equals(Collections2.javaClassOf((KClass) classifier2));
    }

    @Override // kotlin.reflect.KAnnotatedElement
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override // kotlin.reflect.KType
    public final List getArguments() {
        return this.delegate.getArguments();
    }

    @Override // kotlin.reflect.KType
    public final KClassifier getClassifier() {
        return this.delegate.getClassifier();
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // kotlin.reflect.KType
    public final boolean isMarkedNullable() {
        return this.delegate.isMarkedNullable();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + this.delegate;
    }
}
