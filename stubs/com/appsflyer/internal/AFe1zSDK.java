// Stands in for an AppsFlyer SDK internal class (minified name), handed between its callbacks.
package com.appsflyer.internal;

public class AFe1zSDK {
}
