/*
 * Builds a Swing form for picking a font size and a font file: four mutually exclusive size radio
 * buttons inside one titled frame, and a path label with a browse button inside a second. All text
 * comes from the shared resource bundle, and every control sits on a JGoodies FormLayout grid. The
 * panel keeps its owning CategoriesImportPanel, which receives the chooser dialog that
 * openFontChooser creates. Other classes in the package reach the radios and the browse button
 * through static getters that take the panel as an argument.
 */
package com.views.menuBar.MenuSettings;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import com.views.GlobalState;

class FontOptionsPanel extends JPanel {

    /**
     * These controls are created in initComponents and stay null until the constructor has run it.
     */
    private JLabel      	defaultLabel;
    private JRadioButton 	smallRadio;
    private JRadioButton 	mediumRadio;
    private JLabel       	sizeGroupLabel;
    private JButton      	browseButton;
    private JLabel       	browseGroupLabel;
    private JLabel			pathLabel;
    private JRadioButton 	largeRadio;
    private JRadioButton 	xLargeRadio;

	/**
	 * Owning import panel: openFontChooser uses its parent frame as the chooser's parent and
	 * stores the new chooser on it.
	 */
	final CategoriesImportPanel owner;

    FontOptionsPanel(CategoriesImportPanel owner) {
		super();
		this.owner = owner;
        // initComponents must run first, because reConfigureComponents reads the border that
        // initComponents puts on sizeGroupLabel; in the reverse order sizeGroupLabel would still
        // be null.
        initComponents();
        reConfigureComponents();
	}

	/**
	 * Recolours the size frame's title from the opaque (159, 61, 75) set at creation to a darker
	 * red with alpha 200. The cast holds because initComponents gives sizeGroupLabel a
	 * TitledBorder, and the browse frame's title keeps its first colour.
	 */
	public final void reConfigureComponents() {
		final Color DARK_RED = new Color(139, 13, 28, 200);
        ((TitledBorder)sizeGroupLabel.getBorder()).setTitleColor(DARK_RED);
    }


