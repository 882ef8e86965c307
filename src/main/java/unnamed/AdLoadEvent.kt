package unnamed

// The Application names the ad event type AdLoadEvent.
typealias AdLoadEvent = AdEvent
