/*
 * Installs itself over the system event queue to see every event before normal dispatch. The first
 * add creates a single static instance, and frames are kept in a Vector. For a key event, the
 * first active registered frame receives a generic KEYEVENT action. On a key press, Enter, Space,
 * Escape and F1 also yield a specific action, and the key code is cleared. The event then goes on
 * to normal dispatch. Registered frames must implement ActionListener.
 */
package gui;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JFrame;

import nemo.Konstanten;

public class KeyEventManager extends EventQueue {

   /**
    * Created on the first add. remove uses it directly, so it assumes add ran before.
    */
   private static KeyEventManager keyEventManager = null;
   private Vector<JFrame>         vecFenster      = null;



   public KeyEventManager() {

      super();

      this.vecFenster = new Vector<JFrame>();

      // After push, this queue receives the events posted to the system queue.
      Toolkit.getDefaultToolkit().getSystemEventQueue().push(this);
   }



   /**
    * Returns Vector.add's result, which is always true. A frame added twice is stored twice.
    */
   public static boolean add(JFrame jfFenster_) {

      if (KeyEventManager.keyEventManager == null) {
         KeyEventManager.keyEventManager = new KeyEventManager();
      }

      return KeyEventManager.keyEventManager.vecFenster.add(jfFenster_);
   }



   public static boolean remove(JFrame jfFenster_) {

      return KeyEventManager.keyEventManager.vecFenster.remove(jfFenster_);
   }



   protected void dispatchEvent(AWTEvent aeAWTEvent_) {

      JFrame jfFenster_ = null;
      String strName_ = null;

      // Events whose class has no canonical name return here and skip super.dispatchEvent. Only
      // the exact KeyEvent class, not a subclass, is handled below.
      strName_ = aeAWTEvent_.getClass().getCanonicalName();
      if (strName_ == null) return;

      if (strName_.equals("java.awt.event.KeyEvent")) {
         // Frames are scanned in registration order. The casts fail with ClassCastException for a
         // frame that is not an ActionListener.
         for (int i = 0; i < this.vecFenster.size(); i++) {
            jfFenster_ = this.vecFenster.get(i);
            // Every key event ID reaches the active frame as KEYEVENT, pressed, typed or released
            // alike.
            if (jfFenster_.isActive()) {
               ((ActionListener)jfFenster_).actionPerformed(new ActionEvent(this, 2000, Konstanten.KEYEVENT));
               if (((KeyEvent)aeAWTEvent_).getID() == Konstanten.KEY_PRESSED) {
                  // Clearing the code means the normal dispatch below no longer sees the
                  // original key.
                  if (((KeyEvent)aeAWTEvent_).getKeyCode() == KeyEvent.VK_ENTER) {
                     ((KeyEvent)aeAWTEvent_).setKeyCode(KeyEvent.VK_UNDEFINED);
                     ((ActionListener)jfFenster_).actionPerformed(new ActionEvent(this, 2001, Konstanten.VK_ENTER));
                  }
                  // A key matched above now has code VK_UNDEFINED, so at most one of these four
                  // checks fires per press.
                  if (((KeyEvent)aeAWTEvent_).getKeyCode() == KeyEvent.VK_SPACE) {
                     ((KeyEvent)aeAWTEvent_).setKeyCode(KeyEvent.VK_UNDEFINED);
                     ((ActionListener)jfFenster_).actionPerformed(new ActionEvent(this, 2002, Konstanten.VK_SPACE));
                  }
                  if (((KeyEvent)aeAWTEvent_).getKeyCode() == KeyEvent.VK_ESCAPE) {
                     ((KeyEvent)aeAWTEvent_).setKeyCode(KeyEvent.VK_UNDEFINED);
                     ((ActionListener)jfFenster_).actionPerformed(new ActionEvent(this, 2003, Konstanten.VK_ESCAPE));
                  }
                  if (((KeyEvent)aeAWTEvent_).getKeyCode() == KeyEvent.VK_F1) {
                     ((KeyEvent)aeAWTEvent_).setKeyCode(KeyEvent.VK_UNDEFINED);
                     ((ActionListener)jfFenster_).actionPerformed(new ActionEvent(this, 2004, Konstanten.VK_F1));
                  }
                  // Stops only for a key press. For typed and released events the scan continues
                  // to any further active frame.
                  break;
               }
            }
         }
      }

      // Every event with a canonical class name, including key events whose code was cleared
      // above, continues to the normal dispatcher.
      super.dispatchEvent(aeAWTEvent_);
   }

}
