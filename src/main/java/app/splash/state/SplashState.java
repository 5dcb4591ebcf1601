package app.splash.state;

/** What the splash has decided in this process: whether the user-tag answer ended its wait. */
public final class SplashState {

    public static final SplashState instance = new SplashState();

    private Boolean splashSkipped;

    public Boolean getSplashSkipped() {
        return splashSkipped;
    }

    public void setSplashSkipped(Boolean skipped) {
        splashSkipped = skipped;
    }
}
