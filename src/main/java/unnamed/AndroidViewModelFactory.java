/*
 * Builds view models from an Application held by the factory or, failing that, from one found in
 * the creation extras under APPLICATION_KEY. When an Application is available, both create
 * overloads end in createViewModel. createViewModel uses the Application-taking constructor for
 * ApplicationViewModel subclasses and CommentHeaderParser.newInstance for other classes.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactoryBase {

    /**
     * Key under which the Application is looked up in extras.entries, so callers must store it
     * under this same key object.
     */
    public static final ProfileInstallHelper APPLICATION_KEY = new ProfileInstallHelper(20);
    public static AndroidViewModelFactory instance;
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModelBase create(Class cls, LinkedMapCopy extras) {
        // A factory built with an Application ignores the extras entirely.
        if (this.application != null) {
            return create(cls);
        }
        Application application = (Application) extras.entries.get(APPLICATION_KEY);
        if (application != null) {
            return createViewModel(cls, application);
        }
        // Without any Application, only classes outside ApplicationViewModel can still be built,
        // through CommentHeaderParser.newInstance.
        if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            CoroutineErrors.fail("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return CommentHeaderParser.newInstance(cls);
    }

    @Override
    public final ViewModelBase create(Class cls) {
        Application application = this.application;
        if (application != null) {
            return createViewModel(cls, application);
        }
        // A null return follows this warning when the factory has no Application, so this overload
        // works only with the constructor that supplies one.
        ErrorReporter.warn("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    public final ViewModelBase createViewModel(Class cls, Application application) {
        if (!ApplicationViewModel.class.isAssignableFrom(cls)) {
            return CommentHeaderParser.newInstance(cls);
        }
        try {
            // Requires a public constructor taking exactly one Application. Each reflective
            // failure is reported with the class and the cause, and null is returned.
            ViewModelBase viewModelBase = (ViewModelBase) cls.getConstructor(Application.class).newInstance(application);
            viewModelBase.getClass();
            return viewModelBase;
        } catch (NoSuchMethodException e) {
            ErrorReporter.error("Cannot create an instance of ", cls, e);
            return null;
        } catch (IllegalAccessException e2) {
            ErrorReporter.error("Cannot create an instance of ", cls, e2);
            return null;
        } catch (InstantiationException e3) {
            ErrorReporter.error("Cannot create an instance of ", cls, e3);
            return null;
        } catch (InvocationTargetException e4) {
            ErrorReporter.error("Cannot create an instance of ", cls, e4);
            return null;
        }
    }
}
