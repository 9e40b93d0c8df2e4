/*
 * Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize), which no registry serves: the
 * secondary unit that layouts may be written in.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
