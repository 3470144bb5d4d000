/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.elranex.android.home.model.topperDeskData;

public class ToppersDeskData {
}
