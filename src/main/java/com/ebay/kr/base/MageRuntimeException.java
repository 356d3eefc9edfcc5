/*
 * Unchecked exception that adds nothing to RuntimeException; its four constructors pass the
 * message and cause straight to the matching super constructors.
 */
package com.ebay.kr.base;

public class MageRuntimeException extends RuntimeException {

	public MageRuntimeException() {
		super();
	}
	
	public MageRuntimeException(final String detailMessage) {
		super(detailMessage);
	}
	
	public MageRuntimeException(final String detailMessage,
			final Throwable throwable) {
		super(detailMessage, throwable);
	}
	
	public MageRuntimeException(final Throwable throwable) {
		super(throwable);
	}
}
