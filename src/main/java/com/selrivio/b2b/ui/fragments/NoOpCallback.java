/*
 * A callback whose a() does nothing, for places that need an instance.
 */
package com.selrivio.b2b.ui.fragments;

import q1.r0_2;

public final class NoOpCallback extends r0_2 {
   @Override
   public final void a() {
   }
}
