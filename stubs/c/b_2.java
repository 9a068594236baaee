// Stand-in for the runtime's activity-result callback; written from its callers.
package c;

public interface b_2 {
    void a(a_2 result);
}
