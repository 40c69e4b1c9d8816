// Stand-in for outside code that no package registry serves (see README, "Stand-ins"); not the real library.
package org.jvnet.substance.theme;
public class SubstanceSteelBlueTheme extends SubstanceTheme { public SubstanceSteelBlueTheme() { super("Steel Blue"); } }
