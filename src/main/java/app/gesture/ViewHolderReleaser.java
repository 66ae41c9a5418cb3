/*
 * Calling release clears the host's pool.
 */
package app.gesture;

public class ViewHolderReleaser {
  public final FragmentActivityHost<?> host;

  public ViewHolderReleaser(FragmentActivityHost<?> fragmentActivityHost) {
    host = fragmentActivityHost;
  }

  public void release() {
    host.pool.clear();
  }
}
