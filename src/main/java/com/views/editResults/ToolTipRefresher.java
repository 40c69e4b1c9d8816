package com.views.editResults;

/**
 * Re-installs the tool tips of the menu's component.
 */
class ToolTipRefresher implements Runnable {
    final ThemesMenu owner;

    /**
     * Creates a runnable for the given menu.
     *
     * @param menu menu owning the runnable
     */
    ToolTipRefresher(final ThemesMenu menu) {
        this.owner = menu;
    }

    /**
     * Removes and adds the tool tips again.
     */
    @Override public final void run() {
        // Tool tips are first removed and then added again, each time on the component fetched
        // from the menu.
        ThemesMenu.getMenuComponentOf(owner).removeToolTips();
        ThemesMenu.getMenuComponentOf(owner).addToolTips();
    }
}
