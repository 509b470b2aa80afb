// ------ Stand-in for the browser or appletviewer that hosted the Bohr applet ------
// It does the host's part only: hands over the applet parameter "language", sizes the applet,
// shows it in a window, calls init() and start(), stop() when the window is iconified or closed,
// and start() again when it is deiconified.
// Start: java -cp target/classes stubs/AppletViewer.java [language]
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")               // The applet API is deprecated since Java 9
public class AppletViewer implements AppletStub {
  final String language;          // Value of the parameter "language", null when not given

  AppletViewer(String language) {
    this.language = language;
  }

  public static void main(String[] args) {
    AppletViewer stub = new AppletViewer(args.length > 0 ? args[0] : null);
    SwingUtilities.invokeLater(stub::show);
  }

  // ------ Create the applet and its window, then start it (on the event thread) ------
  void show() {
    Bohr applet = new Bohr();
    applet.setStub(this);
    applet.setPreferredSize(new Dimension(700, 400));
    applet.setSize(applet.getPreferredSize());   // start() reads getSize()
    JFrame f = new JFrame("Bohr");
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setResizable(false);                       // An applet keeps the size of its tag
    f.add(applet);
    f.addWindowListener(new WindowAdapter() {
      @Override
      public void windowIconified(WindowEvent e) {
        applet.stop();
      }

      @Override
      public void windowDeiconified(WindowEvent e) {
        applet.start();
        f.validate();
      }

      @Override
      public void windowClosing(WindowEvent e) {
        applet.stop();
      }
    });
    applet.init();
    applet.start();
    f.pack();                                    // Validates the window
    f.setVisible(true);
  }

  // ------ AppletStub: only getParameter is used by Bohr ------------------------
  @Override
  public String getParameter(String name) {
    return "language".equals(name) ? language : null;
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public URL getDocumentBase() {
    return null;
  }

  @Override
  public URL getCodeBase() {
    return null;
  }

  @Override
  public AppletContext getAppletContext() {
    return null;
  }

  @Override
  public void appletResize(int width, int height) {
  }
} // end of AppletViewer.java
