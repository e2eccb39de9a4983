/*
 * Record class whose constructor takes six arguments and keeps none of them.
 */
package unnamed;

public class BaseRecord {
    public BaseRecord(RecordOwner owner, RecordContext context, RecordSource source, boolean z, int i, RecordOptions options) {
    }
}
