// Stand-in for an SDK's result dispatcher (renamed as dispatch.ResultDispatcher): holds the callback
// its results go to.
package dispatch;

public class ResultDispatcher {
    public Object callback;
}
