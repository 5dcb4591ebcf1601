/*
 * Checked exception that carries only a message, with no extra fields.
 */
package app.exception;

public class ServiceException extends Exception {
        public ServiceException(String msg) {
            super(msg);
        }
    }
