package com.controllers.common;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.views.GlobalState;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * 
 * Shows a dialog for selecting and returning a chosen item in a dropdown.
 * <p>
 * 
 */
public class ComboSelectionDialog extends JOptionPane {

    /**
     * Rebuilt by every buildPanel call, so it always holds the dropdown of the latest dialog;
     * showInputDialog reads the choice from it after the dialog closes.
     */
    private JComboBox comboBox = null;

    /**
     * Empty Constructor.
     */
    public ComboSelectionDialog() {

    }

    /**
     * Displays a dialog to choose an item from a dropdown and returns the title of the chosen item
     * 
     * @param parentComponent
     *            Parent frame or component for the new dialog (unused actually)
     * @param parentDialog
     *            Parent dialog for the new dialog (unused actually)
     * @param message
     *            Message to be shown in the dialog
     * @param title
     *            Title of the dialog
     * @param optionType
     *            Confirm dialog options (or cancel buttons)
     * @param messageType
     *            Message line types
     * @param dropDownList
     *            Array list with the values to select from
     * @param defaultSelection
     *            Item that should be selected by default
     * @param separatorIndexes
     *            Indexes where dropdown separators are to be made
     * @return The title of the chosen item, or an empty string if the dialog was not confirmed
     */
    public final String showInputDialog(Frame parentComponent, Dialog parentDialog, String message, String title,
        int optionType, int messageType, ArrayList dropDownList, ToolbarItem defaultSelection,
        ArrayList separatorIndexes) {

        // Stays empty unless OK is pressed, so cancelling, closing the window or any other button
        // all return an empty string.
        String selectedItem = "";
        if (GlobalState.isPlayNotificationSound()) {
            Toolkit.getDefaultToolkit().beep();
        }

        // Must run before the default is set, because buildPanel creates the combo box that
        // setSelectedItem acts on.
        JPanel panel = buildPanel(message, dropDownList, separatorIndexes);
        if (defaultSelection != null) {
            comboBox.setSelectedItem(defaultSelection);
        }

        // The dialog opens with no parent window and blocks until the user answers.
        if (JOptionPane.showConfirmDialog(null, panel, title, optionType, messageType) == JOptionPane.OK_OPTION) {
            // Every selectable entry has to be a ToolbarItem and dropDownList must not be empty,
            // since the selection is cast and dereferenced here; separators never reach this point
            // because the model rejects them as a selection.
            selectedItem = ((ToolbarItem) comboBox.getSelectedItem()).getItemTitle();
        }

        return selectedItem;
    }

    /**
     * Builds the dialog showing the different items to select a chosen one
     * 
     * @param message
     *            Message shown in the dialog
     * @param dropDownList
     *            Selectable items in the combobox
     * @param separatorIndexes
     *            Indexes where dropdown separators are to be made
     * @return The completed panel to add to the dialog
     */
    private JPanel buildPanel(String message, ArrayList dropDownList, ArrayList separatorIndexes) {

        // Constraints provide for rows and colums packing
        CellConstraints cc = new CellConstraints();
        JPanel panel = new JPanel();
        // Thirteen 13 dlu columns with gaps between them give 25 grid columns, and four 13 dlu
        // rows with gaps give 7 grid rows; the spans passed to cc.xywh below must stay inside
        // these bounds.
        panel.setLayout(new FormLayout(

        new ColumnSpec[] { new ColumnSpec(Sizes.dluX(13)), // 1st
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 3rd
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 5th
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 7th
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 9th
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 11th
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 13th
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 15th
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 17th
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 19th
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 21st
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 23rd
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), // 25th
        },

        new RowSpec[] { new RowSpec(Sizes.dluY(13)), // 1st
                FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 3rd
                FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 5th
                FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 7th
        }));

        // Building the upper label and adding it to the dialog
        JLabel label = new JLabel(message);
        label.setFont(new Font(StringDecoder.INSTANCE.decode(771), Font.PLAIN, 13));
        // Include the dialog text
        panel.add(label, cc.xywh(1, 1, 23, 3));

        // This model refuses JSeparator entries as the selected item, so the dropdown keeps its
        // last real choice.
        DefaultComboBoxModel jCItems = new SeparatorSkippingComboModel(this);
        // Items are added in list order and each must be a ToolbarItem.
        for (Iterator it = dropDownList.iterator(); it.hasNext();) {
            jCItems.addElement((ToolbarItem) it.next());
        }
        // The separator elements should be added after adding the rest of the elements
        if (separatorIndexes != null && separatorIndexes.size() > 0) {
            // Indexes apply one after another to the list as it grows, so each later index counts
            // separators already inserted; items A, B, C, D with indexes 1 and 3 give A,
            // separator, B, separator, C, D.
            for (Iterator it = separatorIndexes.iterator(); it.hasNext();) {
                int separatorPosition = (Integer) it.next();
                // An index equal to or past the current size is skipped, so a separator can never
                // be appended after the last item.
                if (jCItems.getSize() > separatorPosition) {
                    jCItems.insertElementAt(new JSeparator(), separatorPosition);
                }
            }
        }
        comboBox = new JComboBox(jCItems);
        comboBox.setRenderer(new ItemCellRenderer());
        comboBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        comboBox.setFont(new Font(StringDecoder.INSTANCE.decode(771), Font.PLAIN, 13));
        comboBox.setFocusable(false);
        // Spans grid columns 1 to 17 and grid rows 5 to 6, under the label that takes rows 1 to 3.
        panel.add(comboBox, cc.xywh(1, 5, 17, 2));

        return panel;
    }

}
