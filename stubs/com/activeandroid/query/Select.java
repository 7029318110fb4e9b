// Stand-in for the ActiveAndroid ORM's Select, which no registry serves here.
package com.activeandroid.query;

/** The select part of a query: all columns. */
public class Select {
    /** The "all" flag; SELECT ALL is SQL's default, so it leaves the query text as it is. */
    public boolean all;
}
