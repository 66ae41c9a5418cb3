/*
 * A fragment factory that does not use the given class loader. It asks the host's
 * FragmentActivityHost to build the named fragment with that host's context and a null third
 * argument.
 */
package app.gesture;

import androidx.fragment.app.Fragment;

public class HostFragmentFactory extends FragmentFactoryBase {
    public final FragmentAnimator host;

    public HostFragmentFactory(FragmentAnimator host) {
        this.host = host;
    }

    @Override
    public Fragment instantiate(ClassLoader classLoader, String className) {
        // host.activityHost is read on each call, so the factory uses whatever host is set at that
        // moment.
        FragmentActivityHost activityHost = host.activityHost;
        return activityHost.instantiateFragment(activityHost.context, className, null);
    }
}
