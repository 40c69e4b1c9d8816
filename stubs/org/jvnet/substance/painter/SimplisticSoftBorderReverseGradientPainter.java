// Stand-in for outside code that no package registry serves (see README, "Stand-ins"); not the real library.
package org.jvnet.substance.painter;
public class SimplisticSoftBorderReverseGradientPainter implements SubstanceGradientPainter { public String getDisplayName() { return "Simplistic Soft Border Reverse"; } }
