/*
 * Builds an image pipeline configuration builder for a React context, with one request listener,
 * an HTTP-based network fetcher whose forwarding cookie store gets a Java cookie handler as its
 * delegate, automatic downsampling, and experiments enabled. The builder is returned unbuilt, so
 * callers can still change it.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

import java.util.HashSet;
import java.util.Objects;

public final class ImagePipelineFactory {
    public static PipelineConfigBuilder create(ReactContext reactContext) {
        // A null context fails with NullPointerException here, before any client is created.
        Objects.requireNonNull(reactContext);
        HashSet requestListeners = new HashSet();
        requestListeners.add(new ImageRequestListener());
        HttpClient client = HttpClientProvider.createClient();
        HttpClientBuilder clientBuilder = new HttpClientBuilder(client);
        CookieStore cookieStore = clientBuilder.cookieJar;
        Objects.requireNonNull(cookieStore);
        ((ForwardingCookieStore) cookieStore).delegate = new JavaCookieStore(new CookieHandlerAdapter());
        Context applicationContext = reactContext.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        PipelineConfigBuilder builder = new PipelineConfigBuilder(applicationContext);
        // The fetcher wraps the same client builder whose cookie store was changed above.
        builder.networkFetcher = new ReactHttpNetworkFetcher(clientBuilder);
        builder.downsampleMode = DownsamplingMode.AUTO;
        builder.requestListeners = requestListeners;
        PipelineExperiments experiments = builder.experiments;
        Objects.requireNonNull(experiments);
        experiments.enabled = true;
        return builder;
    }
}
