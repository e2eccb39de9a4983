package unnamed;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class ImagePipelineFactory {
    /**
     * Returns an unbuilt config builder that uses one shared HTTP client and reports requests to
     * an ImageRequestListener. A null context throws NullPointerException.
     */
    public static PipelineConfigBuilder create(ReactContext reactContext) {
        Objects.requireNonNull(reactContext);
        HashSet hashSet = new HashSet();
        hashSet.add(new ImageRequestListener());
        new LinkedHashMap();
        new LinkedHashMap();
        HttpClient client = HttpClientProvider.createClient();
        HttpClientBuilder clientBuilder = new HttpClientBuilder(client);
        CookieStore cookieStore = clientBuilder.cookieJar;
        Objects.requireNonNull(cookieStore);
        ((ForwardingCookieStore) (CookieStoreContainer) cookieStore).delegate = new JavaCookieStore(new CookieHandlerAdapter());
        Context applicationContext = reactContext.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        PipelineConfigBuilder builder = new PipelineConfigBuilder(applicationContext);
        builder.networkFetcher = new HttpNetworkFetcher(clientBuilder);
        builder.networkFetcher = new ReactHttpNetworkFetcher(clientBuilder);
        builder.downsampleMode = DownsamplingMode.AUTO;
        builder.requestListeners = hashSet;
        PipelineExperiments experiments = builder.experiments;
        Objects.requireNonNull(experiments);
        experiments.enabled = true;
        return builder;
    }
}
