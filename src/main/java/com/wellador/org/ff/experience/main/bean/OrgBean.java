/*
 * Empty item type for which ContactOrgProvider binds organization rows.
 */
package com.wellador.org.ff.experience.main.bean;

public class OrgBean {
}
