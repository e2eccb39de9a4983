/*
 * Downsampling modes, with AUTO as the only value; PipelineConfigBuilder holds one.
 */
package unnamed;

public enum DownsamplingMode {
    AUTO
}
