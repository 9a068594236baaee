// Stand-in for the Play services status; callers only pass it on.
package com.google.android.gms.common.api;

/**
 * Status: "Empty here, where Play services' Status carries a status code and an optional message."
 */
public final class Status {
}
