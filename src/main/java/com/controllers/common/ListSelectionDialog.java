package com.controllers.common;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.views.GlobalState;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 
 * Shows a dialog for selecting and returning chosen items in a list.
 * <p>
 * 
 */
public class ListSelectionDialog extends JOptionPane {

    /**
     * Rebuilt by every buildPanel call; showInputDialog reads the selection from it after the
     * dialog closes.
     */
    private JList list = null;

    /** Empty Constructor. */
    public ListSelectionDialog() {

    }

    /**
     * Displays a dialog to include or exclude some given choices and store it in an array.
     * 
     * @param message
     *            Message shown in the dialog
     * @param title
     *            Title of the dialog
     * @param optionType
     *            Confirm dialog options (or cancel buttons)
     * @param messageType
     *            Message line types
     * @param itemsList
     *            Array list with the values to select from
     * @return The items selected (and only those) in the list selector
     */
    public final ArrayList showInputDialog(String message, String title, int optionType, int messageType,
        ArrayList itemsList) {

        // Stays empty unless OK is pressed, so the method never returns null, only an empty list
        // on cancel.
        ArrayList listElements = new ArrayList();
        if (GlobalState.isPlayNotificationSound()) {
            Toolkit.getDefaultToolkit().beep();
        }

        JPanel panel = buildPanel(message, itemsList);

        // Blocks until the user answers; the dialog has no parent window.
        int selectionResult = JOptionPane.showConfirmDialog(null, panel, title, optionType, messageType);

        if (selectionResult == JOptionPane.OK_OPTION) {
            // Selected values come back in list order, not in the order they were clicked.
            Object[] selected = list.getSelectedValues();
            for (Object item : selected) {
                // The cast holds because buildPanel fills the model with Strings only.
                listElements.add((String) item);
            }
        }

        return listElements;
    }

    /**
     * Builds the dialog showing the different list items to select a chosen one.
     * 
     * @param message
     *            Message shown in the dialog
     * @param itemsList
     *            Selectable items in the list
     * @return The completed panel to add to the dialog
     */
    private JPanel buildPanel(String message, ArrayList itemsList) {

        // Constraints provide for rows and colums packing
        CellConstraints cc = new CellConstraints();
        JPanel panel = new JPanel();
        // Twenty-five grid columns and 14 grid rows (seven 13 dlu rows, each followed by a line
        // gap); the list below fills rows 5 to 14, so a taller span needs more rows here.
        panel.setLayout(new FormLayout(
        // columns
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

                // rows
                new RowSpec[] { new RowSpec(Sizes.dluY(13)), // 1st
                        FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 3rd
                        FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 5th
                        FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 7th
                        FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 9th
                        FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 11th
                        FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), // 13th
                        FormFactory.LINE_GAP_ROWSPEC, }));

        // Building the upper label and adding it to the dialog
        JLabel label = new JLabel(message);
        label.setFont(new Font(StringDecoder.INSTANCE.decode(771), Font.PLAIN, 13));
        // Include the dialog text
        panel.add(label, cc.xywh(1, 1, 23, 3));

        JScrollPane listScrollPanel = new JScrollPane();

        DefaultListModel jlItems = new DefaultListModel();
        for (Iterator it = itemsList.iterator(); it.hasNext();) {
            // itemsList must hold only Strings, or this cast throws.
            jlItems.addElement((String) it.next());
        }

        list = new JList(jlItems);
        list.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        list.setFont(new Font(StringDecoder.INSTANCE.decode(771), Font.PLAIN, 13));
        list.setFocusable(false);

        // select first element
        if (jlItems.getSize() > 0) {
            // Preselecting the first entry lets OK without a click return it; an empty list leaves
            // nothing selected and OK returns an empty list.
            list.setSelectedIndex(0);
        }

        listScrollPanel.setViewportView(list);

        // Ends on grid column 22 and on grid row 14, the last row of the layout.
        panel.add(listScrollPanel, cc.xywh(1, 5, 22, 10));

        return panel;
    }

}
