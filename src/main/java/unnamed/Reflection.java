/*
 * Static entry point for Kotlin class and type lookups, all routed through one shared
 * reflectionFactory. When the class is initialized, it tries to instantiate the full reflection
 * implementation by name. If that class is missing or cannot be created or cast, it falls back to
 * a plain ReflectionFactory. Each type helper first gets the KClass and then builds a non-nullable
 * type from it. The helpers differ only in how many type arguments they pass: none, one, or a
 * variable number.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public abstract class Reflection {
    public static final ReflectionFactory reflectionFactory;
    public static final KClass[] emptyKClasses;

    static {
        ReflectionFactory factory = null;
        try {
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        // reflectionFactory is never null after initialization.
        reflectionFactory = (factory != null) ? factory : new ReflectionFactory();
        // Shared zero-length array.
        emptyKClasses = new KClass[0];
    }

    public static KClass kClassOf(Class clazz) {
        KClass kClass = reflectionFactory.getOrCreateKotlinClass(clazz);
        return kClass;
    }

    public static KType typeOfClass(Class clazz) {
        KClass kClass = reflectionFactory.getOrCreateKotlinClass(clazz);
        List emptyList = Collections.EMPTY_LIST;
        KType type = reflectionFactory.typeOf(kClass, emptyList, false);
        return type;
    }

    public static KType typeOfSingle(Class clazz, KTypeProjection arg) {
        KClass kClass = reflectionFactory.getOrCreateKotlinClass(clazz);
        List singletonList = Collections.singletonList(arg);
        KType type = reflectionFactory.typeOf(kClass, singletonList, false);
        return type;
    }

    public static KType typeOfVararg(Class clazz, KTypeProjection... args) {
        KClass kClass = reflectionFactory.getOrCreateKotlinClass(clazz);
        // The projections are turned into a List through ArrayUtils.asList before the type is
        // built.
        List list = ArrayUtils.asList(args);
        KType type = reflectionFactory.typeOf(kClass, list, false);
        return type;
    }
}
