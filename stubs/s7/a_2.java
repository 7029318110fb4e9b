// Stand-in for the premium-helper SDK (not served by any registry): ad capping.
package s7;

public final class a_2 {
    /** Capping type. */
    public enum b_2 { SESSION, GLOBAL }
}
