/*
 * Reads Intent.EXTRA_STREAM as one Uri or as a list of Uris through the typed getters from API 33;
 * each returns null when the extra is absent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class IntentExtras {
    public static Uri stream(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static ArrayList<Uri> streams(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
