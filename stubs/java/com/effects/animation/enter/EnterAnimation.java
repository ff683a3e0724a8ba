// Stand-in for com.effects.animation.enter.EnterAnimation, the animation a com.effects dialog shows with.
// The stand-in ListDialog appears without animation.
package com.effects.animation.enter;

public class EnterAnimation {
}
