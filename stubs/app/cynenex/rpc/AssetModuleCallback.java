// Stands in for Play Core's asset pack service callback (renamed AssetModuleCallback); its binder
// is sent with each call.
package app.cynenex.rpc;

public interface AssetModuleCallback {
}
