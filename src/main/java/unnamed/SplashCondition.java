package unnamed;

public final class SplashCondition implements SplashController.KeepOnScreenCondition {
    public final int id;

    public SplashCondition(int id) {
        this.id = id;
    }

    // Id 12, the only one used, keeps the splash until React content has appeared.
    @Override
    public boolean shouldKeepOnScreen() {
        return !ReactMetrics.contentAppeared;
    }
}
