package unnamed;

import android.content.Context;

import com.facebook.react.ReactHost;

import kotlin.jvm.functions.Function0;

public final class HostInitializer implements Function0 {
    public final int id;
    public final Context context;

    public HostInitializer(int id, Context context) {
        this.id = id;
        this.context = context;
    }

    // Id 25, the only one used, creates the application's React host.
    @Override
    public Object invoke() {
        return new ReactHost(context);
    }
}
