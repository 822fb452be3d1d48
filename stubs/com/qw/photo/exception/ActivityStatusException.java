// Stand-in for the CoCo library (com.qw.photo.exception), written from the project's calls (CoCo.kt):
// thrown when the host activity is gone or finishing.
package com.qw.photo.exception;

public class ActivityStatusException extends IllegalStateException {

    public ActivityStatusException() {
        super("the host activity is not available");
    }
}
