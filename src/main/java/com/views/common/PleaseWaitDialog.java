/*
 * Builds an undecorated, non-resizable modal dialog that holds a white panel with a raised black
 * bevel, an animated busy spinner and a localized message label. Every constructor runs the same
 * three steps in order. createBusyLabel creates the panel and its contents. configureLayout
 * stretches that panel across the whole form grid, packs the dialog and centres it on the owner.
 * reConfigureComponents then sizes the panel to the packed dialog. Because the dialog is modal,
 * setVisible(true) blocks its caller until the dialog is hidden.
 */
package com.views.common;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.icon.EmptyIcon;
import org.jdesktop.swingx.painter.BusyPainter;

import com.views.GlobalState;

import decoder.StringDecoder;

public class PleaseWaitDialog extends javax.swing.JDialog {

    /**
     * Assigned in createBusyLabel and read by configureLayout and reConfigureComponents, so
     * createBusyLabel must run first or those steps hit null.
     */
    private javax.swing.JPanel panel;
    /**
     * Read once when the class initializes, so the label text reflects whichever bundle
     * GlobalState held at that moment.
     */
    static java.util.ResourceBundle bundle = GlobalState.getBundle();
    /**
     * Applied to both the panel and the label in createBusyLabel; it is not read again afterwards.
     */
    private Color background = Color.WHITE;
    private JLabel messageLabel = null;

    public PleaseWaitDialog(java.awt.Frame parent) {
        super(parent);
        createBusyLabel();
        configureLayout();
        reConfigureComponents();
    }

    public PleaseWaitDialog(java.awt.Dialog parent) {
        super(parent);
        createBusyLabel();
        configureLayout();
        reConfigureComponents();
    }

    public PleaseWaitDialog() {
        createBusyLabel();
        configureLayout();
        reConfigureComponents();
    }

    // JGoodies Forms layout
    private void configureLayout() {
        CellConstraints cc = new CellConstraints();
        // Modality is set before the dialog is shown, so a later setVisible(true) waits until the
        // dialog is hidden.
        setModal(true);
        // Fifteen columns, eight 13-dialog-unit cells separated by seven label gaps, and three
        // rows (13 units, line gap, 15 units). The panel's xywh(1, 1, 15, 3) constraint therefore
        // spans the entire grid.
        getContentPane().setLayout(new FormLayout(new ColumnSpec[]{
            new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(Sizes.dluX(13))},
                new RowSpec[]{
                    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0), FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(RowSpec.FILL, Sizes.dluY(15), 0),}));
        ((FormLayout) getContentPane().getLayout()).setConstraints(panel, cc.xywh(1, 1, 15, 3));
        // Sizes the dialog to the grid's preferred size; reConfigureComponents later reads that
        // size through getWidth and getHeight.
        pack();
        // Re-centres over the owner after packing, replacing the provisional null-relative
        // placement made in createBusyLabel.
        setLocationRelativeTo(getOwner());
    }

    /**
     * Must run before configureLayout. It assigns panel and adds it to the content pane, and it
     * calls setUndecorated, which Swing only allows while the dialog is not yet displayable, that
     * is, before pack.
     */
    public final void createBusyLabel() {
        panel = new javax.swing.JPanel();
        panel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED, Color.BLACK, Color.BLACK));
        getContentPane().add(panel);
        // The busy label is 33 by 34 pixels; the same size is set below as preferred size and as
        // an empty icon, so the label reserves exactly that area.
        final JXBusyLabel busy = new JXBusyLabel(new Dimension(33, 34));
        // Each spinner point is a 7 by 4.4 rounded rectangle placed along a 24-pixel circle offset
        // by 5. The circle ends at 29, inside the 33 by 34 area.
        final BusyPainter busyPainter = new BusyPainter(new RoundRectangle2D.Float(0.0f, 0.0f, 7.0f, 4.4f, 10.0f, 10.0f),
                new Ellipse2D.Float(5.0f, 5.0f, 24.0f, 24.0f));
        // A trail of five, spread over nine points around the circle.
        busyPainter.setTrailLength(5);
        busyPainter.setPoints(9);
        busyPainter.setFrame(-1);
        busy.setPreferredSize(new Dimension(33, 34));
        busy.setIcon(new EmptyIcon(33, 34));
        busy.setBusyPainter(busyPainter);
        // Starts the animation immediately, so it is already running whenever the dialog is shown.
        busy.setBusy(true);
        panel.add(busy);
        // getPleaseWaitLabel exposes this label so callers can replace the bundle text.
        messageLabel = new javax.swing.JLabel(bundle.getString(StringDecoder.decode(250)));
        messageLabel.setForeground(Color.BLACK);
        panel.add(messageLabel);

        panel.setBackground(background);
        messageLabel.setBackground(background);
        setUndecorated(true);
        setResizable(false);
        setLocationRelativeTo(null);
    }

    public final void reConfigureComponents() {
        // Leaves one pixel on the right and bottom. This relies on configureLayout's pack having
        // set a real size first.
        panel.setBounds(0, 0, getWidth() - 1, getHeight() - 1);

    }

    /**
     * Returns the label the dialog actually displays, so text set on it appears in the dialog.
     */
    public final javax.swing.JLabel getPleaseWaitLabel() {
        return this.messageLabel;
    }
}
