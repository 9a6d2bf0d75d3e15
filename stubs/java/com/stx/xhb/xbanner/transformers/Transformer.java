// Stand-in for the XBanner library (not served): the page switch effects. The app only uses
// Default, the plain sliding of the pager.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
