package scroll.ui;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * A panel that stacks its children (ScrollLayoutManager) and scrolls them with its own vertical scroll bar and the mouse wheel.
 */
public class WordStore extends JPanel {

    private final JScrollBar scrollBar = new JScrollBar(JScrollBar.VERTICAL);

    public WordStore() {
        super(new ScrollLayoutManager());
        add(scrollBar);
        scrollBar.addAdjustmentListener(new ScrollRepaintListener(this));
        addMouseWheelListener(new ScrollWheelListener(this));
    }

    public final JScrollBar getScrollBar() {
        return scrollBar;
    }
}
