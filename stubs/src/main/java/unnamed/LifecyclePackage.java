package unnamed;

import android.content.Context;

import java.util.List;

// Stand-in for React Native's package interface that contributes application lifecycle listeners.
public interface LifecyclePackage {
    List createApplicationLifecycleListeners(Context context);
}
