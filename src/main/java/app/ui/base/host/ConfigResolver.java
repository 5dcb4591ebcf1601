// Supplies a value that may be absent, e.g. a screen's host activity.
package app.ui.base.host;

import com.google.common.base.Optional;

public interface ConfigResolver<T> {
    Optional<T> provide();
}
