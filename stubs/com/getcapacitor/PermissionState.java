// Stand-in for the bridge runtime's permission states (called by the plugins); written from its callers.
package com.getcapacitor;

public enum PermissionState {
    GRANTED, DENIED, PROMPT, PROMPT_WITH_RATIONALE
}
