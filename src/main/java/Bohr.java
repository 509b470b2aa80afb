import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class Bohr extends JApplet
        implements Runnable, ItemListener, MouseListener, MouseMotionListener {
  int width, height, width0;      // Size of applet window, width of drawing area
  int xM, yM;                     // Coordinates of center of drawing area
  int xA, yA;                     // Nucleus position in pixel
  double pix1, pix2;              // pix1: Pixels per (QZ)^2; pix2: Pixel scale of energy levels
  Font fH;
  FontMetrics fmH;
  final Color BG = Color.yellow;
  final Color PAN = Color.green;

  Canvas1 cv;                     // For drawing
  GBLJPanel p;                    // For control area
  JRadioButton rbPart, rbWave;    // Radio buttons: Particle? Wave?
  JLabel lQZ;                     // Label for principal quantum number
  JComboBox chQZ;                 // Selection of quantum number

  Thread thr;                     // Animation thread
  double phi;                     // Rotation angle
  final int nMax = 20;            // Maximal quantum number in model
  double n;                       // Principal quantum number
  double T;                       // Orbital period
  int rE;                         // Electron distance in pixel
  int model;                      // Particle =1, Wave = 2 model
  double lambda;                  // Wave length along orbit
  final double rH = 1.0967758e7;  // Rydberg constant in 1/m
  final double h = 6.6262e-34;    // Planck constant in Js
  final double c = 2.99792458e8;  // Velocity of light in m/s
  final double e = 1.6022e-19;    // Electronic charge in Coulomb
  final double eps0 = 8.8542e-12; // Electric constant in As/(Vm)
  final double PI2 = 2 * Math.PI; // 2*pi
  boolean dragged;

  // ------ The following variables are used for the different languages. --------
  int iLang;

  String allTexts[][] = {
  //<editor-fold defaultstate="collapsed" desc=" Texts in many languages ">
  //      0           1  2         3                           4                       5                              6                               7
  {"German",     ",", " \u00b7 10", "Teilchenbild",             "Wellenbild",           "Hauptquantenzahl:",           "\u00a9  P. Example 1999",      ""},
  {"English",    ".", " x 10",      "Particle model",           "Wave model",           "Principal quantum number:",   "\u00a9  P. Example 1999",      ""},
  {"French",     ",", " \u00b7 10", "Mod\u00e8le particule",    "Mod\u00e8le onde",      "Nombre quantique principal:", "\u00a9  P. Example 1999",      "\u00a9  R. Sample 1999"},
  {"Spanish",    ".", " x 10",      "Modelo part\u00edcula",    "Modelo onda",          "N\u00famero cu\u00e1ntico principal:", "\u00a9  P. Example 1999", "\u00a9  L. M. Demo 2001"},
  {"Danish",     ",", " \u00b7 10", "Partikelmodel",            "B\u00f8lgemodel",      "Hovedkvantetal:",             "\u00a9  P. Example 1999",      "\u00a9  SAMPLECO 1999"},
  {"Portuguese", ".", " x 10",      "Modelo da part\u00edcula", "Modelo da onda",      "N\u00famero qu\u00e2ntico principal:",   "\u00a9  P. Example 1999",      "\u00a9  DEMOCO 2000"},
  {"Dutch",      ",", " x 10",      "Deeltjesmodel",            "Golfmodel",            "Hoofdquantum getal:",         "\u00a9  P. Example 1999",      "\u00a9  K. Placeholder 2000"},
  {"Polish",     ",", " x 10",      "Model orbit kolowych",     "Model falowy",         "Gl\u00f3wna liczba kwantowa:", "\u00a9  P. Example 1999",      "\u00a9  Example Press 2002"}
  //    </editor-fold>
  };

  // ---------------------- Initialize the applet -------------------------------
  @Override
  public void start() {
    width = getSize().width;
    height = getSize().height;
    width0 = 500;
    xM = width0 / 2;
    yM = height / 2;
    xA = 180;
    yA = 180;
    fH = new Font("Helvetica", Font.BOLD, 12);
    fmH = getFontMetrics(fH);
    // The null layout means every component is placed by its own setBounds call.
    getContentPane().setLayout(null);
    // ------ Language: English, French, etc.
    setLanguage();

    // ------ The atom seems to be particle-like or wave-like
    model = 1;

    // ------- Choose and draw initial trajectory -------------------------------
    n = 1.;                    // Initial value of "n"
    calculation();

    // This equals pix1 * n² for n = 1. T and lambda below match n = 1 as well.
    rE = (int) pix1;

    T = 1.;
    lambda = PI2;
    dragged = false;

    // ------ The main drawing canvas ------------------------------
    cv = new Canvas1(this);
    cv.setBackground(BG);
    cv.setBounds(0, 0, width0, height);
    getContentPane().add(cv);

    // ------ The panel for the control area ----------------------------------
    p = new GBLJPanel(PAN);
    // The control panel takes all width to the right of the fixed 500 px drawing area.
    p.setBounds(width0, 0, width - width0, height);
    ButtonGroup g = new ButtonGroup();
    // ------ Particle model? -------------------------------------------------
    rbPart = new JRadioButton(text(3), true);
    g.add(rbPart);
    p.add(rbPart, PAN, 0, 0, 3, 20, 10, 0, 10);
    // ------ Wave model? -----------------------------------------------------
    rbWave = new JRadioButton(text(4), false);
    g.add(rbWave);
    p.add(rbWave, PAN, 0, 1, 3, 0, 10, 0, 10);
    // ------ Quantum number ------------------------------
    lQZ = new JLabel(text(5));
    p.add(lQZ, PAN, 0, 2, 3, 20, 10, 0, 10);
    chQZ = new JComboBox();
    // Entry 0 stays blank and stands for a non-integer n.
    chQZ.addItem("");
    for (int i = 1; i <= 10; i++) {
      chQZ.addItem("  n  =  " + i);
    }
    // ---------------------------------
    chQZ.setSelectedIndex(1);
    p.add(chQZ, Color.white, 0, 3, 3, 0, 10, 0, 10);
    // ------ Author notice ---------------
    p.add(new JLabel(text(6)), PAN, 0, 10, 3, 100, 10, 0, 10);
    // ------ Translator notice --------------------------------------------------
    p.add(new JLabel(text(7)), PAN, 0, 11, 3, 0, 10, 20, 10);
    getContentPane().add(p);
    p.repaint();
    // ------ Finished panel p ------------------------------------------------

    rbPart.addItemListener(this);
    rbWave.addItemListener(this);
    chQZ.addItemListener(this);
    cv.addMouseListener(this);
    cv.addMouseMotionListener(this);
    // ------ Start animation thread ----------------------------------------------
    phi = 0;
    // Started last, because run() uses p and cv.
    thr = new Thread(this);
    thr.start();
  } //--------------------------------------------------------------------------

  @Override
  public void stop() {
    thr = null;
    // start() rebuilds all components, so they are removed here to avoid duplicates.
    getContentPane().removeAll();
  }

  // ----------- Thread for continuous animation ---------------------------------
  @Override
  public void run() {
    long tStart = System.currentTimeMillis(), tNow;
    p.repaint();
    // The loop ends once stop() clears thr, or once start() replaces it with a new thread.
    while (thr == Thread.currentThread()) {
      cv.repaint();
      try {
        Thread.sleep(50);
      } catch (InterruptedException ex) {
      }
      tNow = System.currentTimeMillis();
      // The angle advances by real elapsed time, so speed does not depend on sleep jitter. One
      // revolution takes T seconds, for example 8 s for n = 2.
      phi += (tNow - tStart) / 1000. * (PI2 / T);
      tStart = tNow;
    }
  } // ---------- end of thread ----------------------------------------------

  //<editor-fold defaultstate="collapsed" desc=" Set language, get text, conversion ">
  // ------------------------------------------------------------
  // iLang = 0: German, 1: English, 2: French, 3: Spanish,
  //         4: Danish, 5: Portuguese, 6: Dutch, 7: Polish
  // ------------------------------------------------------------
  void setLanguage() {
    // getParameter returns null when the parameter is absent. s.equals then throws, and the catch
    // falls back to German, as it does for an unknown name.
    String s = getParameter("language");
    try {
      for (iLang = 0; iLang < allTexts.length; iLang++) {
        if (s.equals(allTexts[iLang][0])) {
          break;
        }
      }
      if (iLang == allTexts.length) {
        iLang = 0;
      }
    } catch (NullPointerException e) {
      iLang = 0;
    }

  } // -----------------------------------------------------------

  String text(int i) {
    return allTexts[iLang][i];
  }

  /**
   * The value is rounded to nk decimals, then the fraction is emitted digit by digit so leading
   * zeros survive. For example, 1.05 with nk = 2 gives b = 105, whole part 1, then digits 0 and 5.
   * x * 10^nk must fit in a long.
   */
  String doubleToString(double x, int nk) { // Number of decimal places nk = 0, 1, 2, 3,...
    String s = "";
    if (x < 0) {
      s = "-";
    } // Explicit treatment of the minus sign!
    if (x < 0) {
      x = -x;
    }
    long a = 1;
    for (long i = 0; i < nk; i++) {
      a *= 10;
    }
    long b = Math.round(x * a);
    long c = b / a;
    s = s + c;
    if (nk > 0) {
      // The decimal separator depends on the language, "." or ",".
      s = s + text(1);
    } // Decimal separator
    c = b % a;
    for (long i = 0; i < nk; i++) {
      a /= 10;
      s = s + c / a;
      c = c % a;
    }
    return s;
  }
  //    </editor-fold>

  // ============================================================================
  // ----- Calculate length scale in pixel from principal quantum number -------
  // ----------------------------------------------------------------------------
  void calculation() {
    // Orbit radius is pix1 * n² and level height is pix2 / n², so both scales shrink or grow with
    // n to keep the chosen orbit visible. For example, n = 3 gives 90 px and n = 7 gives 98 px. n
    // may be fractional here.
    if (n <= 3) {
      pix1 = 10.;
      pix2 = 250.;
    } else if (n <= 5) {
      pix1 = 4.;
      pix2 = 1000.;
    } else if (n <= 7) {
      pix1 = 2.;
      pix2 = 2400.;
    } else {
      pix1 = 1.;
      pix2 = 4500.;
    }
  }

  //<editor-fold defaultstate="collapsed" desc=" Output of classical trajectory ">
  // -------- Output of a classical trajectory -----------------------------------
  // -----------------------------------------------------------------------------
  void atomPart(Graphics g) {
    int i, r;
    String s;
    int sWidth;
    g.setColor(Color.red);
    if (pix1 >= 10.) {
      g.fillOval(xA - 2, yA - 2, 5, 5);
    } else {
      g.fillOval(xA - 1, yA - 1, 3, 3);
    }                                    // Nucleus
    g.setColor(Color.black);
    for (i = 1; i <= nMax; i++) {              // Shells
      r = (int) Math.round(pix1 * i * i);
      // Shells beyond 160 px are left out. With pix1 = 10, n = 4 (160 px) is drawn and n = 5 (250
      // px) stops the loop.
      if (r > 160) {
        break;
      }
      s = "n = " + i;
      sWidth = fmH.stringWidth(s);
      // Tiny rings get no label. The current shell is labelled separately in magenta.
      if (r >= 10 && i != n) // Shell numbers
      {
        g.drawString(s, xA - sWidth / 2, yA - r);
      }
      g.drawOval(xA - r, yA - r, 2 * r, 2 * r);    // Orbit
    }                                              // End for loop
    // ------ Electron and orbit (n fixed) ----------
    g.setColor(Color.magenta);
    // A fractional n is drawn dashed: 36 arcs of 7° placed every 10°.
    if ((n != (int) n) || (n <= 0)) {
      for (i = 0; i < 36; i++) {
        g.drawArc(xA - rE, yA - rE, 2 * rE, 2 * rE, 10 * i, 7);
      }  // Orbit with varying n
    } // Now, 'n' equals integer
    else {
      g.drawOval(xA - rE, yA - rE, 2 * rE, 2 * rE); // closed orbit
      s = "n = " + (int) n;
      sWidth = fmH.stringWidth(s);
      g.drawString(s, xA - sWidth / 2, yA - rE); // give quantum number n
    }
    // ------ Now, draw the electron on its circle orbit with angle 'phi' ----------
    g.setColor(new Color(0, 128, 0));
    int xP = (int) Math.round(xA + rE * Math.cos(phi));
    int yP = (int) Math.round(yA - rE * Math.sin(phi));
    // A filled electron marks an allowed whole-number orbit. A hollow one marks a fractional n.
    if ((n == (int) n) && (n > 0.)) {
      g.fillOval(xP - 2, yP - 2, 5, 5);   // Draw electron
    } else {
      g.drawOval(xP - 2, yP - 2, 4, 4);   // Draw electron
    }
  } // end of 'void atomPart'
  // -----------------------------------------------------------------------------
  //    </editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" Output of wave model ">
  // -------- Output of a wave model ---------------------------------------------
  // -----------------------------------------------------------------------------
  void atomWave(Graphics g) {
    int i, r;
    String s;
    int sWidth;
    int xP, yP; // Old plot variables
    int xQ, yQ; // New plot variables
    int ampl = 8;
    double rRad, angle = 0;
    g.setColor(Color.red);
    if (pix1 >= 10.) {
      g.fillOval(xA - 2, yA - 2, 5, 5);
    } else {
      g.fillOval(xA - 1, yA - 1, 3, 3);
    }
    g.setColor(Color.black);
    for (i = 1; i <= nMax; i++) {              // Shells
      r = (int) Math.round(pix1 * i * i);
      if (r > 160) {
        break;
      }
      s = "n = " + i;
      sWidth = fmH.stringWidth(s);
      if (r >= 10 && i != n) // Shell numbers
      {
        g.drawString(s, xA - sWidth / 2, yA - r);
      }
      g.drawOval(xA - r, yA - r, 2 * r, 2 * r);    // Orbit
    }                                              // End for loop
    // ------ The electron as standing wave on a circular orbit ---------------------
    g.setColor(Color.magenta);
    if (n != (int) n) {
      for (i = 0; i < 36; i++) {
        g.drawArc(xA - rE, yA - rE, 2 * rE, 2 * rE, 10 * i, 7);
      }  // Orbit with varying n
    } else {
      g.drawOval(xA - rE, yA - rE, 2 * rE, 2 * rE);
      s = "n = " + (int) n;
      sWidth = fmH.stringWidth(s);
      g.drawString(s, xA - sWidth / 2, yA - rE);                   // give quantum number
    }
    g.setColor(new Color(0, 128, 0));
    xP = xA + rE;                       // Start point of plot
    yP = yA;
    i = 0;
    // The wave is plotted in 2° steps. The last step passes 2π slightly, so the curve reaches its
    // start point.
    while (angle <= PI2) {
      i++;
      angle = i * Math.PI / 90.;
      // PI2 * angle / lambda equals n * angle, so the radius swings ±8 px with n full periods per
      // revolution.
      rRad = rE + ampl * Math.sin(PI2 * angle / lambda);
      xQ = (int) Math.round(xA + rRad * Math.cos(angle));
      yQ = (int) Math.round(yA - rRad * Math.sin(angle));
      g.drawLine(xP, yP, xQ, yQ);
      xP = xQ;
      yP = yQ;
    }
    g.setColor(Color.blue);
    // ------ Electron as line alone on the same (fixed) orbit with nodes at 0, lambda.
    i = (int) Math.round(lambda * 180. / Math.PI);
    g.drawArc(xA - rE - 1, yA - rE - 1, 2 * rE + 2, 2 * rE + 2, 0, i);
    g.drawArc(xA - rE, yA - rE, 2 * rE, 2 * rE, 0, i);
    g.drawArc(xA - rE + 1, yA - rE + 1, 2 * rE - 2, 2 * rE - 2, 0, i);
  } // end of 'void atomWave'
  // -----------------------------------------------------------------------------
  //    </editor-fold>

  // -------------------------------------------------------------------------------
  // ----- Energy levels as horizontal lines ---------------------------------------
  // -------------------------------------------------------------------------------
  void energies(Graphics g) {
    int y, x0 = 390, chNr = 10, y0 = 20, xL = 70;
    int i, sWidth;
    String s;
    g.setColor(Color.black);
    g.drawLine(x0, y0, x0 + xL, y0);          // Level zero
    for (i = 1; i <= nMax; i++) {
      if (i == n) {
        g.setColor(Color.magenta);
      } else {
        g.setColor(Color.black);
      }
      // With pix2 = 250, n = 1 lies at y = 270 and n = 2 at about y = 83. Higher levels crowd
      // toward the zero line at y0.
      y = (int) Math.round(y0 + pix2 / (i * i));
      s = "n = " + i;
      sWidth = fmH.stringWidth(s);
      // Labels are drawn only for n ≤ 10, and only when a level is at least 45 px down, where
      // levels are spaced apart.
      if (y >= 45 && i <= chNr) {
        g.drawString(s, x0 + 5 - sWidth, y + 4);
      }
      g.drawLine(x0 + chNr, y, x0 + xL - chNr, y);
    }
    // Levels too dense to separate near zero are covered by a filled bar. The bar is taller when
    // pix2 is larger.
    if (pix2 > 4000.) {
      g.fillRect(x0 + chNr, y0, xL - 2 * chNr + 1, 15);
    } else if (pix2 > 2000.) {
      g.fillRect(x0 + chNr, y0, xL - 2 * chNr + 1, 12);
    } else if (pix2 > 1000.) {
      g.fillRect(x0 + chNr, y0, xL - 2 * chNr + 1, 10);
    } else if (pix2 > 500.) {
      g.fillRect(x0 + chNr, y0, xL - 2 * chNr + 1, 5);
    }
    g.setColor(new Color(0, 128, 0));
    // The marker follows the current n, fractional values included.
    y = (int) Math.round(y0 + pix2 / (n * n));
    if (n == (int) n) {
      g.fillOval(x0 + 33, y - 2, 5, 5);
    } else {
      g.drawOval(x0 + 33, y - 2, 4, 4);
    }
  } // end of 'void energies' ---------------------------------------------------------

  // ----- An ItemStateChanged event was issued by mouse ----------------------------
  @Override
  public void itemStateChanged(ItemEvent evt) {
    // mouseDragged sets the combo box, which fires this event. Without this guard, the dragged
    // fractional n would be overwritten by the combo index, or reset to 1 by the blank entry.
    if (dragged) {
      return;
    }
    model = rbPart.isSelected() ? 1 : 2;   // Particle = 1, wave = 2
    // A model switch keeps n, which may come from a drag and have no combo entry.
    if (evt.getSource() != chQZ) {
      return;
    }
    // The combo index equals n, because entry 0 is blank and entries 1 to 10 are "n = 1" to "n =
    // 10".
    n = chQZ.getSelectedIndex();       // Quantum number
    // The blank entry would give n = 0. Setting index 1 fires this handler again, which recomputes
    // the same values.
    if (n == 0.) {
      n = 1.;
      chQZ.setSelectedIndex(1);
    } // n must not be zero!
    calculation();                        // Define length and energy scale
    rE = (int) Math.round(pix1 * n * n);   // Electron orbit radius in pixel
    // The period grows as n³. For n = 3 one revolution takes 27 s.
    T = n * n * n;                          // Orbital period
    // n wavelengths fit around the orbit, so the standing wave closes on itself only for whole n.
    lambda = PI2 / n;                       // Wave length as angle along circular orbit
  } // --------------------------------------------------------------------------------

  // ----- A MouseReleased event was issued -----------------------------------------
  @Override
  public void mouseReleased(MouseEvent evt) {
    dragged = false;
  } // ---------------------------------------------------------------------------------

  // ----- A MouseDragged event was issued ------------------------------------------
  // ----- Dragging moves the electron radially -------------------------------------
  @Override
  public void mouseDragged(MouseEvent evt) {
    int i, x = evt.getX(), y = evt.getY();
    // --------- Calculate the new electron orbit ----------------------------------
    x = x - xA;
    y = y - yA;                              // Coordinates relative to the nucleus
    rE = (int) Math.round(Math.sqrt(x * x + y * y));  // Electron distance as integer
    // With rE = 0, n and T would be 0, making lambda and the angle step in run() infinite.
    if (rE == 0) {
      rE = 1;
    }                                 // Not allow rE = 0
    // This inverts rE = pix1 * n². For example, with pix1 = 10, rE = 40 gives n = 2. calculation()
    // is not called here, so the pixel scale stays as it was when dragging began.
    n = Math.sqrt(rE / pix1);
    T = n * n * n;
    lambda = PI2 / n;
    // --------- Give the new value of n to the combo box ---------------------------
    i = (int) n;                             // Integer part of principal quantum number
    // The flag must be set before setSelectedIndex fires itemStateChanged. It stays set until
    // mouseReleased clears it.
    dragged = true;                          // Must not react on "itemStateChanged"
    // The combo box only has entries for whole n from 1 to 10. Any other n selects the blank entry
    // 0.
    if ((i == n) && (n <= 10.)) {
      chQZ.setSelectedIndex(i);
    } else {
      chQZ.setSelectedIndex(0);   // "n" is not integer
    }
  } // -------------------------------------------------------------------------------

  // ----- A MousePressed event was issued ------------------------------------------
  @Override
  public void mousePressed(MouseEvent evt) {
  }

  // ----- A MouseClicked event was issued ------------------------------------------
  @Override
  public void mouseClicked(MouseEvent evt) {
  }

  // ----- A MouseMoved event was issued --------------------------------------------
  @Override
  public void mouseMoved(MouseEvent evt) {
  }

  // ----- A MouseEntered event was issued ------------------------------------------
  @Override
  public void mouseEntered(MouseEvent e) {
  }

  // ----- A MouseExited event was issued -------------------------------------------
  @Override
  public void mouseExited(MouseEvent e) {
  }
  // ------------------------ Inner class Canvas1 ----------------------------------------

  static class Canvas1 extends JPanel {
    private final Bohr bohr;

    Canvas1(Bohr b) {
      bohr = b;
    }

    @Override
    public void paint(Graphics g) {
      g.setFont(bohr.fH);
      g.setColor(bohr.BG);
      // Only the drawing area is cleared. The control panel paints itself.
      g.fillRect(0, 0, bohr.width0, bohr.height);
      if (bohr.model == 1) {
        bohr.atomPart(g);
      } else {
        bohr.atomWave(g);
      }
      bohr.energies(g); // Energy levels to the right

      // ------ Data about electron orbit (valid only for whole number n) -------
      g.setColor(Color.black);
      // Radius and energy are shown only for whole-number n. A fractional n reached by dragging
      // shows no data.
      if (bohr.n != (int) bohr.n) {
        return;
      }
      // Only the n² factor varies, so the radius grows with n². For n = 1 the quotient is about
      // 5.29e-11, printed as "5.29 x 10^-11 m". For n = 2 it is about 2.12e-10 and takes the
      // middle branch.
      double r = bohr.e * bohr.e * bohr.n * bohr.n
                 / (8 * Math.PI * bohr.eps0 * bohr.h * bohr.c * bohr.rH); // Orbit radius in m
      int u;
      String s = "r = ", s1;
      if (r < 1.e-10) {
        s1 = s + bohr.doubleToString(1.e11 * r, 2);
        u = -11;
      } else if (r < 1.e-9) {
        s1 = s + bohr.doubleToString(1.e10 * r, 2);
        u = -10;
      } else {
        s1 = s + bohr.doubleToString(1.e9 * r, 2);
        u = -9;
      }
      s = s1 + bohr.text(2);
      int x1 = bohr.fmH.stringWidth(s);
      int x0 = 40;
      g.drawString(s, x0, 365);     // Orbit radius
      s = "" + u;
      // The exponent is drawn 6 px higher so it reads as a superscript after the "x 10" text.
      g.drawString(s, x0 + x1, 359);
      g.drawString(" m", x0 + x1 + bohr.fmH.stringWidth(s), 365);
      // The variable r is reused for the energy magnitude, which falls as 1/n². For n = 1 it is
      // printed as "2.179 x 10^-18 J". For n = 2 it is about 5.45e-19 and takes the middle branch.
      // For n = 5 it is about 8.7e-20 and takes the first branch.
      r = bohr.h * bohr.c * bohr.rH; // Energy of electron in ground state
      r /= bohr.n * bohr.n;                                // [Joule]
      int xE = 378;                 // Left edge of energy text
      g.drawString("E", xE - bohr.fmH.stringWidth("E "), 350);
      s = "= -";
      if (r < 1.e-19) {
        s1 = s + bohr.doubleToString(1.e20 * r, 1);
        u = -20;
      } else if (r < 1.e-18) {
        s1 = s + bohr.doubleToString(1.e19 * r, 2);
        u = -19;
      } else {
        s1 = s + bohr.doubleToString(1.e18 * r, 3);
        u = -18;
      }
      s = s1 + bohr.text(2);
      x1 = bohr.fmH.stringWidth(s);
      g.drawString(s, xE, 350);
      s = "" + u;
      g.drawString(s, xE + x1, 344);
      g.drawString(" J", xE + x1 + bohr.fmH.stringWidth(s), 350);
      // Dividing joules by the charge e gives electronvolts. For n = 1 this is about 13.60 eV.
      g.drawString("= -" + bohr.doubleToString(r / bohr.e, 2) + " eV", xE, 365);
    }
  } // end of class Canvas1
} // end of Bohr.java
