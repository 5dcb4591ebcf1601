/*
 * Checked exception with a message and, through the two-argument constructor, a loginType;
 * otherwise loginType stays 0.
 */
package app.exception;

public class AuthException extends Exception {
        public AuthException(int loginType,String msg) {
            super(msg);
            this.loginType = loginType;
        }
        public int loginType;

        public AuthException(String msg) {
            super(msg);
        }
    }
