/*
 * Wraps a SettingsManager to read and store the theme, the window maximize state and the
 * last-month update check. applySelectedProgramTheme turns the theme name held in GlobalState into
 * a Swing or Substance look and feel. It compares that name against localized bundle strings, sets
 * frame decoration defaults, and queues a UiTreeUpdateTask to refresh an existing frame.
 * addToolTip builds theme-coloured balloon tooltips. allowCombosScrolling installs
 * ComboWheelScrollForwarder globally.
 */
package com.controllers.common;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.styles.ModernBalloonStyle;
import net.java.balloontip.utils.ToolTipUtils;

import org.apache.log4j.Logger;
import org.jvnet.substance.SubstanceDefaultLookAndFeel;
import org.jvnet.substance.SubstanceLookAndFeel;
import org.jvnet.substance.button.ClassicButtonShaper;
import org.jvnet.substance.painter.SimplisticSoftBorderReverseGradientPainter;
import org.jvnet.substance.skin.SubstanceAutumnLookAndFeel;
import org.jvnet.substance.skin.SubstanceBusinessBlackSteelLookAndFeel;
import org.jvnet.substance.skin.SubstanceGreenMagicLookAndFeel;
import org.jvnet.substance.skin.SubstanceMistSilverLookAndFeel;
import org.jvnet.substance.skin.SubstanceOfficeSilver2007LookAndFeel;
import org.jvnet.substance.theme.SubstanceSteelBlueTheme;

import app.settings.CategoryXmlStore;
import app.settings.SettingsManager;
import com.views.GlobalState;

public class LookAndFeelManager {
	
	static Logger logger = Logger.getLogger(CategoryXmlStore.class);
	
	/**
	 * Holds whatever GlobalState.getBundle returned when this class was loaded; every theme name
	 * is matched against this bundle.
	 */
	static ResourceBundle bundle = GlobalState.getBundle();
	
	/**
	 * Each manager has its own SettingsManager, and all persistence calls in this class go through
	 * it.
	 */
	private SettingsManager settingsManager = new SettingsManager();
	
	public final void readProgramTheme() {
		settingsManager.readUserSettings(Strings.StringDecoder.decode(-103));
	}
	
	/**
	 * Returns the stored value for a fixed settings key exactly as readUserSettings gives it.
	 */
	public final String readLastMonthUpdatesChecked() {
		return settingsManager.readUserSettings(Strings.StringDecoder.decode(-90));
	}
	
	public final void saveProgramTheme(String programTheme) {
		settingsManager.saveProgramTheme(programTheme);
	}
	
	public final void saveLastMonthUpdatesChecked(String value) {
		settingsManager.saveLastMonthUpdatesChecked(value);
	}
	
	/**
	 * On a Mac the second item is always hidden, and the first shows only below Lion. Elsewhere
	 * the second shows and the first is hidden. For example, a Mac below Lion gives first visible
	 * and second hidden.
	 */
	public final void showHideThemes(JRadioButtonMenuItem itemMetal,
			JRadioButtonMenuItem itemAqua) {
		if (PlatformUtils.isMac()) {
			itemAqua.setVisible(false);
			if (PlatformUtils.isMacBelowLion()) {
				itemMetal.setVisible(true);
			} else {
				itemMetal.setVisible(false);
			}
		} else {
			itemAqua.setVisible(true);
			itemMetal.setVisible(false);
		}
	}
	
