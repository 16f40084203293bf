package com.drarilix.ade.exception;

/**
 * Checked exception that carries an int code, the message as given and a separate developer
 * message.
 */
public final class AppException extends Exception {

    /**
     * The error code
     */
    private int code;
    /**
     * the message
     */
    private CharSequence message;
    /**
     * developer message
     */
    private String developerMessage;

    /**
     * Instantiates a new Application exception.
     *
     * @param code            the code
     * @param message         the message
     * @param developerMessage the developer message
     * @param cause           the cause
     */
    public AppException(int code, CharSequence message, String developerMessage, Throwable cause) {
        // message must not be null: toString() is called on it here, before any field is set.
        super(message.toString(), cause);
        this.message = message;
        this.code = code;
        this.developerMessage = developerMessage;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public int getCode() {
        return code;
    }

    /**
     * Gets message.
     *
     * @return the message
     */
    public CharSequence getMessageText() {
        return message;
    }

    /**
     * Prints the String form of the message and includes the developer message.
     */
    @Override
    public String toString() {
        return "AppException(" +
                "code=" + code +
                ", message=" + getMessage() +
                ", developerMessage=" + developerMessage +
                ')';
    }
}
