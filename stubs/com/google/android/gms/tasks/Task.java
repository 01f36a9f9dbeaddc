// Stand-in for Play services' task: one that has already finished with its result.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public TResult getResult() {
        return result;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation) {
        try {
            return new Task<>(continuation.then(this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
