// Stand-in for the QuadFlask colour picker, which no registry serves here (obfuscated name): the renderer factory.
package c0;

/** Gives the renderer for a wheel type. */
public final class d_2 {
    public static d0.a_2 a(b0.b_2.b_3 type) {
        return new d0.a_2(type == b0.b_2.b_3.FLOWER);
    }
}
