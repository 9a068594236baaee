// Stand-in for the runtime's splash launch options; written from its callers: b the fade-in in ms.
package h1;

public final class k_2 {
    public final Integer b;

    public k_2(Integer fadeInMs) {
        this.b = fadeInMs;
    }
}
