/*
 * Holds a member's name in a private field with no accessors.
 */
package com.wellador.org.ff.experience.main.bean;

public class MemberBean {

    private String name;
}
