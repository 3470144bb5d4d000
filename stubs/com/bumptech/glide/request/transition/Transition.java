// Stand-in for Glide's Transition (handed to targets; null here, where results show at once).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
