package app.analytics2;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/* Creates a named coroutine scope on the main thread whose jobs fail one by one. */
public final class AppScope {

    public static CoroutineScope createScope(String name) {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()
                .plus(SupervisorKt.SupervisorJob(null))
                .plus(new CoroutineName(name)));
    }
}
