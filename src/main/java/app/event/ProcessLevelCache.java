package app.event;

/* An action the update dialog runs with a value (its context). */
public interface ProcessLevelCache<T> {

    void call(T value);
}
