package unnamed;

import android.widget.CompoundButton;

import com.facebook.react.views.switchview.ReactSwitchManager;

/**
 * Passes each checked-state change, with the new state, to ReactSwitchManager.dispatchCheckedChange.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ReactSwitchManager.dispatchCheckedChange(button, isChecked);
    }
}
