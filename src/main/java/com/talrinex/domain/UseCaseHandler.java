/*
 * Runs a use case on a pooled worker thread and delivers its results on the main thread. The
 * caller's callback is wrapped so that each onSuccess and onError posts to a main-looper Handler.
 * The wrapper is installed on the use case before it runs, so whatever the use case reports while
 * running goes through the wrapper.
 */
package com.talrinex.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each use case off the main thread and delivers every result on the main thread.
 */
public class UseCaseHandler {

    private static UseCaseHandler INSTANCE;

    /**
     * A cached pool creates threads as needed and reuses idle ones, so tasks run concurrently
     * without a fixed limit.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler();
        }
        return INSTANCE;
    }

    private UseCaseHandler() {
    }

    public <Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> void execute(
            final UseCase<Q, P> useCase, final Q values, final UseCase.UseCaseCallback<P> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // The wrapper is stored on the use case itself, so it must be set before the task starts;
        // executeUseCase reports through getUseCaseCallback.
        useCase.setUseCaseCallback(new UseCase.UseCaseCallback<P>() {
            @Override
            public void onSuccess(P response) {
                handler.post(() -> callback.onSuccess(response));
            }

            @Override
            public void onError(int code, String errorMsg) {
                handler.post(() -> callback.onError(code, errorMsg));
            }
        });
        // Only the work moves to the pool; the callbacks above hop back to the main thread.
        mExecutor.execute(() -> useCase.executeUseCase(values));
    }
}
