package com.views.editResults;

import javax.swing.Icon;

/**
 * Holder of the entries of EditResultsView's filter list (see IconComboModel, which marks the chosen entry with an icon).
 */
final class ItemsHolder {

    private ItemsHolder() {
    }

    /** A filter entry: its text, and the marker icon IconComboModel sets. */
    static final class IconItem {
        private final String text;
        private Icon icon;

        IconItem(String text) {
            this.text = text;
        }

        public final void setIcon(Icon icon) {
            this.icon = icon;
        }

        public final Icon getIcon() {
            return icon;
        }

        @Override
        public final String toString() {
            return text;
        }
    }
}
