// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt: marks an activity whose
// screen size is not rescaled (this stand-in rescales none).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
