package com.controllers.common;

import com.views.generateIndex.IndexPanel;
import com.views.menuBar.MenuSettings.ActionPanel2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import strings.StringDecoder;

/**
 * Renderer for a check box list
 * Renders striped check box rows with roll-over highlighting and toggles the selection state of the clicked
 * item, which is kept in the list data.
 */
class CheckBoxListRenderer extends JCheckBox
      implements ListCellRenderer, MouseListener, MouseMotionListener {
    /**
     * Row indexes that drive roll-over and armed painting. Negative values match no row, so
     * nothing is drawn rolled over or armed until mouse events set them.
     */
    private int hoverIndex = -1;
    private int armedIndex = -3;
    private int pressedIndex = -1;

    private IndexPanel indexPanel = null;

    private ActionPanel2 actionPanel = null;

    public CheckBoxListRenderer() {
        super();
    }

    public CheckBoxListRenderer(IndexPanel indexPanel, ActionPanel2 actionPanel) {
        super();
        this.indexPanel = indexPanel;
        this.actionPanel = actionPanel;
    }

    /**
     * @param list         the list to use main renderer for
     * @param value        the value to assign to the renderer
     * @param index        the cell row id number
     * @param isSelected   whether the cell is selected
     * @param cellHasFocus has the cell been given focus
     * @return the component which needs to be renderer
     */
    @Override
    public final Component getListCellRendererComponent(JList list,
                                                        Object value,
                                                        int index,
                                                        boolean isSelected,
                                                        boolean cellHasFocus) {

        // Opaque, so the stripe and selection backgrounds set below are actually painted.
        setOpaque(true);
        setFont(new Font(StringDecoder.I(771), Font.PLAIN, 13));
        setEnabled(list.isEnabled());

        Color stripeColor = PlatformUtils.getStripeColor();

        // Set the colors adjacent to another row
        if (isSelected) {
            setForeground(list.getSelectionForeground());
            setBackground(list.getSelectionBackground());
        } else {
            setForeground(list.getForeground());
            // Rows 0, 2, 4 and so on get the stripe color; odd rows use the list background.
            setBackground(((index % 2) == 0) ? stripeColor : list.getBackground());
        }

        // For Listed Objects
        if (value instanceof LabeledCheckBox) {
            // One renderer component is reused for every row, so the check state comes from the
            // list data. The model flags are reset on every call so that one row's armed look does
            // not carry over to the next row.
            setSelected(((LabeledCheckBox) value).isSelected());
            if (index == armedIndex) {
                getModel().setArmed(true);
                getModel().setPressed(true);
            } else {
                getModel().setRollover(index == hoverIndex);
                getModel().setArmed(false);
                getModel().setPressed(false);
            }
        }

        // For every object that is to be added to the JList
        setText(value.toString());

        if (value instanceof LabeledCheckBox) {
            if (list.isEnabled()) {
                final String TOOLTIP_PREFIX = StringDecoder.I(1768);
                final String TOOLTIP_SUFFIX = StringDecoder.I(1894);
                setToolTipText(
                      TOOLTIP_PREFIX
                            + value.toString() + //The actual value to be wrapped
                            TOOLTIP_SUFFIX);
            }
        }
        return this;
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        // Clears the roll-over row when the pointer leaves the list.
        hoverIndex = -1;
        ((JList) e.getSource()).repaint();
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // This is the renderer's own enabled state, last copied from the list during painting.
        if (!isEnabled()) {
            return;
        }
        if (e.getButton() == MouseEvent.BUTTON1) {
            JList list = (JList) e.getComponent();
            DefaultListModel model = (DefaultListModel) list.getModel();
            // In an empty list there is no row to toggle, so return early. This also skips the
            // panel refresh below.
            if (model.getSize() <= 0) {
                return;
            }
            int index = list.locationToIndex(e.getPoint());
            Object element = model.get(index);
            // The model must be a DefaultListModel whose elements are all LabeledCheckBox; any
            // other type throws ClassCastException.
            LabeledCheckBox checkBox = (LabeledCheckBox) element;
            checkBox.setSelected(!checkBox.isSelected());
            // Only the toggled row is repainted.
            Rectangle rect = list.getCellBounds(index, index);
            list.repaint(rect);
        }

        // The panels are refreshed after any press that gets this far, including presses with
        // buttons other than the left one.
        if (indexPanel != null)
            indexPanel.enableOrDisableControls();
        if (actionPanel != null)
            actionPanel.enableOrDisableImportButton();
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        armedIndex = -1;
        pressedIndex = -1;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        JList source = (JList) e.getSource();
        int tmpindex = source.locationToIndex(e.getPoint());
        // Dragging off a row drops its hover and armed look. A row is armed again only when the
        // drag returns to pressedIndex.
        if (tmpindex != hoverIndex) {
            hoverIndex = -1;
        }
        if (tmpindex != armedIndex) {
            armedIndex = -1;
        }
        if (tmpindex == pressedIndex) {
            armedIndex = tmpindex;
        }
        source.repaint();
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        JList source = (JList) e.getSource();
        int tmpindex = source.locationToIndex(e.getPoint());
        // Repaints only when the hovered row changes, not on every motion event.
        if (tmpindex != hoverIndex) {
            hoverIndex = tmpindex;
            source.repaint();
        }
    }
}
