/*
 * Mutable image pipeline settings: the context is fixed at construction, while the network
 * fetcher, downsample mode and request listeners are set later. Each builder also gets its own
 * experiments object.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class PipelineConfigBuilder {
    public final Context context;
    public HttpNetworkFetcher networkFetcher;
    public DownsamplingMode downsampleMode;
    public Set requestListeners;
    public final PipelineExperiments experiments = new PipelineExperiments();

    public PipelineConfigBuilder(Context context) {
        this.context = context;
    }
}
