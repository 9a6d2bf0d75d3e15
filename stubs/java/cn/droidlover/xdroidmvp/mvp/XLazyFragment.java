// Stand-in for the XDroidMVP library (not served): the lazy fragment base. Its one user needs only
// XFragment's API, so it behaves as XFragment.
package cn.droidlover.xdroidmvp.mvp;

public abstract class XLazyFragment<P> extends XFragment<P> {
}
