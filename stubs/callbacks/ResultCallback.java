// Stand-in for an SDK's result callback (renamed as callbacks.ResultCallback): told a result code and
// its data.
package callbacks;

public interface ResultCallback {
    void onResult(int resultCode, Object data);
}
