/*
 * Adds nothing to BaseRecord; the constructor forwards all six arguments unchanged.
 */
package unnamed;

public final class ResultRecord extends BaseRecord {
    public ResultRecord(RecordOwner owner, RecordContext context, RecordSource source, boolean z, int i, RecordOptions options) {
        super(owner, context, source, z, i, options);
    }
}
