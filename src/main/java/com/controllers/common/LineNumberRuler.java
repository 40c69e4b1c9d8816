/*
 * Line-number gutter for a JTextPane. It measures the pane's font once and repaints on resize, and
 * on each paint it draws right-aligned numbers only for the lines inside the clip rectangle. Its
 * width holds at least eight character cells and grows with the line count, and its height follows
 * the pane.
 */
package com.controllers.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.Element;

@SuppressWarnings("serial")
public class LineNumberRuler extends JComponent {
	private final JTextPane textPane;
	private final FontMetrics metrics;

	private final int lineHeight;
	private final int ascent;
	private final int insetTop; // the top inset of the text pane

	public LineNumberRuler(JTextPane aTextPane) {
		this.textPane = aTextPane;
		this.metrics = this.getFontMetrics(textPane.getFont());
		this.lineHeight = metrics.getHeight();
		this.ascent = metrics.getAscent();
		this.insetTop = textPane.getInsets().top;

		// The resize listener revalidates and repaints this ruler; the document listener is handed
		// this ruler as well.
		textPane.getDocument().addDocumentListener(new RepaintDocumentListener(this));
		textPane.addComponentListener(new ResizeRepaintListener(this));

		setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.GRAY));
		setOpaque(true);
		setBackground(Color.WHITE);
		setForeground(new Color(204, 194, 149));
	}

	// takes the length of the numbers in units of letters (not pixels) and
	// calculates the suitable width of the ruler:
	private int computeRulerWidth() {
		Document doc = textPane.getDocument();
		int dl = doc.getLength();
		Element map = doc.getDefaultRootElement();
		// The index of the element holding the document's end offset is one less than the line
		// count; for example, three lines give 2.
		int lineCount = map.getElementIndex(dl);

		int someWidth = 8;
		// Eight cells are reserved, so only a line count of nine or more digits widens the ruler.
		// Each cell is the measured width of a fixed sample string, and 10 pixels of padding are
		// added.
		int nbOfLetters = Math.max(someWidth, String.valueOf(lineCount).length());
		return nbOfLetters * metrics.stringWidth(Strings.StringDecoder.decode(1273)) + 10;
	}

	public final int getLineAtPoint(int y) {
		Element root = textPane.getDocument().getDefaultRootElement();
		// viewToModel maps the y coordinate to a document offset, and the root element index of
		// that offset is the zero-based line.
		int pos = textPane.viewToModel(new Point(0, y));
		return root.getElementIndex(pos);
	}

	@Override
	public final Dimension getPreferredSize() {
		return new Dimension(computeRulerWidth(), textPane.getHeight());
	}

	@Override
	public final void paintComponent(Graphics g) {
		Rectangle clip = g.getClipBounds();

		// Fill the background:
		g.setColor(getBackground());
		g.fillRect(clip.x, clip.y, clip.width, clip.height);
		g.setColor(getForeground());

		// The clip's top and bottom, minus the top inset, are mapped to the first and last lines
		// to draw.
		int startingLineY = clip.y - insetTop;
		int endingLineY = startingLineY + clip.height;

		int line = getLineAtPoint(startingLineY);
		int deepestLine = getLineAtPoint(endingLineY);

		int baseline = (insetTop - lineHeight) + ascent + (line * lineHeight);

		while (line <= deepestLine) {
			String lineString = Strings.StringDecoder.decode(15055) + (line + 1);
			// Right-aligns each number, which shows line + 1, with a 5-pixel gap before the
			// ruler's right edge.
			int linePixelWidth = computeRulerWidth() - 5 - metrics.stringWidth(lineString);
			baseline += lineHeight;
			g.drawString(lineString, linePixelWidth, baseline);
			line++;
		}
	}

}
