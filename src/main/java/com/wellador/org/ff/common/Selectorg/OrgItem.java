/*
 * One picker entry: a display name, an id compared to mark selection, and an attached payload.
 */
package com.wellador.org.ff.common.Selectorg;

public interface OrgItem {
    String getName();
    int getId();
    Object getData();
}
