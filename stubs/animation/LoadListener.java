// Stands in for Lottie's LottieListener (as the callers name it).
package animation;

public interface LoadListener {
    void onResult(Object result);
}
