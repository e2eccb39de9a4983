package com.facebook.react.views.switchview;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

// Stand-in for React Native's switch view manager: its change events queue here in place of React.
public final class ReactSwitchManager {
    public static final List<Object[]> dispatched = new ArrayList<>();

    public static void dispatchCheckedChange(CompoundButton button, boolean checked) {
        dispatched.add(new Object[] {button.getId(), checked});
    }
}
