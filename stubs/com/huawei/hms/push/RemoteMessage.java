// Stands in for Huawei push's RemoteMessage: there is no Huawei push here, only its type is named.
package com.huawei.hms.push;

public class RemoteMessage {
}