	private void initComponents() {

        // Every visible string is read from the shared bundle through lookup keys, so each key
        // must exist there or getString throws MissingResourceException.
        ResourceBundle bundle = GlobalState.getBundle();
        defaultLabel = new JLabel();
        smallRadio = new JRadioButton();
        mediumRadio = new JRadioButton();
        largeRadio = new JRadioButton();
        xLargeRadio = new JRadioButton();
        sizeGroupLabel = new JLabel();
        pathLabel = new JLabel();
        browseButton = new JButton();
        browseGroupLabel = new JLabel();
        
        //======== this ========
        CellConstraints cc = new CellConstraints();
        // The grid has 33 columns and 26 rows with 1-based indices, and the narrow gap specs
        // between the 13-dlu cells space the controls apart. Adding or removing a spec shifts
        // every cc.xywh position below.
        setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(Sizes.DLUX6),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.DLUX11),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                new ColumnSpec(ColumnSpec.LEFT, Sizes.DLUX6, 0d),
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(15)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.DLUX5)
            },
            new RowSpec[] {
                new RowSpec(RowSpec.FILL, Sizes.DLUY6, 0d),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0d),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0d),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(10), 0d),
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0d),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0d),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0d),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0d),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(25), 0d),
                new RowSpec(RowSpec.TOP, Sizes.DLUY3, 0d),
                new RowSpec(Sizes.dluY(16)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0d),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13))
            }));

        //---- defaultLabel ----
        defaultLabel.setText(bundle.getString(StringKeys.StringLookup.get(-15219)));
        // All texts use the same font family key at 13 point, and only the two frame titles are
        // bold.
        defaultLabel.setFont(new Font(StringKeys.StringLookup.get(771), Font.PLAIN, 13));
        // Spans columns 4-30 and rows 4-7, inside the size frame that covers columns 3-32 and rows
        // 3-16.
        add(defaultLabel, cc.xywh(4, 4, 27, 4));

        //---- smallRadio ----
        smallRadio.setText(bundle.getString(StringKeys.StringLookup.get(-15176)));
        smallRadio.setFont(new Font(StringKeys.StringLookup.get(771), Font.PLAIN, 13));
        // The hand cursor and unpainted focus are repeated on each radio and on the browse button.
        smallRadio.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        smallRadio.setFocusPainted(false);
        // Each radio spans columns 5-17, left-aligned, on rows 8, 10, 12 and 14 in turn, so the
        // four stack with a line gap between them.
        add(smallRadio, cc.xywh(5, 8, 13, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- mediumRadio ----
        mediumRadio.setText(bundle.getString(StringKeys.StringLookup.get(-15122)));
        mediumRadio.setFont(new Font(StringKeys.StringLookup.get(771), Font.PLAIN, 13));
        mediumRadio.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        mediumRadio.setFocusPainted(false);
        add(mediumRadio, cc.xywh(5, 10, 13, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- largeRadio ----
        largeRadio.setText(bundle.getString(StringKeys.StringLookup.get(-15068)));
        largeRadio.setFont(new Font(StringKeys.StringLookup.get(771), Font.PLAIN, 13));
        largeRadio.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        largeRadio.setFocusPainted(false);
        add(largeRadio, cc.xywh(5, 12, 13, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- xLargeRadio ----
        xLargeRadio.setText(bundle.getString(StringKeys.StringLookup.get(-15014)));
        xLargeRadio.setFont(new Font(StringKeys.StringLookup.get(771), Font.PLAIN, 13));
        xLargeRadio.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        xLargeRadio.setFocusPainted(false);
        add(xLargeRadio, cc.xywh(5, 14, 13, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- sizeGroupLabel ----
        sizeGroupLabel.setBorder(new TitledBorder(new EtchedBorder(), bundle.getString(StringKeys.StringLookup.get(-14960)), TitledBorder.LEADING, TitledBorder.TOP, new Font(StringKeys.StringLookup.get(771), Font.BOLD, 13), new Color(159, 61, 75)));
        // Added after the controls it frames: Swing paints earlier-added children on top, so this
        // bordered label stays behind the description and the radios.
        add(sizeGroupLabel, cc.xywh(3, 3, 30, 14));

        //---- pathLabel ----
        pathLabel.setText(bundle.getString(StringKeys.StringLookup.get(-14915)));
        pathLabel.setFont(new Font(StringKeys.StringLookup.get(771), Font.PLAIN, 13));
        // Spans columns 4-31 and rows 19-21, inside the browse frame.
        add(pathLabel, cc.xywh(4, 19, 28, 3));

        //---- browseButton ----
        browseButton.setText(bundle.getString(StringKeys.StringLookup.get(-14880)));
        browseButton.setFont(new Font(StringKeys.StringLookup.get(771), Font.PLAIN, 13));
        browseButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // All three icons load through this class's getResource, so the image paths must resolve
        // on the classpath, and the pressed icon reuses the rollover image.
        browseButton.setIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.get(20678))));
        browseButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.get(20651))));
        browseButton.setPressedIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.get(20651))));
        // A zero margin lets the icon and text use the whole button area.
        browseButton.setMargin(new Insets(0, 0, 0, 0));
        browseButton.setFocusPainted(false);
        browseButton.addActionListener(new MenuActionHandler(this));
        // Sits on row 22, the 16-dlu row, across columns 17-29, and fills that row's height.
        add(browseButton, cc.xywh(17, 22, 13, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

        //---- browseGroupLabel ----
        browseGroupLabel.setBorder(new TitledBorder(new EtchedBorder(), bundle.getString(StringKeys.StringLookup.get(-14844)), TitledBorder.LEADING, TitledBorder.TOP, new Font(StringKeys.StringLookup.get(771), Font.BOLD, 13), new Color(159, 61, 75)));
        // Frames columns 3-32 and rows 18-24 around the path label and browse button, and is added
        // after them for the same painting order as the size frame.
        add(browseGroupLabel, cc.xywh(3, 18, 30, 7));

        //---- buttonGroup ----
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(smallRadio);
        buttonGroup.add(mediumRadio);
        buttonGroup.add(largeRadio);
        buttonGroup.add(xLargeRadio);
    }


	/**
	 * Opens the font chooser of the owning panel.
	 */
	final static void callDefault(FontOptionsPanel fjp) {
		// Static entry point that lets package code holding only a panel reference open the
		// chooser; it delegates to the private method.
		fjp.openFontChooser();
	}

	private void openFontChooser() {
		// A new FontChooserDialog is built on every call, parented to the owner's frame, and
		// stored on the owner before it is shown.
		CategoriesImportPanel.setFontChooser(this.owner, new FontChooserDialog(CategoriesImportPanel.getParentFrame(this.owner)));
		// Shows the dialog the owner now holds, which is the one stored on the line above.
		CategoriesImportPanel.getFontChooser(this.owner).setVisible(true);
	}



	/**
	 * @return the smallRadio
	 */
	static final JRadioButton getSmallRadio(FontOptionsPanel fjp) {
		// These getters take the panel explicitly, which lets other classes in the package read
		// its private controls.
		return fjp.smallRadio;
	}

	/**
	 * @return the mediumRadio
	 */
	static final JRadioButton getMediumRadio(FontOptionsPanel fjp) {
		return fjp.mediumRadio;
	}

	/**
	 * @return the largeRadio
	 */
	static final JRadioButton getLargeRadio(FontOptionsPanel fjp) {
		return fjp.largeRadio;
	}

	/**
	 * @return the xLargeRadio
	 */
	static final JRadioButton getXLargeRadio(FontOptionsPanel fjp) {
		return fjp.xLargeRadio;
	}

	/**
	 * @return the browseButton
	 */
	static final JButton getBrowseButton(FontOptionsPanel fjp) {
		return fjp.browseButton;
	}

}
