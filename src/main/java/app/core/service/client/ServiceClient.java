package app.core.service.client;

import app.core.service.provider.callback.ProcessLevelCache;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

/** Makes the screens' view models: through a constructor that takes the request config when the model has one, else through its no-argument one. */
public final class ServiceClient implements ViewModelProvider.Factory {

    public final ProcessLevelCache config;

    public ServiceClient(ProcessLevelCache config) {
        this.config = config;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(config)) {
                    return modelClass.cast(constructor.newInstance(config));
                }
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
