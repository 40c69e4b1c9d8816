// Stand-in for outside code that no package registry serves (see README, "Stand-ins"); not the real library.
package org.jvnet.substance;
public class SubstanceDefaultLookAndFeel extends SubstanceLookAndFeel { }
