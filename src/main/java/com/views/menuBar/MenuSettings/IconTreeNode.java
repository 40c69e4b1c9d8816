/*
 * Tree node holding an optional Icon and icon name beside its user object; the getters never
 * return null, substituting a fresh empty ImageIcon or an empty string.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

class IconTreeNode extends DefaultMutableTreeNode {
    protected Icon icon;
    protected String iconName;

    /**
     * Uses the superclass no-argument constructor, so the user object is null and children are
     * allowed.
     */
    public IconTreeNode(String fileName, Icon icon) {
        this.iconName = fileName;
        this.icon = icon;
    }

    public IconTreeNode() {
        this(null);
    }

    public IconTreeNode(Object userObject) {
        this(userObject, true, null);
    }

    public IconTreeNode(Object userObject, boolean allowsChildren, Icon icon) {
        super(userObject, allowsChildren);
        this.icon = icon;
    }

    public final void setIcon(Icon icon) {
        this.icon = icon;
    }

    /**
     * Builds a new empty ImageIcon on every call while no icon is set.
     */
    public final Icon getIcon() {
        if (this.icon == null) {
            return new ImageIcon();
        }
        return this.icon;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final String getIconName() {
        if (this.iconName != null) {
            return this.iconName;
        }
        return "";
    }
}
