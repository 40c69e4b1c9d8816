/*
 * Stacks the non-scroll-bar children from top to bottom at full width and puts a visible
 * JScrollBar along the right edge. The stacked children move up by the bar's current value.
 * Preferred and minimum sizes use the widest child and the summed child heights plus vertical
 * insets, with the height capped by the bar's visible amount. Children are read from the container
 * on every call, so the add and remove hooks keep nothing.
 */
package scroll.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JScrollBar;

public class ScrollLayoutManager implements LayoutManager {



	@Override
	public final void addLayoutComponent(String n, Component c) {
	}

	@Override
	public final void removeLayoutComponent(Component c) {
	}


	// the height is capped by the visible amount of a visible scroll bar
	@Override
	public final Dimension preferredLayoutSize(Container p) {
		// With no visible scroll bar the cap stays at Integer.MAX_VALUE, so there is no limit; if
		// several bars are visible, the last one sets it.
		int flag = Integer.MAX_VALUE;
		Dimension dim = new Dimension();
		for (Component component : p.getComponents()) {
			 if (component.isVisible()) {
				if (component instanceof JScrollBar) {
					 flag = ((JScrollBar) component).getVisibleAmount();
				} else {
					Dimension si = component.getPreferredSize();
					dim.width = Math.max(dim.width, si.width);
					dim.height += si.height;
				}
			}
		}

		Insets pI = p.getInsets();
		// Only top and bottom insets are added, so the reported width leaves out the left and
		// right insets.
		dim.height = Math.min(dim.height + pI.top + pI.bottom, flag);

		return dim;
	}

	@Override
	public final Dimension minimumLayoutSize(Container p) {
		int flag = Integer.MAX_VALUE;
		Dimension dim = new Dimension();
		for (Component component : p.getComponents()) {
			 if (component.isVisible()) {
				if (component instanceof JScrollBar) {
					flag = ((JScrollBar) component).getVisibleAmount();
				} else {
					Dimension si = component.getMinimumSize();
					dim.width = Math.max(dim.width, si.width);
					dim.height += si.height;
				}
			}
		}

		Insets pI = p.getInsets();
		dim.height = Math.min(dim.height + pI.top + pI.bottom, flag);
		
		return dim;
	}

	/**
	 * For example, a 300-wide container with no insets and a bar 15 wide puts the bar at x=285 and
	 * gives each child width 285. A scroll value of 40 starts the first child at y=-40. Children
	 * keep their preferred heights, not the container's height.
	 */
	@Override
	public final void layoutContainer(Container p) {
	
		Insets pI = p.getInsets();
		int w = p.getWidth() - pI.left - pI.right;
		int h = p.getHeight() - pI.top - pI.bottom;
		int x2 = pI.left;
		int y2 = pI.top;
		int viewportY = 0;
		// place the visible scroll bar along the right edge
		for (Component component : p.getComponents()) {
			 if (component instanceof JScrollBar && component.isVisible()) {
				JScrollBar sb = (JScrollBar) component;
				Dimension sThis = sb.getPreferredSize();
				sb.setBounds(x2 + w - sThis.width, y2, sThis.width, h);

				w -= sThis.width;
				viewportY = sb.getValue();
			}
		}

		// stack the other components vertically, shifted by the scroll value
		y2 -= viewportY;
		// A second pass is needed because the width w is final only after every visible bar has
		// been subtracted.
		for (Component component : p.getComponents()) {
			 if (!(component instanceof JScrollBar) && component.isVisible()) {
				Dimension si = component.getPreferredSize();
				component.setBounds(x2, y2, w, si.height);
				y2 += si.height;
			}
		}


	}
}
