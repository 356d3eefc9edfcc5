package com.ebay.global.gmarket.oldmage.base;

/**
 * Unchecked exception type of this package; each constructor only passes its arguments to
 * RuntimeException.
 */
public class MageRuntimeException extends RuntimeException {

    /**
     * @see RuntimeException#RuntimeException()
     */
    public MageRuntimeException() {
        super();
    }

    /**
     * @see RuntimeException#RuntimeException(String)
     *
     * @param detailMessage the detail message for this exception.
     */
    public MageRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @see RuntimeException#RuntimeException(String, Throwable)
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable the cause of this exception.
     */
    public MageRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * @see RuntimeException#RuntimeException(Throwable)
     *
     * @param throwable the cause of this exception.
     */
    public MageRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
