package com.dorsania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareIntentActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Delivers the intent as Android does and returns the intent forwarded, or null.
    private static Intent forward(Intent intent) {
        // Resolving through the package manager picks the activity that the manifest's intent
        // filters choose, so the filters are tested too; if no filter matches, the resolve gives
        // null and the test fails with NullPointerException.
        intent.setClassName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ShareIntentActivity activity = Robolectric.buildActivity(ShareIntentActivity.class, intent).setup().get();
        // The activity finishes whether or not it forwards anything.
        assertTrue(activity.isFinishing());
        // getNextStartedActivity gives null when no activity was started, which is how the tests
        // detect "not forwarded".
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Uri share(Intent intent) {
        Intent forwarded = forward(intent);
        // Only the forwarded data URI matters to the share tests.
        return forwarded == null ? null : forwarded.getData();
    }

    /**
     * Registers the Files provider under authority "files", writes the text to a file in the
     * temporary folder, and returns the URI that com.dorsania.Files.uri gives for it. The class is
     * fully qualified because java.nio.file.Files is imported.
     */
    private Uri file(String name, String text) throws Exception {
        Robolectric.setupContentProvider(com.dorsania.Files.class, "files");
        return com.dorsania.Files.uri(Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes()).toFile());
    }

    private static byte[] bytesOf(String uri) throws Exception {
        // Copies are reported as file URIs, so their path can be read straight from disk.
        return Files.readAllBytes(new File(Uri.parse(uri).getPath()).toPath());
    }

    @Test
    public void viewLinkIsForwardedToMainActivity() {
        Intent forwarded = forward(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a b")));
        // The link is form-encoded into input: ':' becomes %3A, '/' becomes %2F and the space
        // becomes '+', giving https%3A%2F%2Fexample.com%2Fa+b.
        assertEquals("dorsania://ingest?input=https%3A%2F%2Fexample.com%2Fa+b", forwarded.getDataString());
        assertEquals("com.dorsania", forwarded.getPackage());
        // The forwarded intent is limited to this package and carries only the new-task flag,
        // because it is started from a finishing activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, forwarded.getFlags());
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(forwarded, 0).activityInfo.name);
    }

    @Test
    public void sharedTextIsForwardedAndEmptyTextIsNot() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        assertEquals("dorsania://ingest?input=Flight+LH+123",
                share(new Intent(send).putExtra(Intent.EXTRA_TEXT, "Flight LH 123")).toString());
        assertNull(share(new Intent(send).putExtra(Intent.EXTRA_TEXT, "")));
        // Both empty text and missing text forward nothing.
        assertNull(share(send));
    }

    @Test
    public void sharedImageIsCopiedWithTripOfShortcut() throws Exception {
        Uri link = share(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, file("a.jpg", "jpeg bytes"))
                .putExtra(Intent.EXTRA_SHORTCUT_ID, "trip-42"));
        assertEquals("image/jpeg", link.getQueryParameter("mimes"));
        assertEquals("42", link.getQueryParameter("trip"));
        String copy = link.getQueryParameter("uris");
        // The copy is named share-<digits>-<index>.<ext>, with index 0 for the first stream.
        assertTrue(copy, copy.matches("file://.*/cache/share-import/share-\\d+-0\\.jpg"));
        // The copy holds the shared file's bytes unchanged.
        assertArrayEquals("jpeg bytes".getBytes(), bytesOf(copy));
    }

    @Test
    public void multipleSharesSkipUnreadableAndNonUriEntries() throws Exception {
        // A raw list lets a Bundle sit among the URIs, which mimics a sender putting the wrong
        // type in EXTRA_STREAM.
        ArrayList streams = new ArrayList();
        streams.add(file("a.jpg", "one"));
        streams.add(new Bundle());
        streams.add(com.dorsania.Files.uri(new File(folder.getRoot(), "missing.png")));
        streams.add(file("c.png", "three"));
        Uri link = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams));
        String[] copies = link.getQueryParameter("uris").split(",");
        assertEquals(2, copies.length);
        // The indices show how entries are counted. The Bundle takes no index; the missing file
        // takes index 1 but yields no copy; c.png therefore gets index 2, not 1 or 3.
        assertTrue(copies[0].endsWith("-0.jpg") && copies[1].endsWith("-2.png"));
        assertArrayEquals("three".getBytes(), bytesOf(copies[1]));
        // The mimes are listed per surviving copy, in the same order as uris.
        assertEquals("image/jpeg,image/png", link.getQueryParameter("mimes"));
        // Without a shortcut id there is no trip parameter.
        assertNull(link.getQueryParameter("trip"));
        // Index 3 is removed before index 0 so that c.png is still at 3 when it goes; this leaves
        // only the Bundle and the missing file.
        streams.remove(3);
        streams.remove(0);
        assertNull(share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)));
    }

    @Test
    public void thisAppsOwnFilesAreNotImported() throws Exception {
        File secret = new File(RuntimeEnvironment.getApplication().getFilesDir(), "secret.jpg");
        Files.write(secret.toPath(), "private".getBytes());
        ProviderInfo own = new ProviderInfo();
        own.authority = "own";
        own.packageName = "com.dorsania";
        own.name = com.dorsania.Files.class.getName();
        // Registers a provider owned by this package under authority "own", so content URIs from
        // it count as the app's own.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(own);
        Robolectric.setupContentProvider(com.dorsania.Files.class, "own");
        // Both a file URI into the app's files directory and a content URI served by its own
        // provider must be refused; the secret path starts with '/', so "own" stays the authority.
        for (String uri : new String[] {"file://" + secret, "content://own" + secret}) {
            assertNull(uri, share(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))));
        }
    }

    @Test
    public void tripIdTakesOnlyTripShortcuts() {
        Intent intent = new Intent();
        // The same intent is reused, and each putExtra replaces the previous shortcut id.
        assertNull(ShareIntentActivity.tripId(intent));
        assertEquals("42", ShareIntentActivity.tripId(intent.putExtra(Intent.EXTRA_SHORTCUT_ID, "trip-42")));
        // "trip-" with nothing after it gives no id.
        assertNull(ShareIntentActivity.tripId(intent.putExtra(Intent.EXTRA_SHORTCUT_ID, "trip-")));
        assertNull(ShareIntentActivity.tripId(intent.putExtra(Intent.EXTRA_SHORTCUT_ID, "other")));
        // The first log under the tag is the one for "other", so neither the missing id nor
        // "trip-" logged under it.
        assertEquals("unrecognised shortcut id: other", ShadowLog.getLogsForTag("ldshare").get(0).msg);
    }
}
