/*
 * Wraps a Runnable so another thread can block until it has run: run executes the delegate and
 * sets done under this object's monitor, then wakes all waiters.
 */
package app.gesture;

public final class WaitableRunnable implements Runnable {
   public boolean done = false;
   public Runnable delegate;

   public WaitableRunnable(Runnable delegate) {
      this.delegate = delegate;
   }

   public void awaitCompletion() {
      synchronized(this) {
         // Loops on done to guard against spurious wakeups; interrupts are swallowed, so waiting
         // continues until run completes.
         while(!this.done) {
            try {
               this.wait();
            } catch (InterruptedException e) {
            }
         }
      }
   }

   @Override
   public void run() {
      synchronized(this) {
         this.delegate.run();
         this.done = true;
         this.notifyAll();
      }
   }
}