	public final void applySelectedProgramTheme(JFrame parentJFrame) {

		// A null theme makes the first equals call throw NullPointerException, which the final
		// catch turns into the system look and feel.
		String programTheme = GlobalState.getProgramTheme();

		try {

			// This bundle name is an alias: it becomes the class-name theme on a Mac below Lion
			// and the Autumn Substance theme everywhere else.
			if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24523)))) {
				if (PlatformUtils.isMac() && PlatformUtils.isMacBelowLion()) {
					programTheme = bundle.getString(Strings.StringDecoder.decode(24536));
				} else {
					programTheme = bundle.getString(Strings.StringDecoder.decode(24620));
				}
			}

			if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24536)))) {
				// This theme is set by class name, so the reflective exceptions caught below can
				// come from here.
				UIManager.setLookAndFeel(Strings.StringDecoder.decode(66155));

			} else if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24547)))) {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

				// The notice is shown only when a frame is passed; with a null frame the system
				// theme is applied silently.
				if (parentJFrame != null) {
					Toolkit.getDefaultToolkit().beep();
					MessageDialogs
							.showMessageDialogAndBeep(
									null,
									null,
									bundle.getString(Strings.StringDecoder.decode(66196)),
									bundle.getString(Strings.StringDecoder.decode(66212)),
									JOptionPane.INFORMATION_MESSAGE);
				}

			} else if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24560)))) {
				UIManager.setLookAndFeel(new SubstanceBusinessBlackSteelLookAndFeel());

			} else if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24571)))) {
				UIManager.setLookAndFeel(new SubstanceDefaultLookAndFeel());
				SubstanceLookAndFeel.setCurrentButtonShaper(new ClassicButtonShaper());

			} else if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24592)))) {
				UIManager.setLookAndFeel(new SubstanceMistSilverLookAndFeel());
				SubstanceLookAndFeel.setCurrentButtonShaper(new ClassicButtonShaper());

			} else if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24602)))) {
				UIManager.setLookAndFeel(new SubstanceGreenMagicLookAndFeel());
				// Shading the current theme by -0.2 darkens it; the Office Silver branch below
				// shades by -0.1.
				SubstanceGreenMagicLookAndFeel.setCurrentTheme(SubstanceGreenMagicLookAndFeel
						.getTheme().shade(-0.2));

			} else if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24620)))) {
				UIManager.setLookAndFeel(new SubstanceAutumnLookAndFeel());
				SubstanceAutumnLookAndFeel
						.setCurrentTheme(new SubstanceSteelBlueTheme());
				SubstanceLookAndFeel
						.setCurrentGradientPainter(new SimplisticSoftBorderReverseGradientPainter());

			} else if (programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24632)))) {
				UIManager.setLookAndFeel(new SubstanceOfficeSilver2007LookAndFeel());
				SubstanceOfficeSilver2007LookAndFeel
						.setCurrentTheme(SubstanceOfficeSilver2007LookAndFeel.getTheme()
								.shade(-0.1));

			} else {
				// Any unrecognized theme name falls back to Mist Silver without changing the
				// button shaper.
				UIManager.setLookAndFeel(new SubstanceMistSilverLookAndFeel());
			}

			// Frames and dialogs get look-and-feel decorations for every theme except the system
			// one; these defaults affect only windows created afterwards.
			if (!programTheme
					.equals(bundle.getString(Strings.StringDecoder.decode(24547)))) {
				JFrame.setDefaultLookAndFeelDecorated(true);
				JDialog.setDefaultLookAndFeelDecorated(true);
			} else {
				JFrame.setDefaultLookAndFeelDecorated(false);
				JDialog.setDefaultLookAndFeelDecorated(false);
			}

			UIManager.put(Strings.StringDecoder.decode(66233), Boolean.TRUE);

			if (parentJFrame != null) {

				// The component tree refresh is queued on the event dispatch thread and skipped
				// when no frame is given.
				SwingUtilities.invokeLater(new UiTreeUpdateTask(this, parentJFrame));
			}

			// Installs a plain 13-point font under a fixed UI default key once the look and feel
			// has been set.
			UIManager.put(Strings.StringDecoder.decode(66262), new Font(Strings.StringDecoder.decode(771),
					Font.PLAIN, 13));

		} catch (UnsupportedLookAndFeelException ex) {
		} catch (ClassNotFoundException ex) {
		} catch (InstantiationException ex) {
		} catch (IllegalAccessException ex) {
		} catch (ClassCastException ex) {
			// Only a ClassCastException reaches this notice, and only when a frame was passed.
			if (parentJFrame != null) {
				Toolkit.getDefaultToolkit().beep();
				MessageDialogs
						.showMessageDialogAndBeep(null,
								null,
								bundle.getString(Strings.StringDecoder.decode(66196)),
								bundle.getString(Strings.StringDecoder.decode(66212)),
								JOptionPane.INFORMATION_MESSAGE);
			}
		}

		catch (Exception ex) {
			// Any other exception falls back to the system look and feel, and a failure there is
			// ignored.
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception ex1) {

			}
		}

	}
	
	public final void readProgramMaximizeState() {
		settingsManager.readUserSettings(Strings.StringDecoder.decode(-128));
	}
	
	public final void saveProgramMaximizeState(boolean maximized) {
		settingsManager.saveProgramMaximizeState(maximized);
	}
	
	/**
	 * attachAt values 1 to 4 pick left-above, right-above, left-below and right-below; any other
	 * value keeps left-above. The fill colour depends on the current theme, while the border
	 * colour is the same for every theme.
	 */
	public final BalloonTip addToolTip(JComponent component, String message, int attachAt, int verticalOffset) {
		final JLabel contents = new JLabel(message);
		// A missing icon resource yields a null URL, which makes the ImageIcon constructor throw.
		contents.setIcon(new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(7183))));
		contents.setIconTextGap(10);

		ModernBalloonStyle balloonStyle = new ModernBalloonStyle(10, 10,
				Color.WHITE, new Color(229, 249, 254), new Color(159, 212, 111));

		if (GlobalState.getProgramTheme().equals(
				bundle.getString(Strings.StringDecoder.decode(24602)))) {
			balloonStyle = new ModernBalloonStyle(10, 10,
					Color.WHITE, new Color(222, 253, 187), new Color(159, 212, 111));

		} else if (GlobalState.getProgramTheme().equals(
				bundle.getString(Strings.StringDecoder.decode(24632)))) {
			balloonStyle = new ModernBalloonStyle(10, 10,
					Color.WHITE, new Color(253, 245, 193), new Color(159, 212, 111));
		}

		balloonStyle.setBorderThickness(1);
		balloonStyle.enableAntiAliasing(true);

		BalloonTip.Orientation orientation = BalloonTip.Orientation.LEFT_ABOVE;

		if (attachAt == 1) {
			orientation = BalloonTip.Orientation.LEFT_ABOVE;
		} else if (attachAt == 2) {
			orientation = BalloonTip.Orientation.RIGHT_ABOVE;
		} else if (attachAt == 3) {
			orientation = BalloonTip.Orientation.LEFT_BELOW;
		} else if (attachAt == 4) {
			orientation = BalloonTip.Orientation.RIGHT_BELOW;
		}

		BalloonTip.AttachLocation attachLocation = BalloonTip.AttachLocation.ALIGNED;

		// The balloon uses a horizontal offset of 20, a vertical offset of 10 and no close button.
		final BalloonTip balloonTip = new BalloonTip(component,
				contents, balloonStyle, orientation, attachLocation,
				20, 10, false);

		// Turns the balloon into hover tooltip behaviour, passing 100 and verticalOffset as the
		// library's two timing arguments.
		ToolTipUtils.balloonToToolTip(balloonTip, 100, verticalOffset);

		return balloonTip;
	}
	
	/**
	 * Each call registers another forwarder, so calling it twice would deliver each matching wheel
	 * event to the pane's listeners twice; registration exceptions are ignored.
	 */
	public final void allowCombosScrolling() {
		try {
			Toolkit.getDefaultToolkit().addAWTEventListener(
					new ComboWheelScrollForwarder(this),
					AWTEvent.MOUSE_WHEEL_EVENT_MASK);
		} catch (Exception ex) {
		}
	}
}
