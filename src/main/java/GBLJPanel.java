import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

// ------ Panel laid out by a GridBagLayout, for the control area ------------------
public class GBLJPanel extends JPanel {

  public GBLJPanel(Color background) {
    setLayout(new GridBagLayout());
    setBackground(background);
  }

  // ------ Put comp into grid cell (x, y), width columns wide, with the given insets -----
  public void add(JComponent comp, Color background, int x, int y, int width,
                  int top, int left, int bottom, int right) {
    GridBagConstraints con = new GridBagConstraints();
    con.gridx = x;
    con.gridy = y;
    con.gridwidth = width;
    con.fill = GridBagConstraints.HORIZONTAL;    // Same width for all components
    con.insets = new Insets(top, left, bottom, right);
    comp.setBackground(background);
    add(comp, con);
  }
} // end of GBLJPanel.java
