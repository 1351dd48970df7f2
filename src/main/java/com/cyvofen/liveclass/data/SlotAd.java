package com.cyvofen.liveclass.data;

/**
 * The arguments of one ad placement, parsed from the slotArgs JSON text of an ad platform
 * instance (see FloatAd, DiscoverTopAd, DiscoverStudyAd).
 */
public class SlotAd {
}
