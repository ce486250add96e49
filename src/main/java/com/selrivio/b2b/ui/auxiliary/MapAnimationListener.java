package com.selrivio.b2b.ui.auxiliary;

import info.ResourceInfo;

public interface MapAnimationListener {

    void onTransformChanged(final ResourceInfo transform);
    void onAnimationFrame();
}
