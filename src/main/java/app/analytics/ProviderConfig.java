// Settings of the download engine (how many downloads run at once).
package app.analytics;

public class ProviderConfig {
    public int maxConcurrent = 1;
}
