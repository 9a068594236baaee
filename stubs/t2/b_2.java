// Stand-in for the Play services task listener, told when a task completes.
package t2;

public interface b_2 {
    void a(e0.l_2 task);
}
