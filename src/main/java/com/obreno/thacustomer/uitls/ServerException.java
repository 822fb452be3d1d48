/*
 * Unchecked exception that carries a numeric error code alongside the message given to
 * RuntimeException, and getErrorCode returns that code.
 */
package com.obreno.thacustomer.uitls;

public class ServerException extends RuntimeException {
    private  String description;
    private int errorCode;

    public ServerException(int errorCode,String errorMessage) {
        super(errorMessage);
        this.errorCode=errorCode;
        this.description=errorMessage;
    }


    public int getErrorCode() {
        return errorCode;
    }
}
