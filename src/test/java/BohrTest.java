/*
 * Drives the Bohr applet the way its host would and checks its controls, animation, drawing and
 * rules. applet() attaches a proxy stub that answers only the parameter "language", and start()
 * then sizes the applet and calls init() and start(). paint() renders the drawing area into an
 * image while recording every string drawn, so that tests can check both pixels and texts. Tests
 * that read fixed positions call halt() first, because the animation thread would otherwise keep
 * changing phi. tearDown() stops any thread a test leaves running.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DebugGraphics;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

// ------ Tests of the applet, started as its host starts it (needs a display) ------
@SuppressWarnings("removal")
public class BohrTest {
  Bohr b;
  /**
   * Filled by paint() through its drawString override and cleared at the start of each paint().
   */
  List<String> texts = new ArrayList<>();   // Texts drawn by the last paint()

  // ------ The applet with the parameter "language" (null: no parameter) --------
  Bohr applet(String language) {
    b = new Bohr();
    // The proxy answers getParameter("language") with the given value; any other call or parameter
    // name yields null.
    b.setStub((AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
        new Class<?>[] {AppletStub.class}, (proxy, m, a) ->
        m.getName().equals("getParameter") && "language".equals(a[0]) ? language : null));
    return b;
  }

  // ------ As the host does: size 700 x 400, init() and start() -----------------
  void start(String language) {
    applet(language).setSize(700, 400);
    b.init();
    b.start();
  }

  @After
  public void tearDown() {
    // Rule tests call only applet() and never start(), so they have no thread to stop.
    if (b != null && b.thr != null) {
      b.stop();
    }
  }

  // ------ Ends the animation, so that phi stays as set ---------------------------
  void halt() throws InterruptedException {
    // The thread is read before stop(), and join() waits until it has ended, so no later step can
    // change phi.
    Thread t = b.thr;
    b.stop();
    t.join();
  }

  // ------ Paints the drawing area into an image and records the texts ----------
  BufferedImage paint() {
    // 500 x 400 pixels, with the nucleus drawn at (180, 180) by the positions the tests check.
    BufferedImage img = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
    texts.clear();
    // DebugGraphics is subclassed only to intercept drawString; super still draws each string into
    // the image.
    b.cv.paint(new DebugGraphics(img.getGraphics()) {
      @Override
      public void drawString(String s, int x, int y) {
        texts.add(s);
        super.drawString(s, x, y);
      }
    });
    return img;
  }

  static void assertColor(Color c, BufferedImage img, int x, int y) {
    assertEquals("pixel " + x + "," + y, c.getRGB(), img.getRGB(x, y));
  }

  void drag(int x, int y) {
    b.cv.dispatchEvent(new MouseEvent(b.cv, MouseEvent.MOUSE_DRAGGED, 0,
        InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false));
  }

  // ============================== Jobs ==============================

  @Test
  public void languageGivesControlTextsAndNumberFormat() {
    start("French");
    String[] row = b.allTexts[2];
    assertEquals(row[3], b.rbPart.getText());
    assertEquals(row[4], b.rbWave.getText());
    assertEquals(row[5], b.lQZ.getText());
    // Components 4 and 5 of the control panel are the two labels below the combo box.
    assertEquals(row[6], ((JLabel) b.p.getComponent(4)).getText());
    assertEquals(row[7], ((JLabel) b.p.getComponent(5)).getText());
    paint();
    // French texts use a decimal comma; the exponent is drawn as a separate string.
    assertTrue(texts.contains("r = 5,29 \u00b7 10"));
    // The control panel shows its rows from top to bottom, the author notice 100 px lower.
    b.p.doLayout();
    for (int i = 1; i < 6; i++) {
      assertTrue(b.p.getComponent(i).getY() > b.p.getComponent(i - 1).getY());
    }
    Component combo = b.p.getComponent(3);
    // The author notice sits at least 100 px below the bottom edge of the combo box.
    assertTrue(b.p.getComponent(4).getY() >= combo.getY() + combo.getHeight() + 100);
    assertEquals(Color.white, combo.getBackground());
  }

  @Test
  public void particleModelDrawsOrbitAndRevolvesInNCubedSeconds() throws Exception {
    start("English");
    b.chQZ.setSelectedIndex(2);             // n = 2: T = 8 s
    double phi0 = b.phi;
    long t0 = System.nanoTime();
    Thread.sleep(1600);
    // The expected angle is the measured time times 2 pi / T; for 1.6 s and T = 8 s that is about
    // 1.26 rad, and the tolerance of 0.2 absorbs start-up delay.
    double expected = (System.nanoTime() - t0) / 1e9 * 2 * Math.PI / 8;
    assertEquals(expected, b.phi - phi0, 0.2);
    halt();
    b.phi = Math.PI / 2;                    // Electron on top of the orbit
    BufferedImage img = paint();
    assertColor(Color.red, img, 180, 180);                // Nucleus
    assertColor(Color.magenta, img, 220, 180);            // Orbit, rE = 40
    assertColor(new Color(0, 128, 0), img, 180, 140);     // Filled electron
    assertTrue(texts.containsAll(Arrays.asList("n = 1", "n = 2", "n = 3", "n = 4")));
    assertFalse(texts.contains("n = 5"));   // 250 px: beyond the drawing
  }

  @Test
  public void waveModelDrawsNWavesAndOneWavelength() throws Exception {
    start("English");
    b.rbWave.doClick();
    assertEquals(2, b.model);
    // With n = 3 the electron radius is 10 * 3 * 3 = 90 px, and 360 / 3 gives 120 degrees.
    b.chQZ.setSelectedIndex(3);             // rE = 90, lambda = 120 degrees
    halt();
    BufferedImage img = paint();
    // 180 + 90 cos 60 = 225 and 180 - 90 sin 60 = 102, so this pixel lies on the orbit.
    assertColor(Color.blue, img, 225, 102);               // Arc at 60 degrees
    // (265, 131) is about 98 px from the centre at 30 degrees, outside the 90 px orbit, where the
    // wave reaches its crest.
    assertColor(new Color(0, 128, 0), img, 265, 131);     // Wave crest at 30 degrees
    // 180 + 90 cos 240 = 135 and 180 - 90 sin 240 = 258; no arc is drawn at this point.
    assertFalse(img.getRGB(135, 258) == Color.blue.getRGB()); // No arc at 240 degrees
    b.rbPart.doClick();
    assertEquals(1, b.model);
  }

  @Test
  public void comboSetsNAndScales() {
    start("English");
    // n = 5 lies in the band with pix1 = 4, so rE = 4 * 25 = 100, T = 5 cubed = 125 and lambda = 2
    // pi / 5.
    b.chQZ.setSelectedIndex(5);
    assertEquals(5., b.n, 0);
    assertEquals(4., b.pix1, 0);
    assertEquals(100, b.rE);
    assertEquals(125., b.T, 0);
    assertEquals(2 * Math.PI / 5, b.lambda, 1e-12);
    b.chQZ.setSelectedIndex(0);             // Blank entry falls back to n = 1
    assertEquals(1., b.n, 0);
    assertEquals(1, b.chQZ.getSelectedIndex());
    assertEquals(10, b.rE);
  }

  @Test
  public void dragMovesElectronRadially() {
    start("English");
    // Distance 25 from the nucleus with pix1 = 10 gives n squared = 25 / 10 = 2.5; there is no
    // combo entry for this n, so index 0 is selected.
    drag(205, 180);                         // rE = 25, n = sqrt(2.5)
    assertEquals(25, b.rE);
    assertEquals(Math.sqrt(2.5), b.n, 1e-12);
    assertEquals(0, b.chQZ.getSelectedIndex());
    assertTrue(b.dragged);
    drag(180, 140);                         // rE = 40: n = 2
    assertEquals(2., b.n, 0);
    assertEquals(8., b.T, 0);
    assertEquals(2, b.chQZ.getSelectedIndex());
    // A real release event ends the drag; the test calls mouseReleased(null) directly to do the
    // same.
    b.cv.dispatchEvent(new MouseEvent(b.cv, MouseEvent.MOUSE_RELEASED, 0, 0, 180, 140, 1, false));
    assertFalse(b.dragged);
    drag(205, 180);
    b.mouseReleased(null);
    b.rbWave.setSelected(true);             // A model switch keeps the dragged n
    assertEquals(2, b.model);
    assertEquals(Math.sqrt(2.5), b.n, 1e-12);
    b.chQZ.setSelectedIndex(4);             // The combo box acts again
    assertEquals(4., b.n, 0);
  }

  @Test
  public void energyDiagramAndReadOut() throws Exception {
    start("English");
    halt();
    BufferedImage img = paint();
    // Exponents and units are drawn as separate strings, so each part is checked on its own.
    assertTrue(texts.containsAll(Arrays.asList("r = 5.29 x 10", "-11", " m",
        "= -2.179 x 10", "-18", " J", "= -13.60 eV")));
    assertColor(new Color(0, 128, 0), img, 425, 270);     // Marker at n = 1
    // A pix2 of 250 leaves the bar area yellow, while n = 10 with pix2 = 4500 draws a 15 px black
    // bar.
    assertColor(Color.yellow, img, 420, 33);              // No bar for pix2 = 250
    b.chQZ.setSelectedIndex(10);            // pix2 = 4500: 15 px bar
    img = paint();
    assertColor(Color.black, img, 420, 33);
  }

  @Test
  public void stopEndsAnimationAndStartRebuildsOnce() throws Exception {
    start("English");
    Thread t = b.thr;
    b.stop();
    t.join(1000);
    assertFalse(t.isAlive());
    // stop() empties the content pane, and start() must add exactly two components again rather
    // than adding them twice.
    assertEquals(0, b.getContentPane().getComponentCount());
    b.start();
    assertEquals(2, b.getContentPane().getComponentCount());
    double phi0 = b.phi;
    Thread.sleep(300);
    assertTrue(b.phi > phi0);
  }

  // ============================== Rules ==============================

  @Test
  public void missingOrUnknownLanguageFallsBackToGerman() {
    String[] names = {null, "Klingon", "english", "Polish"};
    // Matching is case-sensitive: "english" falls back to index 0, just like null and an unknown
    // name.
    int[] iLang = {0, 0, 0, 7};
    for (int i = 0; i < names.length; i++) {
      applet(names[i]).setLanguage();
      assertEquals(names[i], iLang[i], b.iLang);
    }
  }

  @Test
  public void doubleToStringRoundsAndKeepsLeadingZeros() {
    applet("English").setLanguage();
    assertEquals("1.05", b.doubleToString(1.05, 2));
    assertEquals("0.004", b.doubleToString(0.0042, 3));
    assertEquals("-1.50", b.doubleToString(-1.5, 2));
    assertEquals("1.00", b.doubleToString(0.999, 2));
    assertEquals("3", b.doubleToString(3.14159, 0));      // No separator
  }

  @Test
  public void calculationBandsOfScale() {
    applet("English");
    // Each pair of rows tests both sides of a boundary: n up to 3 gives 10 and 250, up to 5 gives
    // 4 and 1000, up to 7 gives 2 and 2400, and anything above gives 1 and 4500.
    double[][] bands = {{3, 10, 250}, {3.01, 4, 1000}, {5, 4, 1000}, {5.01, 2, 2400},
                        {7, 2, 2400}, {7.01, 1, 4500}};
    for (double[] band : bands) {
      b.n = band[0];
      b.calculation();
      assertEquals("n = " + band[0], band[1], b.pix1, 0);
      assertEquals("n = " + band[0], band[2], b.pix2, 0);
    }
  }

  @Test
  public void dragEdgeCases() {
    start("English");
    // The distance 0 is raised to rE = 1, and with pix1 = 10 that gives n = sqrt(1 / 10).
    drag(180, 180);                         // On the nucleus: rE = 0 is not allowed
    assertEquals(1, b.rE);
    assertEquals(Math.sqrt(0.1), b.n, 1e-12);
    b.chQZ.setSelectedIndex(3);             // Ignored while dragging
    assertEquals(Math.sqrt(0.1), b.n, 1e-12);
    b.mouseReleased(null);
    b.chQZ.setSelectedIndex(8);             // pix1 = 1
    // A distance of 121 px with pix1 = 1 gives n = sqrt(121) = 11, which is whole but lies beyond
    // the entries of the combo box.
    drag(180 + 121, 180);                   // Whole n = 11 has no entry
    assertEquals(11., b.n, 0);
    assertEquals(0, b.chQZ.getSelectedIndex());
  }

  @Test
  public void readOutBranches() throws Exception {
    start("English");
    halt();
    b.chQZ.setSelectedIndex(2);
    paint();
    assertTrue(texts.containsAll(Arrays.asList("r = 2.12 x 10", "-10", "= -5.45 x 10", "-19")));
    b.chQZ.setSelectedIndex(5);
    paint();
    assertTrue(texts.containsAll(Arrays.asList("r = 1.32 x 10", "-9", "= -8.7 x 10", "-20",
        "= -0.54 eV")));
    // For a non-integer n neither the radius nor the energy is drawn.
    b.n = 2.5;                              // Fractional n: no data
    paint();
    assertFalse(texts.stream().anyMatch(s -> s.startsWith("r =") || s.endsWith("eV")));
  }
}
