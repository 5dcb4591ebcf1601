/*
 * Contract for reporters: a numeric type, a name and a storage path.
 */
package app.upload;

public abstract class BaseReporter {
    public abstract int getType();

    public abstract String getName();

    public abstract String getFilePath();
}
