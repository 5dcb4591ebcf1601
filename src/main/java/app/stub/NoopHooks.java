/*
 * Base class whose hook methods all have empty bodies, so a subclass overrides only the hooks it
 * needs and every other call does nothing.
 */
package app.stub;

/**
 * Default no-op hook implementations.
 */
public class NoopHooks {
    public void onCreateStub() {
    }

    public void onResumeStub() {
    }

    public void onPauseStub() {
    }

    public void onPairStub(String first, String second) {
    }

    public void onDestroyStub() {
    }

    public void onSaveStub() {
    }

    public void onLoadStub() {
    }

    public void onStopStub() {
    }

    public void onRestartStub() {
    }

    public void onRecycleStub() {
    }
}
