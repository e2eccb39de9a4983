/*
 * Pipeline experiment switch; enabled starts false, the Java default for a boolean.
 */
package unnamed;

public final class PipelineExperiments {
    public boolean enabled;
}
