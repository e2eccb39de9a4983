package unnamed;

import android.app.Activity;

// Stand-in for androidx's splash screen on API 31 and later.
public final class SplashControllerApi31 extends SplashController {
    public SplashControllerApi31(Activity activity) {
        super(activity);
    }
}
