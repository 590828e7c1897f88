// Stand-in for Glide's com.bumptech.glide.request.transition.Transition: the animation handed with
// a resource (this stand-in hands none: null).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
