// Stand-in for com.effects.animation.exit.ExitAnimation, the animation a com.effects dialog hides with.
// The stand-in ListDialog disappears without animation.
package com.effects.animation.exit;

public class ExitAnimation {
}
