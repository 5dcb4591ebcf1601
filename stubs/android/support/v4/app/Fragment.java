package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which this AndroidX app doesn't use: ARouter's route compiler
 * (arouter-compiler) looks the type up by name while it builds the route tables and stops when it is missing.
 */
public class Fragment {
}
