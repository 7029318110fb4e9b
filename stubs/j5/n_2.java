// Stand-in for the premium-helper SDK (not served by any registry): error for an unexpected case.
package j5;

public class n_2 extends RuntimeException {
    public n_2(int code) {
        super("Unexpected case " + code);
    }
}
