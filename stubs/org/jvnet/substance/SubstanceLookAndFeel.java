// Stand-in for outside code that no package registry serves (see README, "Stand-ins"); not the real library.
package org.jvnet.substance;

import javax.swing.plaf.metal.MetalLookAndFeel;
import org.jvnet.substance.button.SubstanceButtonShaper;
import org.jvnet.substance.painter.SubstanceGradientPainter;
import org.jvnet.substance.theme.SubstanceTheme;

/** Stand-in for the Substance 4.x entry points the program calls. */
public class SubstanceLookAndFeel extends MetalLookAndFeel {
    private static SubstanceTheme currentTheme = new SubstanceTheme("Default");
    private static SubstanceButtonShaper currentButtonShaper;
    private static SubstanceGradientPainter currentGradientPainter;

    @Override public String getName() { return "Substance (stand-in)"; }
    @Override public String getID() { return "Substance"; }
    @Override public String getDescription() { return "Stand-in for Substance 4.x"; }

    public static SubstanceTheme getTheme() { return currentTheme; }
    public static boolean setCurrentTheme(SubstanceTheme theme) { currentTheme = theme; return true; }
    public static boolean setCurrentButtonShaper(SubstanceButtonShaper shaper) { currentButtonShaper = shaper; return true; }
    public static boolean setCurrentGradientPainter(SubstanceGradientPainter painter) { currentGradientPainter = painter; return true; }
}
