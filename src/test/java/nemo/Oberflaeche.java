/*
 * Test helpers shared by the UI tests: edt runs work on the Swing event thread and hands back its
 * result, warten polls a condition there, fenster and einFenster find shown windows by class and
 * title text, and menuepunkt and komponenten find components inside them. befehl hands a command
 * string straight to a window's actionPerformed. The static initializer routes uncaught exceptions
 * from any thread into FEHLER, which the test classes check after each test.
 */
package nemo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Test helpers: run code on the event thread, find the program's windows and wait for what the
 * aquarium's thread or an outside command does.
 */
final class Oberflaeche {

   /**
    * Exceptions that reached no caller, e.g. thrown on the event thread while a key event was
    * dispatched.
    */
   static final List<Throwable> FEHLER = new Vector<Throwable>();

   static {
      // Runs once, when the class is first used; it replaces any default handler, and FEHLER is a
      // Vector because several threads may add to it.
      Thread.setDefaultUncaughtExceptionHandler((thread_, fehler_) -> FEHLER.add(fehler_));
   }



   /**
    * Called on the event thread it runs the task directly, since invokeAndWait throws an Error
    * when called from that thread.
    */
   static <T> T edt(Callable<T> aufgabe_) {

      List<T> ergebnis_ = new ArrayList<T>();

      try {
         if (SwingUtilities.isEventDispatchThread()) return aufgabe_.call();
         SwingUtilities.invokeAndWait(() -> {
            try {
               // The list carries the result out of the lambda; a null result is stored too, so
               // get(0) below still works.
               ergebnis_.add(aufgabe_.call());
            } catch (Exception exException_) {
               throw new RuntimeException(exException_);
            }
         });
      } catch (Exception exException_) {
         // Any failure, on either thread, becomes an AssertionError; the event-thread wrapper is
         // unwrapped to its cause.
         throw new AssertionError(exException_ instanceof InvocationTargetException ? exException_.getCause() : exException_);
      }

      return ergebnis_.get(0);
   }



   static void edt(Runnable aufgabe_) {

      edt(() -> {
         aufgabe_.run();
         return null;
      });
   }



   /**
    * The command KeyEventManager or the program hands a window.
    */
   static void befehl(Frame fenster_, String strBefehl_) {

      // The window must implement ActionListener; the call goes directly on the event thread, not
      // through the event queue.
      edt(() -> ((ActionListener)fenster_).actionPerformed(new ActionEvent(fenster_, 2000, strBefehl_)));
   }



   /**
    * Checks up to 100 times, 50 ms apart, for about five seconds in all, always on the event
    * thread; an interrupt ends the loop early and the test fails.
    */
   static void warten(BooleanSupplier bedingung_, String strText_) {

      for (int i = 0; i < 100; i++) {
         if (edt(bedingung_::getAsBoolean)) return;
         try {
            Thread.sleep(50);
         } catch (InterruptedException ireInterruptedException_) {
            break;
         }
      }
      fail(strText_);
   }



   /**
    * Showing windows of the class whose title holds the text.
    */
   static <T extends Window> List<T> fenster(Class<T> klasse_, String strTitel_) {

      return edt(() -> {
         List<T> liste_ = new ArrayList<T>();
         for (Window fenster_ : Window.getWindows()) {
            // Non-frame windows are cast to Dialog for their title, and the title needs only
            // contain the text.
            if (klasse_.isInstance(fenster_) && fenster_.isShowing() && (fenster_ instanceof Frame frame_ ? frame_.getTitle() : ((Dialog)fenster_).getTitle()).contains(strTitel_)) {
               liste_.add(klasse_.cast(fenster_));
            }
         }
         return liste_;
      });
   }



   static <T extends Window> T einFenster(Class<T> klasse_, String strTitel_) {

      warten(() -> fenster(klasse_, strTitel_).size() > 0, klasse_.getSimpleName() + " " + strTitel_ + " fehlt");
      List<T> liste_ = fenster(klasse_, strTitel_);
      // After the wait, exactly one match must exist, so a duplicate window also fails.
      assertEquals(1, liste_.size());

      return liste_.get(0);
   }



   static JMenuItem menuepunkt(JFrame fenster_, String strText_) {

      for (MenuElement menue_ : fenster_.getJMenuBar().getSubElements()) {
         for (MenuElement popup_ : menue_.getSubElements()) {
            for (MenuElement punkt_ : popup_.getSubElements()) {
               // Looks only three levels deep: menu, its popup, then the popup's items, each cast
               // to JMenuItem.
               if (((JMenuItem)punkt_).getText().equals(strText_)) return (JMenuItem)punkt_;
            }
         }
      }

      // fail always throws; its generic return type only lets the method compile.
      return fail(strText_ + " fehlt im Menue");
   }



   /**
    * The container's own components of the class, in the order they were added.
    */
   static <T extends Component> List<T> komponenten(Container behaelter_, Class<T> klasse_) {

      List<T> liste_ = new ArrayList<T>();

      // Only direct children are checked; components in nested panels are not found.
      for (Component komponente_ : behaelter_.getComponents()) {
         if (klasse_.isInstance(komponente_)) liste_.add(klasse_.cast(komponente_));
      }

      return liste_;
   }



   static void allesSchliessen() {

      edt(() -> {
         // Every window known to AWT is disposed, including hidden ones and the test's own frames.
         for (Window fenster_ : Window.getWindows()) fenster_.dispose();
      });
   }
}
