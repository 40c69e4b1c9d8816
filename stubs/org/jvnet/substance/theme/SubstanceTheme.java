// Stand-in for outside code that no package registry serves (see README, "Stand-ins"); not the real library.
package org.jvnet.substance.theme;
public class SubstanceTheme {
    private final String name; private final double shadeFactor;
    public SubstanceTheme(String name) { this(name, 0.0); }
    protected SubstanceTheme(String name, double shadeFactor) { this.name = name; this.shadeFactor = shadeFactor; }
    public String getDisplayName() { return name; }
    /** Called as getTheme().shade(-0.2) / shade(-0.1). */
    public SubstanceTheme shade(double factor) { return new SubstanceTheme(name + " shaded", shadeFactor + factor); }
}
