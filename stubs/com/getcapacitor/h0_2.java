// Stand-in for the runtime's "plugin can't be loaded" error; written from its callers.
package com.getcapacitor;

public class h0_2 extends Exception {
    public h0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
