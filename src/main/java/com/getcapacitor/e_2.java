/*
 * Empty abstract b2.b_2 subclass, passed with the movement-granularity actions.
 */
package com.getcapacitor;

public abstract class e_2 extends b2.b_2 {
}
