/*
 * Checked exception with three constructor forms: empty, message-only, or wrapping a cause. It
 * adds no fields of its own.
 */
package com.welmelix.widevinelibrary;

public class DetectedDeviceTimeModifiedException extends Exception {

	private static final long serialVersionUID = 271059424697898199L;
	
	public DetectedDeviceTimeModifiedException() {
		
	}

	public DetectedDeviceTimeModifiedException(String detailMessage) {
		super(detailMessage);
	}

	public DetectedDeviceTimeModifiedException(Throwable throwable) {
		super(throwable);
	}
}
