/*
 * Checked exception that can be created with no detail, with a message, or wrapping a cause;
 * callers must declare or catch it.
 */
package com.welmelix.widevinelibrary;

public class DatabaseDecryptException extends Exception {
	private static final long serialVersionUID = 271059424697898199L;
		
	public DatabaseDecryptException() {
		
	}

	public DatabaseDecryptException(String detailMessage) {
		super(detailMessage);
	}
	
	public DatabaseDecryptException(Throwable throwable) {
		super(throwable);
	}
}
