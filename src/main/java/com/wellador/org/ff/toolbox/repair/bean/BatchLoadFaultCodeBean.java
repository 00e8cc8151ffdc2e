/*
 * Empty public class with no fields, methods or behaviour of its own.
 */
package com.wellador.org.ff.toolbox.repair.bean;

public class BatchLoadFaultCodeBean {
}
