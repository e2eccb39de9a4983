package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback implements StatusCallback {
    public final ApiResultProvider client;
    public final TaskCompletion completionSource;
    public final ResultConverter converter;

    public StatusResultCallback(ApiResultProvider client, TaskCompletion completionSource, ResultConverter converter) {
        this.client = client;
        this.completionSource = completionSource;
        this.converter = converter;
    }

    @Override // unnamed.StatusCallback
    public void onResult(Status status) {
        // If the status is a success, the client's result is converted and set. Otherwise the completion
        // fails with an exception built from this status.
        if (status.isSuccess()) {
            this.completionSource.setResult(this.converter.convert(this.client.getResult()));
        } else {
            this.completionSource.setException(StatusExceptions.fromStatus(status));
        }
    }
}
