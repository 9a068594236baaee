// Stand-in for the runtime's result callback (permission and activity results); written from its callers.
package com.getcapacitor;

public interface o_2 {
    void e(Object result);
}
