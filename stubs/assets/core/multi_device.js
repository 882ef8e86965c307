// Stand-in for core/multi_device.js (the site's multi-device layer), one of the scripts that hook into the web site's own protocol, a host not run here. This file does nothing.
