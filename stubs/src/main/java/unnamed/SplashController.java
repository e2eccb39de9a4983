package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

// Stand-in for androidx's splash screen: holds the first draw while a condition holds.
public class SplashController {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    public final Activity activity;

    public SplashController(Activity activity) {
        this.activity = activity;
    }

    // The splash theme is not modelled, so there is nothing to install.
    public void install() {
    }

    public void keepWhile(KeepOnScreenCondition condition) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (condition.shouldKeepOnScreen()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
