/*
 * Robolectric test that boots the application and starts its launcher activity. It can then build
 * a view or share intent from system properties, start the activity that handles it, and follow
 * one further activity that activity starts. Each start prints the activity name, the intent's
 * action and data, and whether the activity finished or what it shows.
 */
package com.dorsania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SplashCondition;

/**
 * Starts the app as Android would: mvn -q test -Dtest=Launcher, with -Dview=URL, -Dshare=TEXT or
 * -Dshare=FILE[,FILE...] and -Dshortcut=ID to deliver a share first.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The launch intent comes from the package's main launcher entry; when neither view nor
        // share is set, the run stops after this.
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String view = System.getProperty("view");
        String share = System.getProperty("share");
        Intent intent;
        // When both properties are set, view takes precedence over share.
        if (view != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view));
        } else if (share == null) {
            return;
        } else if (!new File(share.split(",")[0]).isFile()) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share);
        } else {
            // The provider must be registered before the content resolver can answer getType
            // below.
            Robolectric.setupContentProvider(Files.class, "files");
            ArrayList<Uri> uris = new ArrayList<>();
            for (String name : share.split(",")) {
                uris.add(Files.uri(new File(name)));
            }
            // One file is sent as ACTION_SEND with a single stream Uri; more, such as a.png,b.png,
            // are sent as ACTION_SEND_MULTIPLE with a list.
            intent = uris.size() == 1
                    ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                    : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // The MIME type comes from the first file alone, through Files.getType.
            intent.setType(app.getContentResolver().getType(uris.get(0)));
        }
        if (System.getProperty("shortcut") != null) {
            intent.putExtra(Intent.EXTRA_SHORTCUT_ID, System.getProperty("shortcut"));
        }
        // Only the next activity started by the handler is followed, and only one level deep.
        Intent forwarded = shadowOf(show(intent)).getNextStartedActivity();
        System.out.println("forwarded: " + (forwarded == null ? "nothing" : forwarded.getData()));
        if (forwarded != null) {
            show(forwarded);
        }
    }

    // Starts the activity that the package manager resolves the intent to and prints what it shows.
    private static Activity show(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
        // Idling the main looper runs the posted work, so the printed view reflects the settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash check reads the flag that the CONTENT_APPEARED marker sets.
        System.out.println("started " + info.name + " for " + intent.getAction() + " " + intent.getDataString()
                + (activity.isFinishing() ? ", finished" : ", showing " + content.getChildAt(0)
                + ", splash kept: " + new SplashCondition(12).shouldKeepOnScreen()));
        return activity;
    }
}
