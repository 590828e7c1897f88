// Stand-in for androidx.lifecycle.ViewModelProvider (AndroidX Lifecycle ViewModel, not served here): returns the owner's
// view model of a class, creating it with the factory and keeping it in the store on first use.
package androidx.lifecycle;

public class ViewModelProvider {
    private static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    private final ViewModelStore store;
    private final Factory factory;

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public static class NewInstanceFactory implements Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : new NewInstanceFactory());
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this(owner.getViewModelStore(), factory);
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return get(DEFAULT_KEY + ":" + name, modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel existing = store.get(key);
        if (modelClass.isInstance(existing)) {
            return (T) existing;
        }
        // Only create(Class) is called here. AndroidX's get calls create(Class, CreationExtras)
        // with creation extras, an overload this stub's Factory does not declare, so factories
        // here see only the class.
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
