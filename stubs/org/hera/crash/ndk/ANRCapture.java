package org.hera.crash.ndk;

/* Stand-in for the Hera crash SDK's native ANR capture (a JNI library, not served): captures nothing. */
public final class ANRCapture {

    public static void nativeInit() {
    }
}
