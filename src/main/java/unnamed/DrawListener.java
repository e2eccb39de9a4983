package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int id;
    public final View view;

    public DrawListener(int id, View view) {
        this.id = id;
        this.view = view;
    }

    // Id 4, the only one used, holds drawing until React content has appeared.
    @Override
    public boolean onPreDraw() {
        if (!ReactMetrics.contentAppeared) {
            return false;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
