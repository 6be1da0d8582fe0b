package app;

/**
 * Answer of an asynchronous call: one result or one error.
 */
public interface Callback<T> {

    void onResult(T result);

    void onError(Throwable error);
}
