// Stand-in for outside code that no package registry serves (see README, "Stand-ins"); not the real library.
package org.jvnet.substance;
import javax.swing.plaf.basic.BasicComboBoxUI;
/** Subclassed by SubstanceWideComboBoxUI (overrides createPopup, reads protected comboBox). */
public class SubstanceComboBoxUI extends BasicComboBoxUI {
    public SubstanceComboBoxUI() { }
}
