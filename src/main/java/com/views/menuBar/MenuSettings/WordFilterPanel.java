/*
 * Builds a framed sub-panel of five check boxes, two number spinners and their labels on a
 * JGoodies FormLayout grid, and hands most of its controls to other classes in the package through
 * static accessors. The constructor stores the owner, then runs initComponents and only after that
 * reConfigureComponents, which recolours the title of the border created during setup. Selecting
 * the all box forces the include and exclude boxes on and disables them. Clearing it enables them
 * again and restores their states from the owner's settings.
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
import java.awt.event.ItemEvent;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import com.views.GlobalState;

class WordFilterPanel extends JPanel {
   /**
    * Master box whose item listener is installed in initComponents. It is the only control here
    * that has a listener.
    */
   private JCheckBox allBox;
   private JCheckBox includeBox;
   private JCheckBox excludeBox;
   private JSeparator separator;
   private JSpinner lineSpinner;
   private JCheckBox ignoreCaseBox;
   private JCheckBox wholeWordBox;
   private JLabel fillLabel;
   private JSpinner opacitySpinner;
   private JLabel labelField;
   private JLabel leftLabel;
   private JLabel borderLabel;
   /**
    * Supplies the settings object that handleAllToggled reads when the all box is cleared.
    */
   final CategoriesImportPanel owner;

   WordFilterPanel(CategoriesImportPanel owner) {
      super();
      this.owner = owner;
      this.initComponents();
      // This call must follow initComponents, because it casts the border that initComponents
      // installs on borderLabel; before that, borderLabel is still null.
      this.reConfigureComponents();
   }

   /**
    * Replaces the title colour (159, 61, 75) set during setup with a darker red at alpha 200 of
    * 255. It is public, so it can be run again after construction.
    */
   public final void reConfigureComponents() {
      ((TitledBorder)this.borderLabel.getBorder()).setTitleColor(
         new Color(139, 13, 28, 200)
      );
   }

   private void handleAllToggled(ItemEvent event) {
      // The value 1 is ItemEvent.SELECTED. Any other state change, which for a check box is a
      // deselection, takes the else branch.
      if (event.getStateChange() == 1) {
         // Both boxes are disabled and checked, so the user cannot uncheck them while the all box
         // is on.
         this.includeBox.setEnabled(false);
         this.excludeBox.setEnabled(false);
         this.includeBox.setSelected(true);
         this.excludeBox.setSelected(true);
      } else {
         this.includeBox.setEnabled(true);
         this.excludeBox.setEnabled(true);
         // The restored states come from the owner's settings flags isIncludeWordsIgnoreCase and
         // isExcludeWordsIgnoreCase, not from what the boxes showed before. For example, if a flag
         // is false, that box ends unchecked even though it was checked a moment earlier.
         this.includeBox
            .setSelected(CategoriesImportPanel.getSettings(this.owner).isIncludeWordsIgnoreCase());
         this.excludeBox
            .setSelected(CategoriesImportPanel.getSettings(this.owner).isExcludeWordsIgnoreCase());
      }
   }

   private void initComponents() {
    // Every visible text below comes from this bundle via a looked-up key, and every font uses the
    // family name returned by lookup(771).
    ResourceBundle bundle = GlobalState.getBundle();
    this.allBox = new JCheckBox();
    this.includeBox = new JCheckBox();
    this.excludeBox = new JCheckBox();
    this.separator = new JSeparator();
    this.lineSpinner = new JSpinner();
    this.ignoreCaseBox = new JCheckBox();
    this.wholeWordBox = new JCheckBox();
    this.fillLabel = new JLabel();
    this.opacitySpinner = new JSpinner();
    this.labelField = new JLabel();
    this.leftLabel = new JLabel();
    this.borderLabel = new JLabel();
    // The grid that follows has 33 columns and 23 rows, numbered from 1, and most even indices are
    // gap specs. Every xywh call below refers to these indices, so inserting or removing a spec
    // shifts each later placement.
    CellConstraints cc = new CellConstraints();

    //======== this ========
    this.setLayout(new FormLayout(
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
            new ColumnSpec(ColumnSpec.LEFT, Sizes.DLUX6, 0),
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
            new RowSpec(RowSpec.FILL, Sizes.DLUY6, 0),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(Sizes.dluY(13)),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(Sizes.dluY(16)),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(Sizes.dluY(16)),
            FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
            new RowSpec(RowSpec.TOP, Sizes.DLUY8, 0),
            new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0)
        }));

    //---- allBox ----
    this.allBox.setText(bundle.getString(StringKeys.StringLookup.lookup(-28787)));
    this.allBox.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
    this.allBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.allBox.setFocusPainted(false);
    // The listener receives this panel. dispatchAllToggled is the package-level static entry into
    // the private handleAllToggled.
    this.allBox.addItemListener(new CategoryItemListener(this));
    // It spans columns 4 to 27 of row 5, left-aligned, which gives its text room across several
    // narrow columns.
    this.add(this.allBox, cc.xywh(4, 5, 24, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

    //---- includeBox ----
    this.includeBox.setText(bundle.getString(StringKeys.StringLookup.lookup(-28744)));
    this.includeBox.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
    this.includeBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.includeBox.setFocusPainted(false);
    // It starts at column 6, two columns right of the all box, and covers rows 6 to 7.
    this.add(this.includeBox, cc.xywh(6, 6, 14, 2, CellConstraints.LEFT, CellConstraints.DEFAULT));

    //---- excludeBox ----
    this.excludeBox.setText(bundle.getString(StringKeys.StringLookup.lookup(-28694)));
    this.excludeBox.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
    this.excludeBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.excludeBox.setFocusPainted(false);
    // It covers rows 8 to 9 and is top-aligned, so it sits just under the include box.
    this.add(this.excludeBox, cc.xywh(6, 8, 12, 2, CellConstraints.LEFT, CellConstraints.TOP));
    // Row 15 sits between the whole-word box on row 13 and the spinner rows 17 and 19, and the
    // separator runs across columns 5 to 30.
    this.add(this.separator, cc.xywh(5, 15, 26, 1, CellConstraints.DEFAULT, CellConstraints.CENTER));

    //---- lineSpinner ----
    this.lineSpinner.setModel(new SpinnerNumberModel(2, 2, 20, 1));
    this.lineSpinner.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 12));
    this.add(this.lineSpinner, cc.xywh(21, 19, 3, 1));

    //---- ignoreCaseBox ----
    this.ignoreCaseBox.setText(bundle.getString(StringKeys.StringLookup.lookup(-28644)));
    this.ignoreCaseBox.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
    this.ignoreCaseBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.ignoreCaseBox.setFocusPainted(false);
    // The ignore-case box and the whole-word box below share columns 4 to 23, on rows 11 and 13.
    this.add(this.ignoreCaseBox, cc.xywh(4, 11, 20, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

    //---- wholeWordBox ----
    this.wholeWordBox.setText(bundle.getString(StringKeys.StringLookup.lookup(-28607)));
    this.wholeWordBox.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
    this.wholeWordBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.wholeWordBox.setFocusPainted(false);
    this.add(this.wholeWordBox, cc.xywh(4, 13, 20, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

    //---- fillLabel ----
    this.fillLabel.setText(bundle.getString(StringKeys.StringLookup.lookup(-28566)));
    this.fillLabel.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
    // The label covers columns 5 to 20, which leaves column 21 onward free for the opacity spinner
    // on the same row 17.
    this.add(this.fillLabel, cc.xywh(5, 17, 16, 1));

    //---- opacitySpinner ----
    this.opacitySpinner.setModel(new SpinnerNumberModel(0.3F, 0.0F, 1.0F, 0.1F));
    this.opacitySpinner.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 12));
    this.add(this.opacitySpinner, cc.xywh(21, 17, 3, 1));

    //---- labelField ----
    this.labelField.setText(bundle.getString(StringKeys.StringLookup.lookup(-28525)));
    this.labelField.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
    // This label shares row 19 with the line spinner in columns 21 to 23 and leftLabel in columns
    // 25 to 27.
    this.add(this.labelField, cc.xywh(5, 19, 16, 1));

    //---- leftLabel ----
    this.leftLabel.setText(bundle.getString(StringKeys.StringLookup.lookup(-28489)));
    this.leftLabel.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
    this.add(this.leftLabel, cc.xywh(25, 19, 3, 1));

    //---- borderLabel ----
    this.borderLabel.setBorder(new TitledBorder(new EtchedBorder(),
        bundle.getString(StringKeys.StringLookup.lookup(-28453)),
        TitledBorder.LEADING,
        TitledBorder.TOP,
        new Font(StringKeys.StringLookup.lookup(771), Font.BOLD, 13),
        new Color(159, 61, 75)));
    // It is added last and spans columns 3 to 32 and rows 3 to 21, so its etched, titled border
    // frames every other control. As the last child it has the highest index, and Swing paints it
    // beneath the earlier children.
    this.add(this.borderLabel, cc.xywh(3, 3, 30, 19));
   }

   /**
    * This gives code outside the class a way to run the private toggle handler on a given panel
    * with the event that caused the change.
    */
   static final void dispatchAllToggled(WordFilterPanel panel, ItemEvent event) {
      panel.handleAllToggled(event);
   }


   /**
    * These static accessors hand out the live components rather than their values, so callers can
    * both read and set control state. The separator and border label are the two controls without
    * an accessor.
    */
   static final JCheckBox getAllBox(WordFilterPanel panel) {
      return panel.allBox;
   }

   static final JCheckBox getIncludeBox(WordFilterPanel panel) {
      return panel.includeBox;
   }

   static final JCheckBox getExcludeBox(WordFilterPanel panel) {
      return panel.excludeBox;
   }

   static final JCheckBox getIgnoreCaseBox(WordFilterPanel panel) {
      return panel.ignoreCaseBox;
   }

   static final JCheckBox getWholeWordBox(WordFilterPanel panel) {
      return panel.wholeWordBox;
   }

   /**
    * Callers read this spinner's value as a Double, because of the double constructor used in
    * initComponents.
    */
   static final JSpinner getOpacitySpinner(WordFilterPanel panel) {
      return panel.opacitySpinner;
   }

   /**
    * Callers read this spinner's value as an Integer from 2 to 20.
    */
   static final JSpinner getLineSpinner(WordFilterPanel panel) {
      return panel.lineSpinner;
   }

   static final JLabel getFillLabel(WordFilterPanel panel) {
      return panel.fillLabel;
   }

   static final JLabel getLabelField(WordFilterPanel panel) {
      return panel.labelField;
   }

   static final JLabel getLeftLabel(WordFilterPanel panel) {
      return panel.leftLabel;
   }
}
