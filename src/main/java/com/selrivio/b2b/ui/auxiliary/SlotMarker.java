package com.selrivio.b2b.ui.auxiliary;

public interface SlotMarker {
}
