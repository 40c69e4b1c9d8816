package com.controllers.common;

import com.views.GlobalState;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * a simple wrapper around {@link javax.swing.JOptionPane} that adds custom icons and an optional notification beep
 * 
 */
@SuppressWarnings("unused")
public class MessageDialogs extends JOptionPane {

    private Icon plainIcon;

    private ImageIcon warningIcon;

    private ImageIcon infoIcon;

    private ImageIcon customIcon;

    private Icon defaultIcon;

    /**
     * the sole constructor
     */
    @SuppressWarnings("boxing")
    public MessageDialogs() {
        super();
        // Icons are looked up per instance. A missing resource makes getResource return null, and
        // building the ImageIcon then fails.
        plainIcon = UIManager.getIcon(StringDecoder.INSTANCE.decode(121));
        warningIcon = new ImageIcon(getClass().getResource(StringDecoder.INSTANCE.decode(142)));
        infoIcon = new ImageIcon(getClass().getResource(StringDecoder.INSTANCE.decode(171)));
        customIcon = new ImageIcon(getClass().getResource(StringDecoder.INSTANCE.decode(197)));
        defaultIcon = UIManager.getIcon(StringDecoder.INSTANCE.decode(226));
    }

    /**
     * Method showMessageDialogAndBeep.
     * 
     * @param theFrame Frame
     * @param theDialog Dialog
     * @param theMessage String
     * @param theTitle String
     * @param messageType int
     * 
     */
    public static final void showMessageDialogAndBeep(final Frame theFrame, final Dialog theDialog,
            final String theMessage, final String theTitle, final int messageType) {

        // check property, and beep the speaker if desired:
        if (GlobalState.isPlayNotificationSound()) {
            // Beeps before the dialog opens, because the dialog blocks until it is dismissed.
            Toolkit.getDefaultToolkit().beep();
        }

        // Each icon lookup builds a new instance, which reloads every icon.
        Icon theIcon = new MessageDialogs().plainIcon;
        // A local copy, so type 10 can be remapped without changing the parameter.
        int iconType = messageType;

        // setup overrides for error icons
        if (iconType == JOptionPane.WARNING_MESSAGE) {
            theIcon = new MessageDialogs().warningIcon;
        } else if (iconType == JOptionPane.INFORMATION_MESSAGE) {
            theIcon = new MessageDialogs().infoIcon;
        } else if (iconType == 10) {
            // type 10 is shown as an information message with the custom icon:
            iconType = JOptionPane.INFORMATION_MESSAGE;
            // JOptionPane message types run from -1 to 3, so 10 is shown as INFORMATION_MESSAGE
            // and only the custom icon sets it apart.
            theIcon = new MessageDialogs().customIcon;
        }

        // create the message dialog:
        if (theFrame != null) {
            // The frame takes precedence over the dialog. With both null, JOptionPane uses its
            // default frame as the parent.
            JOptionPane.showMessageDialog(theFrame, theMessage, theTitle, iconType, theIcon);
        } else if (theDialog != null) {
            JOptionPane.showMessageDialog(theDialog, theMessage, theTitle, iconType, theIcon);
        } else {
            JOptionPane.showMessageDialog(null, theMessage, theTitle, iconType, theIcon);
        }

    }

    /**
     * Method showConfirmDialogAndBeep.
     * 
     * @param theFrame Frame
     * @param theDialog Dialog
     * @param theMessage String
     * @param theTitle String
     * @param optionType int
     * @param iconType int
     * @return int
     */
    public static final int showConfirmDialogAndBeep(final Frame theFrame, final Dialog theDialog,
            final String theMessage, final String theTitle, final int optionType, final int iconType) {

        // check property, and beep the speaker if desired:
        if (GlobalState.isPlayNotificationSound()) {
            Toolkit.getDefaultToolkit().beep();
        }

        // The default differs from the message dialog, and ERROR_MESSAGE gets the plain icon here.
        Icon theIcon = new MessageDialogs().defaultIcon;

        /*
         * -1 - DEFAULT_OPTION 0 - YES_NO_OPTION 1 - YES_NO_CANCEL_OPTION 2 -
         * OK_CANCEL_OPTION
         */

        // setup theIcon for error/warning/info
        if (iconType == JOptionPane.WARNING_MESSAGE) {
            theIcon = new MessageDialogs().warningIcon;
        } else if (iconType == JOptionPane.INFORMATION_MESSAGE) {
            theIcon = new MessageDialogs().infoIcon;
        } else if (iconType == JOptionPane.ERROR_MESSAGE) {
            theIcon = new MessageDialogs().plainIcon;
        }

        if (theFrame != null) {

            // Returns the chosen option's value, or CLOSED_OPTION (-1) if the dialog is closed
            // without choosing.
            return JOptionPane.showConfirmDialog(theFrame, theMessage, theTitle, optionType, iconType, theIcon);

        } else if (theDialog != null) {

            return JOptionPane.showConfirmDialog(theDialog, theMessage, theTitle, optionType, iconType, theIcon);

        } else {

            return JOptionPane.showConfirmDialog(null, theMessage, theTitle, optionType, iconType, theIcon);

        }

    }

}
