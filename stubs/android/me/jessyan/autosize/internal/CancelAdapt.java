// Stand-in for AndroidAutoSize's CancelAdapt marker (me.jessyan:autosize is not served): screens
// that implement it are left out of the adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
