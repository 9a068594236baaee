// Stand-in for the Play services task source: c fails its task a unless it has already failed.
package t2;

public class e_2 {
    public final e0.l_2 a = new e0.l_2();

    public synchronized boolean c(Exception e) {
        if (a.a != null) {
            return false;
        }
        a.a = e;
        return true;
    }
}
