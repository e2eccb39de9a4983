/*
 * Logs each incoming intent, turns view and share intents into one deep link for this app, starts
 * it in a new task and finishes. Plain text and viewed URIs are URL-encoded whole into an ingest
 * link. Image and video streams are first copied by ingestUris into a cache subfolder and passed
 * on as local file URIs with their MIME types. tripId adds a trip parameter taken from a
 * direct-share shortcut id. When no link can be built, the activity finishes without starting
 * anything.
 */
package com.dorsania;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import unnamed.Checks;
import unnamed.Closeables;
import unnamed.CollectionText;
import unnamed.Empty;
import unnamed.Helpers;
import unnamed.IntentExtras;
import unnamed.ListErrors;
import unnamed.Lists;
import unnamed.PairSelector;
import unnamed.Shared;
import unnamed.StringOps;
import unnamed.Strings;

/**
 * Forwards view and share intents into the app as `dorsania://ingest` and
 * `dorsania://ingest-media` deep links, then finishes.
 */
public final class ShareIntentActivity extends Activity {
  public static final int RESERVED = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    final String TAG = "ldshare";
    super.onCreate(savedInstanceState);
    Intent incoming = this.getIntent();
    if (incoming != null) {
      String shortcutId = incoming.getStringExtra(Intent.EXTRA_SHORTCUT_ID);
      // A direct-share shortcut logs only its id; otherwise the action, the type and the
      // comma-joined extra keys are logged, with "none" when there are no extras.
      if (shortcutId != null) {
        Log.i(TAG, "direct share via shortcut " + shortcutId);
      } else {
        Bundle bundle = incoming.getExtras();
        String summary;
        if (bundle != null) {
          Set<String> keys = bundle.keySet();
          if (keys != null) {
            summary = CollectionText.join(keys, ",", null, null, null, 62);
          } else {
            summary = "none";
          }
        } else {
          summary = "none";
        }
        Log.i(TAG, "share action=" + incoming.getAction() + " type=" + incoming.getType() + " extras=[" + summary + "]");
      }
    }
    Intent intent = this.getIntent();
    Uri deepLink;
    if (intent == null) {
      deepLink = null;
    } else {
      String type = intent.getType();
      if (type == null) {
        // A missing type becomes "" so the prefix checks below never see null and fall to the text
        // branch.
        type = "";
      }
      String action = intent.getAction();
      // A null action maps to "", which reaches default and yields no link.
      switch (action != null ? action : "") {
        case Intent.ACTION_VIEW:
          deepLink = intent.getData();
          String raw = deepLink == null ? null : deepLink.toString();
          // A VIEW intent with no data, or data whose string is empty, produces no link.
          if (raw == null || raw.length() == 0) {
            deepLink = null;
            break;
          }
          deepLink = Uri.parse("dorsania://ingest?input=" + encodeUtf8(raw));
          break;
        case Intent.ACTION_SEND:
          // Only image/ and video/ types take the file-copy path; every other type reads
          // EXTRA_TEXT.
          if (Strings.startsWith(type, "image/", false) || Strings.startsWith(type, "video/", false)) {
            Uri single;
            // From Android 13 the stream is read through IntentExtras; earlier versions use the
            // deprecated untyped getter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              single = IntentExtras.stream(intent);
            } else {
              @SuppressWarnings("deprecation")
              Uri legacy = intent.getParcelableExtra(Intent.EXTRA_STREAM);
              single = legacy;
            }
            if (single != null) {
              // The single stream is wrapped in a one-element list so both send actions share
              // ingestUris.
              List uris = Lists.listOf(single);
              deepLink = ingestUris(tripId(intent), uris);
            } else {
              deepLink = null;
            }
          } else {
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (text == null) {
              text = "";
            }
            if (text.length() == 0) {
              deepLink = null;
              break;
            }
            // URLEncoder form-encodes the text, so "a b&c" becomes input=a+b%26c.
            deepLink = Uri.parse("dorsania://ingest?input=" + encodeUtf8(text));
          }
          break;
        case Intent.ACTION_SEND_MULTIPLE:
          // SEND_MULTIPLE without an image or video type yields no link; its text is not read.
          if (Strings.startsWith(type, "image/", false) || Strings.startsWith(type, "video/", false)) {
            Iterable streams;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              streams = IntentExtras.streams(intent);
            } else {
              @SuppressWarnings("deprecation")
              List legacy2 = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
              streams = legacy2;
            }
            List uris;
            if (streams != null) {
              ArrayList out = new ArrayList();
              for (Object u : streams) {
                // Entries that are not Uri instances are dropped, and an empty result produces no
                // link.
                if (u instanceof Uri) {
                  out.add(u);
                }
              }
              uris = out;
            } else {
              uris = Empty.LIST;
            }
            if (uris.isEmpty()) {
              deepLink = null;
            } else {
              deepLink = ingestUris(tripId(intent), uris);
            }
          } else {
            deepLink = null;
          }
          break;
        default:
          deepLink = null;
      }
    }
    if (deepLink != null) {
      Intent forward = new Intent(Intent.ACTION_VIEW, deepLink);
      // setPackage confines the forwarded intent to this app; the activity finishes whether or not
      // a link was sent.
      forward.setPackage(this.getPackageName());
      forward.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.startActivity(forward);
    }
    this.finish();
  }

  /**
   * Returns the part after `trip-` of the shortcut id the intent carries,
   * or null if there is none or it has another form.
   */
  public static String tripId(Intent intent) {
    String raw = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID);
    // Examples: "trip-42" gives "42"; "trip-" gives "" and so null; "other-7" is logged as
    // unrecognised and gives null.
    if (raw == null || raw.length() == 0) return null;
    final String prefix = "trip-";
    if (!Strings.startsWith(raw, prefix, false)) {
      Log.w("ldshare", "unrecognised shortcut id: " + raw);
      return null;
    }
    String id = StringOps.removePrefix(raw, prefix);
    return id.length() == 0 ? null : id;
  }

  /**
   * Copy the given content URIs into the app cache and build a single
   * `dorsania://ingest-media?uris=…&mimes=…&trip=<id>` deep link.
   * Returns null if nothing could be copied.
   */
  public final Uri ingestUris(String trip, List uris) {
    // Copies go in the share-import folder under the cache directory, which is created on first
    // use.
    File cacheDir = new File(getCacheDir(), "share-import");
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    // One timestamp serves the whole batch, and the index tells its files apart.
    long now = System.currentTimeMillis();
    ArrayList copied = new ArrayList();
    int index = 0;
    for (Object next : uris) {
      int currentIndex = index + 1;
      // A negative index means the counter wrapped past Integer.MAX_VALUE.
      if (index < 0) {
        ListErrors.indexOverflow();
        throw null;
      }
      Uri src = (Uri) next;
      String mime = getContentResolver().getType(src);
      if (mime == null) {
        mime = "application/octet-stream";
      }
      // When MimeTypeMap knows no extension, a short prefix table is tried, and anything else gets
      // "bin".
      String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
      if (ext == null) {
        ext = Strings.startsWith(mime, "image/jpeg", false) ? "jpg" : Strings.startsWith(mime, "image/png", false) ? "png" : Strings.startsWith(mime, "image/heic", false) ? "heic" : Strings.startsWith(mime, "image/webp", false) ? "webp" : Strings.startsWith(mime, "video/mp4", false) ? "mp4" : Strings.startsWith(mime, "video/quicktime", false) ? "mov" : "bin";
      }
      // With now=1000, index 2 and ext "jpg", the copy is share-1000-2.jpg; skipped URIs still use
      // up an index, so names never repeat within a batch.
      File dst = new File(cacheDir, "share-" + now + "-" + index + "." + ext);
      try {
        // Only content URIs of other apps' providers are imported: a file URI or one of this app's
        // own providers could reach its private storage, so it is skipped like an unreadable URI.
        String authority = ContentResolver.SCHEME_CONTENT.equals(src.getScheme()) ? src.getAuthority() : null;
        // Only the part after the last '@' of the authority is resolved; with no '@', lastIndexOf
        // returns -1 and the whole authority is used.
        ProviderInfo provider = authority == null ? null : getPackageManager().resolveContentProvider(authority.substring(authority.lastIndexOf('@') + 1), 0);
        // A missing authority, or a provider owned by this package, is rejected here; the outer
        // catch then skips that URI.
        if (authority == null || provider != null && getPackageName().equals(provider.packageName)) {
          throw new SecurityException("not shared by another app: " + src);
        }
        ContentResolver cr = getContentResolver();
        Uri effective = src;
        // On Android 10 and later, media-store URIs ask for the original file when
        // ACCESS_MEDIA_LOCATION is granted; if that call throws, the plain URI is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Checks.areEqual(src.getAuthority(), "media")) {
          if (checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
              effective = MediaStore.setRequireOriginal(src);
            } catch (Exception ignored) {
            }
          }
        }
        // A null stream leaves nothing copied, and the URI is passed over without an error.
        InputStream in = cr.openInputStream(effective);
        if (in != null) {
          // Each stream is closed through closeFinally when the copy throws, and the exception is
          // rethrown to the outer catch; on success the output is closed before the input.
          try {
            FileOutputStream fileOutputStream = new FileOutputStream(dst);
            try {
              Shared.copy(in, fileOutputStream, 8192);
            } catch (Throwable t) {
              Closeables.closeFinally(fileOutputStream, t);
              throw t;
            }
            fileOutputStream.close();
          } catch (Throwable t) {
            Closeables.closeFinally(in, t);
            throw t;
          }
          in.close();
          // A pair is recorded only after both streams have closed, so it always refers to a
          // finished copy.
          Pair pair = new Pair(Uri.fromFile(dst), mime);
          copied.add(pair);
        }
      } catch (Exception e) {
        // Skip URIs that cannot be read or copied.
      }
      index = currentIndex;
    }
    // With nothing copied the caller gets null and forwards nothing.
    if (copied.isEmpty()) return null;
    // Both lists are joined from the same copied pairs, so the URI and the MIME type at the same
    // position belong together.
    String uriCsv = CollectionText.join(copied, ",", null, null, new PairSelector(21), 30);
    String mimeCsv = CollectionText.join(copied, ",", null, null, new PairSelector(22), 30);
    // The trip id is URL-encoded; without one the parameter is left out.
    String tripParam = trip != null ? Helpers.concat("&trip=", encodeUtf8(trip)) : "";
    return Uri.parse("dorsania://ingest-media?uris=" + uriCsv + "&mimes=" + mimeCsv + tripParam);
  }

  private static String encodeUtf8(String value) {
    try {
      // UTF-8 is a charset every Java platform must support, so the catch is not expected to run
      // in practice.
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw ShareIntentActivity.<RuntimeException>rethrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
