/*
 * Base for a unit of business logic, typed by its request and response values. A subclass reports
 * only through getUseCaseCallback, which returns null until setUseCaseCallback has run.
 */
package com.talrinex.domain;

/**
 * One piece of business logic. UseCaseHandler hands it its callback and runs executeUseCase.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private UseCaseCallback<P> mUseCaseCallback;

    /**
     * Package-private, so only classes in com.talrinex.domain can attach the callback.
     */
    void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        mUseCaseCallback = useCaseCallback;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return mUseCaseCallback;
    }

    protected abstract void executeUseCase(Q requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(int code, String errorMsg);
    }
}
