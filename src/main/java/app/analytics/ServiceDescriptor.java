// Which service the download engine runs in.
package app.analytics;

public class ServiceDescriptor {
    public Class serviceClass;
}
