package com.controllers.common;

/**
 * A toolbar entry with either an image path or a colour square icon. The one not given keeps its
 * default: "" for the path, null for the icon.
 */
public class ToolbarItem {

	private String itemTitle = "";
	private String iconPath = "";
	private SquareIcon colorIcon = null;
	private String toolTipText = "";

	
	/**
	 * colorIcon stays null with this constructor.
	 */
	public ToolbarItem(String itemTitle, String iconPath, String toolTipText) {
		super();
		this.itemTitle = itemTitle;
		this.iconPath = iconPath;
		this.toolTipText = toolTipText;
	}

	
	/**
	 * iconPath stays "" with this constructor.
	 */
	public ToolbarItem(String itemTitle, SquareIcon colorIcon, String toolTipText) {
		super();
		this.itemTitle = itemTitle;
		this.colorIcon = colorIcon;
		this.toolTipText = toolTipText;
	}

	/**
	 * @return the itemTitle
	 */
	public final String getItemTitle() {
		return itemTitle;
	}

	/**
	 * @param itemTitle
	 *            the itemTitle to set
	 */
	public final void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	/**
	 * @return the iconPath
	 */
	public final String getIconPath() {
		return iconPath;
	}

	/**
	 * @param iconPath
	 *            the iconPath to set
	 */
	public final void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	/**
	 * @return the colorIcon
	 */
	public final SquareIcon getColorIcon() {
		return colorIcon;
	}

	/**
	 * @param colorIcon
	 *            the colorIcon to set
	 */
	public final void setColorIcon(SquareIcon colorIcon) {
		this.colorIcon = colorIcon;
	}

	/**
	 * @return the toolTipText
	 */
	public final String getToolTipText() {
		return toolTipText;
	}

	/**
	 * @param toolTipText
	 *            the toolTipText to set
	 */
	public final void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}
}
