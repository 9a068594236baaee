// Stand-in for the Play services task: a is its failure once set.
package e0;

public class l_2 {
    public Exception a;
}
