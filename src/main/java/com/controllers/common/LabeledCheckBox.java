/*
 * Check box that keeps its label text and selected flag in its own fields. getText, toString,
 * isSelected and both setters read and write these fields rather than the button model.
 */
package com.controllers.common;

import javax.swing.JCheckBox;

@SuppressWarnings("serial")
public class LabeledCheckBox extends JCheckBox {

	private String text;
	private boolean selected;

	public LabeledCheckBox(String aText, boolean isSelected) {
		this.text = aText;
		this.selected = isSelected;
	}

	@Override
	public final String toString() {   
		return text;   
	}

	@Override
	public final String getText() {   
		return text;   
	}
	
	@Override
	public final boolean isSelected() {
		return selected;
	}

	@Override
	public final void setText(String aText) {
		text = aText;
	}

	@Override
	public final void setSelected(boolean isSelected) {
		selected = isSelected;
	}

}
