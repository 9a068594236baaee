// Stand-in for the lifecycle library's owner type.
package androidx.lifecycle;

public interface r_2 {
}
