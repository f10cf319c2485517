package unnamed;

/**
 * Linked node holding a waiting thread; SENTINEL is a shared node without a thread.
 */
public final class Waiter {
  /**
   * Built with the int constructor, so no thread is recorded. This one node is shared by every
   * user.
   */
  public static final Waiter SENTINEL = new Waiter(0);

  volatile public Thread thread;
  volatile public Waiter next;

  /**
   * Records the calling thread, so create the node on the thread that will wait.
   */
  public Waiter() {
    FutureBase.ATOMIC_HELPER.putThread(this, Thread.currentThread());
  }

  // Creates a node without recording a thread.
  public Waiter(int i) {}
}
