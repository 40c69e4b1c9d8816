// Stand-in for outside code that no package registry serves (see README, "Stand-ins"); not the real library.
package ago.beans;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JColorChooser;
/** Stand-in: only the static colour-picker entry point is used. */
public class CirclePanel {
    public static Color showDialog(Component parent, String title, Color initial) {
        return JColorChooser.showDialog(parent, title, initial);
    }
}
