package com.controllers.common;

import javax.swing.JComboBox;

/**
 * 
 * Thread to update a dropdown UI when changing themes.
 * <p>
 * 
 */
class ComboUiInstaller implements Runnable {

    final ProjectController controller;
    private final String uiValue;
    private final JComboBox comboBox;

    /**
     * Constructor with UI to install and ComboBox to apply it.
     * @param controller Controller that created this installer
     * @param controlledItem String value for the UI to install
     * @param comboBox ComboBox to which the UI is applied
     */
    ComboUiInstaller(ProjectController controller, String controlledItem, JComboBox comboBox) {
        this.controller = controller;
        this.uiValue = controlledItem;
        this.comboBox = comboBox;
    }

    /** 
     * Sets a dropdown UI matching the given value to the comboBox,
     * or keeps the current one on some Mac configurations.
     */
    @Override
    public final void run() {

        // Branches are tried in order and compared with localized theme names, so uiValue must
        // come from the same messages bundle; any value matching none of them gets the Substance
        // UI.
        if (uiValue.equals(ProjectController.messages.getString(StringDecoder.INSTANCE.decode(24547)))) {

            comboBox.setUI(new WideComboBoxUI());

        } else if (PlatformUtils.isMac()
            && uiValue.equals(ProjectController.messages.getString(StringDecoder.INSTANCE.decode(24523)))
            && (PlatformUtils.isMacBelowLion())) {

            // keep the current UI

        } else if (PlatformUtils.isMac()
            && uiValue.equals(ProjectController.messages.getString(StringDecoder.INSTANCE.decode(24536)))) {

            // keep the current UI

        } else {
            // Reached on every platform except for the two Mac cases above, which leave the
            // current UI in place.
            comboBox.setUI(new SubstanceWideComboBoxUI());
        }

    }

}
