/*
 * Wraps a Play services Status in a checked ApiException whose message is the code after "status
 * ", so code 7 gives "status 7".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusExceptions {
    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }

    public static final class ApiException extends Exception {
        public final Status status;

        public ApiException(Status status) {
            super("status " + status.statusCode);
            this.status = status;
        }
    }
}
