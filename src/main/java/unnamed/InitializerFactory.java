/*
 * Creates view models from a fixed list of initializers. create turns the requested Java class
 * into its Kotlin class, takes the first initializer whose class matches and runs its creator with
 * the creation extras. A missing initializer, a null creator and a null result are all reported
 * through ErrorThrower.
 */
package unnamed;

import java.util.Arrays;

import kotlin.reflect.KClass;

public final class InitializerFactory implements ViewModelFactory {
    public final ViewModelInitializer2[] initializers;

    public InitializerFactory(ViewModelInitializer2 ... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final BaseViewModel create(Class modelClass, CreationParams extras) {
        KClass orCreateKotlinClass = KotlinReflection.factory.getOrCreateKotlinClass(modelClass);
        ViewModelInitializer2[] initializers = this.initializers;
        // Searches a copy of the array, so edits to the shared public array during the loop do not
        // affect this lookup.
        ViewModelInitializer2[] copy = Arrays.copyOf(initializers, initializers.length);
        orCreateKotlinClass.getClass();

        int length = copy.length;
        int i = 0;
        ViewModelInitializer2 initializer;
        while (true) {
            if (i >= length) {
                initializer = null;
                break;
            }
            initializer = copy[i];
            // The first match wins, so if two initializers share a class, the later one is never
            // used.
            if (Objects2.sameClass(initializer.clazz, orCreateKotlinClass)) {
                break;
            }
            i++;
        }

        Action1 creator;
        BaseViewModel viewModel;
        if (initializer != null && (creator = initializer.creator) != null) {
            viewModel = (BaseViewModel) creator.invoke(extras);
        } else {
            viewModel = null;
        }

        if (viewModel != null) {
            return viewModel;
        }

        // Reached on no match, a null creator or a null result; the message carries the requested
        // class's qualified name.
        ErrorThrower.throwError(Strings.concat("No initializer set for given class ", orCreateKotlinClass.getQualifiedName()));
        return null;
    }
}
