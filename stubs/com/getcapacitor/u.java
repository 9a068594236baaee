// Stand-in for the runtime's "no such plugin method" error; written from its callers.
package com.getcapacitor;

public class u extends Exception {
    public u(String message) {
        super(message);
    }
}
