/*
 * Unchecked exception, visible only inside this package, carrying just a message.
 */
package com.hzy.clproject.crash;

final class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String message) {
        super(message);
    }
}
