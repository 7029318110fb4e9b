// Stand-in for the ActiveAndroid ORM's Select (named s.c_2 here), which no registry serves here.
package s;

/** The select part of a query: all columns. */
public class c_2 {
    /** The "all" flag; SELECT ALL is SQL's default, so it leaves the query text as it is. */
    public boolean a;
}
