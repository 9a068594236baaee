// Stand-in for the lifecycle library's store owner: e() is its store.
package androidx.lifecycle;

public interface r0_2 {
    q0_2 e();
}
